/*
 * Feeds a grid of picture URLs plus an optional trailing add cell. The list is held by reference,
 * so the caller's edits show only after the caller notifies the adapter. The add cell appears only
 * when editing is allowed and the list is below a non-zero maximum. Clicks on a cell or its delete
 * icon go, with the bound position, to a single listener, which decides whether to pick, preview
 * or remove.
 */
package com.valmelia.housekeeping.merchant.ui.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.merchant.R;

import java.util.List;

public class BusinessVerifyPostPicAdapter extends RecyclerView.Adapter<BusinessVerifyPostPicAdapter.ViewHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;

    private Context mContext;
    private List<String> mList;
    private int mMaxChoose;
    private boolean isCanEdit;

    public BusinessVerifyPostPicAdapter(Context mContext, List<String> mList, int mMaxChoose, boolean isCanEdit) {
        this.mContext = mContext;
        this.mList = mList;
        this.mMaxChoose = mMaxChoose;
        this.isCanEdit = isCanEdit;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the position just past the last picture: with a maximum of 2 and one
        // picture, position 1 is the add cell, and with two pictures there is none.
        if (position == mList.size() && mList.size() < mMaxChoose && mMaxChoose != 0 && isCanEdit) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.store_other_image_item_view_add, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.store_other_image_item_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Delete icons are hidden but keep their space, both on the add cell and whenever editing
        // is off.
        holder.deleteIv.setVisibility(getItemViewType(position) == TYPE_NORMAL && isCanEdit ? View.VISIBLE : View.INVISIBLE);
        if (getItemViewType(position) == TYPE_NORMAL) {
            Glide.with(mContext).load(mList.get(position)).placeholder(R.drawable.image_placeholder).into(holder.imageItem);
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same condition as getItemViewType, so the extra slot counted here is exactly
        // the add cell.
        return mList.size() < mMaxChoose && mMaxChoose != 0 && isCanEdit ? mList.size() + 1 : mList.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);

        void onDeleteClick(int position, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageItem;
        ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            imageItem = (ImageView) itemView.findViewById(R.id.image_item);
            deleteIv = (ImageView) itemView.findViewById(R.id.delete);

            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The bound adapter position is read at click time, so it stays correct after
                    // earlier removals have shifted items.
                    mOnItemClickListener.onItemClick(getBindingAdapterPosition(), v);
                }
            });

            deleteIv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteClick(getBindingAdapterPosition(), v);
                }
            });
        }
    }

}
