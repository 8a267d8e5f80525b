/*
 * Shows thumbnails of the chosen local media and, while fewer than the maximum are chosen, an
 * extra "add" cell after the last image. The adapter keeps the caller's list by reference and
 * never changes it, so the caller edits that list and notifies the adapter. Taps on a cell or on
 * its delete view reach the single OnItemClickListener with the adapter position, and the caller
 * tells the add cell apart because its position equals the list size.
 */
package com.valmelia.housekeeping.merchant.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.merchant.R;

import java.util.List;

public class PlaceOrderRemarkImageAdapter extends RecyclerView.Adapter<PlaceOrderRemarkImageAdapter.ViewHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;

    private Context mContext;
    private List<LocalMedia> mList;
    /**
     * A maximum of 0 turns off the add cell, so only the chosen images are shown.
     */
    private int mMaxChoose;

    public PlaceOrderRemarkImageAdapter(Context context, List<LocalMedia> list, int maxChoose) {
        this.mContext = context;
        this.mList = list;
        this.mMaxChoose = maxChoose;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_NORMAL;
        // With a maximum of 9 and 3 images, positions 0 to 2 are images and position 3 is the add
        // cell; once 9 are chosen, no position returns TYPE_ADD.
        if (position == mList.size() && (mList.size() < mMaxChoose && mMaxChoose != 0)) {
            return TYPE_ADD;
        }
        return viewType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.service_place_order_remark_image_item_view_add, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.service_place_order_remark_image_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceOrderRemarkImageAdapter.ViewHolder holder, int position) {
        // The add cell needs no data, and mList has no entry at its position.
        if (getItemViewType(position) == TYPE_NORMAL) {
            LocalMedia localMedia = mList.get(position);
            String path;
            // A cropped image that was not compressed uses the crop path, any compressed image
            // uses the compress path, and everything else uses the original path.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                path = localMedia.getCompressPath();
            } else {
                path = localMedia.getPath();
            }

            Glide.with(mContext)
                    .load(path).
                    placeholder(R.drawable.image_placeholder)
                    .into(holder.imageItem);

        }
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType: the extra slot exists exactly when the add cell is
        // shown, for example 3 images and a maximum of 9 give 4.
        if (mList.size() < mMaxChoose && mMaxChoose != 0) {
            return mList.size() + 1;
        }
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageItem;

        ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            imageItem = (ImageView) itemView.findViewById(R.id.image_item);
            deleteIv = (ImageView) itemView.findViewById(R.id.delete);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is read when the tap happens, so it matches the current
                        // list; on the add cell it equals the list size.
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition(), v);
                    }
                }
            });
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The adapter does not remove anything itself; the listener must update
                        // the list and notify the adapter.
                        mOnItemClickListener.onDeleteClick(getBindingAdapterPosition(), v);
                    }
                }
            });
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; each click checks it, so clicks before
     * that do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    //设置接口回调的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //建立回调接口
    public interface OnItemClickListener {
        /**
         * The same callback covers image cells and the add cell; the position tells them apart.
         */
        void onItemClick(int position, View view);

        void onDeleteClick(int position, View view);
    }
}
