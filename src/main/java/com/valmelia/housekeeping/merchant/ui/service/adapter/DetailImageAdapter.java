/*
 * Shows each image URL as a plain list row, loading it with Glide and showing a placeholder
 * drawable until the image is ready.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;

import org.jetbrains.annotations.NotNull;

public class DetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailImageAdapter() {
        super(R.layout.detail_image_item_view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String imgUrl) {
        Glide.with(getContext()).load(imgUrl)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.image));
    }
}
