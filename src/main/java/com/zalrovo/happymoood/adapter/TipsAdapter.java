/*
 * Binds a shared list of Tips to list rows, showing each tip's name and loading its image URL
 * through Picasso with a placeholder. The owner keeps the list and notifies this adapter after
 * adding to it. Each holder wires one click listener at creation, which resolves the current
 * adapter position on tap. That position is passed, together with the same list, to the listener
 * set through setOnItemClickListener, so the receiver indexes the data the row was bound from.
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
import com.zalrovo.happymoood.model.Tips;

import java.util.ArrayList;

/**
 * Rows of the tips list: the tip's image and name. A tap hands the position and the whole list to
 * the listener, as AppsAdapter does.
 */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipsViewHolder> {

    private Context mContext;
    /**
     * This is the owner's list itself, so entries appended by the owner show up once it calls a
     * notify method.
     */
    private ArrayList<Tips> mTips;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, ArrayList<Tips> tips);
    }

    public TipsAdapter(Context context, ArrayList<Tips> tips) {
        mContext = context;
        mTips = tips;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public TipsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tips, parent, false);
        return new TipsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TipsViewHolder holder, int position) {
        Tips tip = mTips.get(position);
        holder.mName.setText(tip.getTipsName());
        // The image is fitted to the measured view and scaled to lie fully inside it. The
        // placeholder shows until the download finishes or fails.
        Picasso.get().load(tip.getTipsImage())
                .placeholder(R.drawable.progress_animation)
                .fit()
                .centerInside()
                .into(holder.mImage);
    }

    @Override
    public int getItemCount() {
        return mTips.size();
    }

    public class TipsViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mName;

        TipsViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image_tips);
            mName = itemView.findViewById(R.id.text_tips_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A recycled holder can stand for a different row than at bind time, so the
                    // position is looked up on each tap. NO_POSITION marks a row with no valid
                    // index, and such taps are ignored, as are taps before a listener is
                    // registered.
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position, mTips);
                    }
                }
            });
        }
    }
}
