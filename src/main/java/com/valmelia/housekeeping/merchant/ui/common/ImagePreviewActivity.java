/*
 * Shows a swipeable full-screen gallery of images, where the list holds either Integers or
 * Strings, and in edit mode lets the user delete pages and returns what is left as a result.
 * goIntent packs the path type, list, start index and edit flag into extras. onCreate runs
 * initView, which reads those extras in getIntentData, inflates one page per item with Glide
 * loading and wires up the pager. Deletions remove the same index from mPhotoList and mViewsList
 * so they stay aligned. closePage compares the current size with the size captured at start to
 * decide whether to set RESULT_OK, and the path type also lives in a static field written by both
 * goIntent and getIntentData.
 */
package com.valmelia.housekeeping.merchant.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.adapter.ViewPagerAdapter;
import com.valmelia.housekeeping.merchant.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImagePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra keys shared by goIntent, getIntentData and closePage; a caller reads the remaining
     * list back under EXTRA_SURPLUS_PHOTO and its type under EXTRA_PHOTO_PATH_TYPE.
     */
    public static final String EXTRA_PHOTO_PATH_TYPE = "extra_photo_path_type";
    public static final String EXTRA_PHOTO_LIST = "extra_photo_list";
    public static final String EXTRA_PHOTO_INDEX = "extra_photo_index";
    public static final String EXTRA_EDIT = "extra_edit";
    public static final String EXTRA_SURPLUS_PHOTO = "extra_surplus_photo_index";

    /**
     * Picks whether the list travels as an Integer or a String ArrayList extra; any other value
     * stores no list, and getIntentData then throws in requireNonNull.
     */
    public static final int PHOTO_TYPE_INTEGER = 1;
    public static final int PHOTO_TYPE_STRING = 2;

    /**
     * Static, so goIntent writes it in the caller's process and getIntentData writes it again
     * here; closePage reads it.
     */
    private static int mPhotoPathType;

    ViewPager mImageViewPager;
    TextView mTitleText;
    ImageView deleteImage;
    View mToolbarContent;

    /**
     * Raw list holding Integers or Strings, depending on the path type; item i belongs to page i
     * in mViewsList.
     */
    private ArrayList mPhotoList;
    /**
     * Size at start; closePage returns a result only when the current size differs, which happens
     * only after at least one delete.
     */
    private int mPhotoListSize;
    private List<View> mViewsList = new ArrayList<>();
    private int mIndex;
    private boolean scrolling;
    private ViewPagerAdapter mImagePreviewAdapter;
    /**
     * Starts empty; closePage copies the remaining photos into it before putting it in the result
     * intent.
     */
    private ArrayList mSurplusPhotoList = new ArrayList();
    private boolean isEdit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.image_preview_activity);
        StatusBarUtils.setStatusBarDarkIcon(this, false);
        initView();
    }

    protected void initView() {
        deleteImage = findViewById(R.id.delete_image);
        mToolbarContent = findViewById(R.id.toolbar_content);
        mTitleText = findViewById(R.id.title_text);
        mImageViewPager = findViewById(R.id.image_view_pager);
        findViewById(R.id.back_icon).setOnClickListener(this);
        findViewById(R.id.delete_image).setOnClickListener(this);

        // Must run before the loop, because the loop is sized by mPhotoList.
        getIntentData();

        for (int i = 0; i < mPhotoList.size(); i++) {
            // Inflated without attaching, so the view only reaches the pager through mViewsList
            // and the adapter.
            View view = LayoutInflater.from(this).inflate(R.layout.image_preview_item_view, mImageViewPager, false);
            ImageView imageView = view.findViewById(R.id.item_image);

            // Disk caching is off, so the image is loaded again each time; the placeholder shows
            // until the load ends.
            Glide.with(this)
                    .load(mPhotoList.get(i))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.image_placeholder)
                    .into(imageView);

            // Tapping an image toggles the toolbar, playing the eject animation when hiding it and
            // the inject animation when showing it.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mToolbarContent.getVisibility() == View.VISIBLE) {
                        mToolbarContent.setVisibility(View.GONE);
                        mToolbarContent.setAnimation(AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.image_preview_toolbar_eject_anim));
                    } else {
                        mToolbarContent.setVisibility(View.VISIBLE);
                        mToolbarContent.setAnimation(AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.image_preview_toolbar_inject_anim));
                    }
                }
            });

            mViewsList.add(view);
        }

        mImagePreviewAdapter = new ViewPagerAdapter(mViewsList);
        mImageViewPager.setAdapter(mImagePreviewAdapter);
        // Opens on the caller's index; for example, index 2 in a list of 5 shows the third image
        // with the title 3/5.
        mImageViewPager.setCurrentItem(mIndex);

        mImageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrolling = state != ViewPager.SCROLL_STATE_IDLE;
            }
        });

        if (isEdit){
            deleteImage.setVisibility(View.VISIBLE);
        }else {
            deleteImage.setVisibility(View.GONE);
        }
        // Sets the title for the starting page, because the listener was added after
        // setCurrentItem and so saw no selection event for it.
        changeTitle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_icon) {
            closePage();
        } else if (id == R.id.delete_image) {
            // Both removals use the current item so photos and pages stay aligned; deleting the
            // middle page of 3 leaves 2, and the title is recomputed from the new current item.
            mPhotoList.remove(mImageViewPager.getCurrentItem());
            mViewsList.remove(mImageViewPager.getCurrentItem());
            mImagePreviewAdapter.notifyDataSetChanged();
            changeTitle();
            // Deleting the last image closes the page, and because the size changed, the now empty
            // list is returned as the result.
            if (mPhotoList.size() == 0){
                closePage();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode Back goes through closePage so deletions are reported; in view mode it
        // finishes without a result.
        if (isEdit){
           closePage();
        }else {
            super.onBackPressed();
        }

    }

    private void closePage(){
        // When nothing was deleted, no result is set, so the caller receives RESULT_CANCELED.
        if (mPhotoList.size() != mPhotoListSize){
            mSurplusPhotoList.addAll(mPhotoList);
            Intent intent = new Intent();
            // Uses the static type, set again from the extras in getIntentData, to choose between
            // the Integer and String list extra.
            if (mPhotoPathType == PHOTO_TYPE_INTEGER){
                intent.putIntegerArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            }else if (mPhotoPathType == PHOTO_TYPE_STRING){
                intent.putStringArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            }
            intent.putExtra(EXTRA_PHOTO_PATH_TYPE,mPhotoPathType);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    private void changeTitle() {
        // Shows the one-based position over the current count; for example, item 0 of 4 gives 1/4.
        mTitleText.setText((mImageViewPager.getCurrentItem() + 1) + "/" + mPhotoList.size());
    }

    /**
     * View-only launch with edit off and request code -1, which startActivityForResult treats as a
     * plain start that delivers no result.
     */
    public static void goIntent(Activity activity, int photoPathType, ArrayList photoList, int index) {
        goIntent(activity, photoPathType, photoList, index, false, -1);
    }

    public static void goIntent(Activity activity, int photoPathType, ArrayList photoList, int index, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PHOTO_PATH_TYPE, photoPathType);
        // Also sets the static type in the calling process, alongside the extra.
        mPhotoPathType = photoPathType;
        if (photoPathType == PHOTO_TYPE_INTEGER) {
            bundle.putIntegerArrayList(EXTRA_PHOTO_LIST, photoList);
        } else if (photoPathType == PHOTO_TYPE_STRING) {
            bundle.putStringArrayList(EXTRA_PHOTO_LIST, photoList);
        }
        bundle.putInt(EXTRA_PHOTO_INDEX, index);
        bundle.putBoolean(EXTRA_EDIT, isEdit);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // A missing type reads as 0, which matches neither list type.
        int photoPathType = bundle.getInt(EXTRA_PHOTO_PATH_TYPE, 0);
        mPhotoPathType = photoPathType;
        if (photoPathType == PHOTO_TYPE_INTEGER) {
            mPhotoList = bundle.getIntegerArrayList(EXTRA_PHOTO_LIST);
        } else if (photoPathType == PHOTO_TYPE_STRING) {
            mPhotoList = bundle.getStringArrayList(EXTRA_PHOTO_LIST);
        }
        mPhotoListSize = Objects.requireNonNull(mPhotoList).size();
        mIndex = bundle.getInt(EXTRA_PHOTO_INDEX, 0);
        // Defaults to edit mode when the extra is absent.
        isEdit = bundle.getBoolean(EXTRA_EDIT, true);
    }
}
