/*
 * Shows the images picked for publishing in a grid-style list. While edit mode is on and fewer
 * than count images are held, one extra add tile follows the last image. The view type is chosen
 * by position alone: the slot just past the data is the add tile. Taps on an image, its delete
 * button or the add tile go to one listener, which owns changes to the data.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

@SuppressLint("NotifyDataSetChanged")
public class PublishImageAdapter extends BaseDelegateMultiAdapter<String, BaseViewHolder> implements DraggableModule {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;

    /**
     * Upper limit on images. Once the data reaches this size, the add tile is no longer counted or
     * shown.
     */
    private final int count;

    private OnPublishImageClickListener onPublishImageClickListener;

    /**
     * Starts in edit mode, showing the add tile and the delete buttons; setEditMode switches both
     * off or on together.
     */
    private boolean isEditMode = true;

    public PublishImageAdapter(int count) {
        super();
        this.count = count;
        setMultiTypeDelegate(new BaseMultiTypeDelegate<String>() {
            @Override
            public int getItemType(@NotNull List<? extends String> data, int position) {
                // For example, with count 9 and 3 images, positions 0 to 2 are images and position
                // 3 is the add tile; with 9 images there is no add tile.
                if (isEditMode && position == getData().size() && getData().size() < count) {
                    return TYPE_ADD;
                }
                return TYPE_NORMAL;
            }
        });

        // Binds a layout to each of the two types; a type with no layout here could not be
        // inflated.
        Objects.requireNonNull(getMultiTypeDelegate())
                .addItemType(TYPE_ADD, R.layout.publish_image_item_view_add)
                .addItemType(TYPE_NORMAL, R.layout.publish_image_item_view_normal);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        switch (helper.getItemViewType()) {
            case TYPE_NORMAL:
                Glide.with(getContext()).load(item)
                        .placeholder(R.color.color_dddddd)
                        .into((ImageView) helper.getView(R.id.image));
                helper.getView(R.id.image).setOnClickListener(v -> {
                    if (null != onPublishImageClickListener) {
                        // The position is read when the tap happens, not when the row is bound, so
                        // it stays right after items move or are dragged.
                        onPublishImageClickListener.onImageClick(helper.getBindingAdapterPosition());
                    }
                });

                // Delete buttons are hidden outside edit mode.
                helper.setGone(R.id.delete, !isEditMode);
                helper.getView(R.id.delete).setOnClickListener(v -> {
                    if (null != onPublishImageClickListener) {
                        onPublishImageClickListener.onImageDeleteClick(helper.getBindingAdapterPosition());
                    }
                });
                break;
            case TYPE_ADD:
                helper.itemView.setOnClickListener(v -> {
                    if (null != onPublishImageClickListener) {
                        onPublishImageClickListener.onAddClick();
                    }
                });
                break;
        }
    }

    @Override
    protected int getDefItemCount() {
        // Counts the add tile too, since getItemCount already includes it.
        return getItemCount();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public String getItem(int position) {
        // The add tile's position is one past the last image, so getItemOrNull yields null there
        // instead of failing when the tile is bound.
        return getItemOrNull(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Must give the same answer as the delegate above, or the layout inflated and the type
        // checked in convert would disagree.
        if (isEditMode && position == getData().size() && getData().size() < count) {
            return TYPE_ADD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // For example, with count 9: 3 images in edit mode give 4 rows, 9 images give 9, and 3
        // images outside edit mode give 3.
        return getData().size() < count && isEditMode ? getData().size() + 1 : getData().size();
    }

    @NotNull
    @Override
    public BaseDraggableModule addDraggableModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter);
    }

    public void setOnMomentPublishImageClickListener(OnPublishImageClickListener onPublishImageClickListener) {
        this.onPublishImageClickListener = onPublishImageClickListener;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // A full refresh is needed because the mode changes both the row count and the delete
        // buttons on every image.
        notifyDataSetChanged();
    }

    public interface OnPublishImageClickListener {
        void onAddClick();

        void onImageClick(int position);

        void onImageDeleteClick(int position);
    }
}
