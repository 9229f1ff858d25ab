#!/usr/bin/env bash
# Maven step (generate-sources): unpacks the AAR dependencies onto the class paths, links the app's
# and the AARs' resources with Debian's aapt into R and resources.ap_, and writes the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
base=$1 target=$2
out=$target/android
rm -rf "$out/unpacked" "$out/r-java"
mkdir -p "$out/unpacked" "$out/r-java" "$out/test-config/com/android/tools" "$target/classes" "$target/test-classes" "$target/tmp"

res_args=() packages=()
for aar in "$out"/aar-all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$out/aar-main/$name.aar" ]; then classes=$target/classes; else classes=$target/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ -f "$out/aar-main/$name.aar" ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/r-java" \
    --custom-package com.zalrovo.happymoood --extra-packages "$extra" -F "$out/resources.ap_"

cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.zalrovo.happymoood
PROPS
