/*
 * Holds one tip as four strings (tipsName, tipsWrite, tipsImage, tipsState), all set by the
 * constructor, each read or replaced through its own getter and setter without checks.
 */
package com.zalrovo.happymoood.model;

public class Tips {
    private String tipsName;
    private String tipsWrite;
    private String tipsImage;
    /**
     * tipsState is a String rather than a boolean, so any text is stored as given and callers must
     * compare it themselves.
     */
    private String tipsState;

    public Tips(String tipsName, String tipsWrite, String tipsImage, String tipsState) {
        this.tipsName = tipsName;
        this.tipsWrite = tipsWrite;
        this.tipsImage = tipsImage;
        this.tipsState = tipsState;
    }


    public String getTipsName() {
        return tipsName;
    }

    public void setTipsName(String tipsName) {
        this.tipsName = tipsName;
    }

    public String getTipsWrite() {
        return tipsWrite;
    }

    public void setTipsWrite(String tipsWrite) {
        this.tipsWrite = tipsWrite;
    }

    public String getTipsImage() {
        return tipsImage;
    }

    public void setTipsImage(String tipsImage) {
        this.tipsImage = tipsImage;
    }

    public String getTipsState() {
        return tipsState;
    }

    public void setTipsState(String tipsState) {
        this.tipsState = tipsState;
    }
}
