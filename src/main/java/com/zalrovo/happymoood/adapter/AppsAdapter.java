/*
 * Binds a shared list of Apps to grid cells, setting each cell's name and asking Picasso to load
 * its icon URL, with an animated placeholder shown meanwhile. The list is held by reference, so
 * the owner adds entries and calls a notify method for new cells to appear. Each view holder
 * installs its click listener once, when it is created. On a tap it looks up its current adapter
 * position and forwards it, with the list, to the listener registered through
 * setOnItemClickListener.
 */
package com.zalrovo.happymoood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalrovo.happymoood.R;
import com.zalrovo.happymoood.model.Apps;

import java.util.ArrayList;

/**
 * Grid cells of the offers screen: the app's icon and name. A tap hands the position and the whole
 * list to the listener.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppsViewHolder> {

    private Context mContext;
    /**
     * The list is held, not copied, so getItemCount and binding always reflect whatever the owner
     * has added so far.
     */
    private ArrayList<Apps> mApps;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, ArrayList<Apps> apps);
    }

    public AppsAdapter(Context context, ArrayList<Apps> apps) {
        mContext = context;
        mApps = apps;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public AppsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apps, parent, false);
        return new AppsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppsViewHolder holder, int position) {
        Apps app = mApps.get(position);
        holder.mName.setText(app.getAppName());
        // fit() resizes to the ImageView's measured size, so Picasso defers the load until layout.
        // centerInside then scales the whole icon inside the cell without cropping.
        Picasso.get().load(app.getAppIcon())
                .placeholder(R.drawable.progress_animation)
                .fit()
                .centerInside()
                .into(holder.mIcon);
    }

    @Override
    public int getItemCount() {
        return mApps.size();
    }

    public class AppsViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;

        AppsViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.image_app);
            mName = itemView.findViewById(R.id.text_app_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not captured at bind time, because holders
                    // are recycled for other rows. Taps that come while the position is
                    // NO_POSITION, or before any listener is set, are dropped.
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position, mApps);
                    }
                }
            });
        }
    }
}
