/*
 * Shows image paths loaded with Glide, followed by one trailing add cell while fewer than
 * mMaxChoose images are present. getItemCount and getItemViewType agree on that extra slot: with 2
 * images and a maximum of 3 the count is 3 and position 2 is TYPE_ADD, while with 3 images the
 * count is 3 and every cell is TYPE_NORMAL. The adapter reads the caller's list without changing
 * it. Clicks on a cell or on its delete icon go to the registered listener with the cell position.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.merchant.R;

import java.util.List;

public class ServiceImageAdapter extends RecyclerView.Adapter<ServiceImageAdapter.ViewHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;

    private final List<String> mList;
    private final Context mContext;
    private final int mMaxChoose;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemViewType(int position) {
        // Only the slot one past the last image can be the add cell, and only while the list is
        // below the limit.
        if (position == mList.size() && mList.size() < mMaxChoose) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    public ServiceImageAdapter(Context context, List<String> list, int maxChoose) {
        mContext = context;
        mList = list;
        mMaxChoose = maxChoose;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageItem, deleteIv;
        View mItemView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageItem = itemView.findViewById(R.id.image_item);
            deleteIv = itemView.findViewById(R.id.delete);
            mItemView = itemView.findViewById(R.id.itemView);

            // The listener is read when the click happens, so one set after binding still receives
            // clicks.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(getBindingAdapterPosition(), v);
            });

            // Delete clicks report the same adapter position as cell clicks, which equals the
            // image's index in mList.
            deleteIv.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onDeleteClick(getBindingAdapterPosition(), v);
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type from getItemViewType, and it picks the add layout or the image
        // layout.
        if (i == TYPE_ADD) {
            return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.service_place_order_remark_image_item_view_add, viewGroup, false));
        } else {
            return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.service_place_order_remark_image_item_view, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int i) {
        final int type = getItemViewType(i);

        // The add cell has no path, and mList.get(i) would be out of range when i equals the list
        // size.
        if (type == TYPE_NORMAL) {
            String tempPath = mList.get(i);
            Glide.with(mContext)
                .load(tempPath)
                .placeholder(R.drawable.image_placeholder)
                .into(vh.imageItem);
        }
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the add cell while still under the limit.
        if (mList.size() < mMaxChoose) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onDeleteClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
