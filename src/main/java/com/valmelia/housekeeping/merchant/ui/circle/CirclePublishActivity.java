/*
 * Collects the text, a category, a picked place and optional media for a new circle post, then
 * submits it through the presenter. initData creates the presenter and asks for the categories,
 * which arrive in onGetCircleClassifySuccess. The place comes back through onActivityResult, and
 * picked media come back through onGetMediaSuccessCallback. On publish the inputs are checked
 * first. With media the presenter uploads them and onMediaUploadSuccess calls publishCircle with
 * the result; without media publishCircle runs at once with null. After success an
 * "event_refresh_circle" string is posted on EventBus and the screen closes.
 */
package com.valmelia.housekeeping.merchant.ui.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiCommunicationTypesData;
import com.valmelia.housekeeping.merchant.databinding.CirclePublishActivityBinding;
import com.valmelia.housekeeping.merchant.ui.address.ChooseAddressActivity;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.CirclePublishClassifyAdapter;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.merchant.ui.circle.presenter.CirclePublishPresenter;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CirclePublishActivity extends BaseActivity<CirclePublishActivityBinding, CirclePublishPresenter> {

    /**
     * Matched in onActivityResult so that only the address picker's result sets poiItem.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 11;
    /**
     * Passed to the media adapter as the selection limit.
     */
    public static final int MAX_CHOOSE = 6;
    /**
     * Set only from the address picker result. publishCircle reads the city, the district name and
     * the coordinates from it, which is why publish refuses to run while it is null.
     */
    private PoiItem poiItem;

    /**
     * Filled when the category request returns and copied into each new dialog adapter. If the
     * dialog opens before then, it shows no items.
     */
    private List<ShopApiCommunicationTypesData> classifyList = new ArrayList<>();

    /**
     * The same list instance is handed to mediaAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<LocalMedia> mediaList;
    private PlaceOrderRemarkImageAdapter mediaAdapter;

    private ApplicationDialog mChooseClassifyDialog;

    /**
     * Set only when the dialog's confirm is pressed. Tapping items inside the dialog only moves
     * the adapter's checked index.
     */
    private ShopApiCommunicationTypesData choosedClassify;

    private CirclePublishPresenter mPresenter;

    @Override
    protected void initView() {
        binding.back.setOnClickListener(this::onClick);
        binding.publish.setOnClickListener(this::onClick);
        binding.classifyView.setOnClickListener(this::onClick);
        binding.addressView.setOnClickListener(this::onClick);

        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        mediaList = new ArrayList<>();
        mediaAdapter = new PlaceOrderRemarkImageAdapter(this, mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // view type 2 is the "add" cell
                if (mediaAdapter.getItemViewType(position) == 2) {
                    // Hands the current selection to the presenter. The list itself is replaced in
                    // onGetMediaSuccessCallback.
                    mPresenter.openAlbum(mediaList);
                }
            }

            @Override
            public void onDeleteClick(int position, View v) {
                // Because the list is shared with the adapter, removing it here and notifying the
                // same position keeps the two in step.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mediaAdapter);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.publish:
                // The checks run in a fixed order: content, then category, then address. The first
                // missing input shows a toast and stops the publish.
                if (TextUtils.isEmpty(binding.content.getText())) {
                    showToast("请输入圈子内容");
                    return;
                }
                if (choosedClassify == null) {
                    showToast("请选择圈子分类");
                    return;
                }
                if (poiItem == null) {
                    showToast("请选择圈子地址");
                    return;
                }
                // With media, publishing waits for the upload to finish and continues in
                // onMediaUploadSuccess.
                if (mediaList.size() > 0) {
                    mPresenter.uploadMedia(mediaList);
                } else {
                    publishCircle(null, false);
                }
                break;
            case R.id.classifyView:
                buildChooseClassifyDialog();
                break;
            case R.id.addressView:
                startActivity(ChooseAddressActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                break;
        }
    }

    @Override
    protected void initData() {
        mPresenter = new CirclePublishPresenter(this);
        mPresenter.selectCircleClassify();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the earlier poiItem and its label unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            poiItem = data.getParcelableExtra("extra_poi");
            binding.address.setText(poiItem.getCityName() + " " + poiItem.getAdName());
        }
    }

    /**
     * Replaces the list. A null reply leaves it empty.
     */
    public void onGetCircleClassifySuccess(List<ShopApiCommunicationTypesData> data) {
        classifyList.clear();
        if (data != null) {
            classifyList.addAll(data);
        }
    }

    public void onGetMediaSuccessCallback(List<LocalMedia> selectList) {
        // Refills the shared list in place and then redraws every cell.
        mediaList.clear();
        if (selectList != null) {
            mediaList.addAll(selectList);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    public void onMediaUploadSuccess(String res, boolean isVideo) {
        publishCircle(res, isVideo);
    }

    public void onPublishCircleSuccess() {
        // MyCircleActivity listens for this exact string and reloads its list from page 1.
        EventBus.getDefault().post("event_refresh_circle");
        showToast("发布成功");
        finish();
    }

    /**
     * Relies on poiItem and choosedClassify being set, which the publish checks ensure. The
     * address text uses the same "city district" form as the on-screen label. The type is 2 when
     * isVideo is true, otherwise 1, so a media-free post sends a null resource with type 1.
     */
    private void publishCircle(String res, boolean isVideo) {
        mPresenter.publishCircle(poiItem.getCityName() + " " + poiItem.getAdName(),
                binding.content.getText().toString(),
                poiItem.getLatLonPoint().getLatitude(),
                poiItem.getLatLonPoint().getLongitude(),
                res,
                choosedClassify.getId(),
                isVideo ? 2 : 1);
    }

    /**
     * A new dialog and adapter are built on every open. The earlier choice is found again by its
     * id so that it shows as checked.
     */
    private void buildChooseClassifyDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.circle_publish_choose_classify_dialog_view, null);
        RecyclerView rv = view.findViewById(R.id.classifyRv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        CirclePublishClassifyAdapter classifyAdapter = new CirclePublishClassifyAdapter();
        classifyAdapter.addData(classifyList);
        // -1 means nothing is checked, and confirm refuses it.
        int defaultPosition = -1;
        if (choosedClassify != null) {
            // The loop does not break, so the last item with a matching id is the one checked.
            for (int i = 0; i < classifyList.size(); i++) {
                if (classifyList.get(i).getId() == choosedClassify.getId()) {
                    defaultPosition = i;
                }
            }
        }
        classifyAdapter.setCheckedIndex(defaultPosition);
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                classifyAdapter.setCheckedIndex(position);
            }
        });
        rv.setAdapter(classifyAdapter);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classifyAdapter.getCheckedIndex() == -1) {
                    showToast("请选择分类");
                    return;
                }
                choosedClassify = classifyAdapter.getItem(classifyAdapter.getCheckedIndex());
                binding.choosedClassify.setVisibility(View.VISIBLE);
                binding.choosedClassify.setText(choosedClassify.getName());
                mChooseClassifyDialog.dismiss();
            }
        });
        // Opens as a full-width sheet with content height, rising from the bottom.
        mChooseClassifyDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
