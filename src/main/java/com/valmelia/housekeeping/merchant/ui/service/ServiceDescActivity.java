/*
 * Edits the text description and the extra image list of a MerchantService passed in by another
 * activity, and sends the updated object back as the activity result. The service arrives
 * serialized under EXTRA_SERVICE_INFO and goes back under the same key. Existing image addresses
 * come from imageRemark split on commas, and mediaList holds these plus newly picked images.
 * Saving either uploads the list and finishes in onImageUploadSuccess, or, with no images, clears
 * imageRemark and finishes at once.
 */
package com.valmelia.housekeeping.merchant.ui.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.ServiceDescActivityBinding;
import com.valmelia.housekeeping.merchant.ui.service.adapter.ServiceImageAdapter;
import com.valmelia.housekeeping.merchant.ui.service.iview.IServiceDescView;
import com.valmelia.housekeeping.merchant.ui.service.presenter.ServiceDescPresenter;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceDescActivity extends BaseActivity<ServiceDescActivityBinding, ServiceDescPresenter> implements IServiceDescView {
    private static final String EXTRA_SERVICE_INFO = "extra_service_info";
    public static final int MAX_CHOOSE = 100;
    private ServiceImageAdapter mediaAdapter;
    private List<String> mediaList;
    private MerchantService infoData;

    /**
     * The caller receives the updated service in its activity result for requestCode, read from
     * the same extra key.
     */
    public static void show(Activity context, MerchantService service, int requestCode) {
        Intent intent = new Intent(context, ServiceDescActivity.class);
        intent.putExtra(EXTRA_SERVICE_INFO, service);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        // initView reads infoData without a null check, so this must be set before the views are
        // built.
        infoData = (MerchantService) getIntent().getSerializableExtra(EXTRA_SERVICE_INFO);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.tvContent.setText(infoData.getServiceDescription());
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        mediaList = new ArrayList<>();
        if (!TextUtils.isEmpty(infoData.getImageRemark())) {
            // imageRemark is stored as one comma-joined string, e.g. "x,y" becomes two entries.
            mediaList.addAll(StringUtils.split(infoData.getImageRemark(), ","));
        }
        mediaAdapter = new ServiceImageAdapter(this, mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new ServiceImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // 类型2为添加图片项
                if (mediaAdapter.getItemViewType(position) == 2) {
                    // Requests only the remaining slots, e.g. 10 images already in the list ask
                    // for at most 90.
                    mPresenter.openAlbum(MAX_CHOOSE - mediaList.size());
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.imageRv.setAdapter(mediaAdapter);
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        super.initTitleBar(binding.bar);
        binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        binding.bar.tvRightTitle.setText("保存");
        binding.bar.tvRightTitle.setTextColor(Color.parseColor("#333333"));
        binding.bar.tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(binding.tvContent.getText())) {
                    showToast("请输入服务描述");
                    return;
                }
                // With images the result is sent only after the upload reply; with an empty list,
                // imageRemark is set to null so removed images are not kept.
                if (mediaList.size() > 0) {
                    mPresenter.uploadImages(mediaList);
                } else {
                    infoData.setServiceDescription(binding.tvContent.getText().toString());
                    infoData.setImageRemark(null);
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SERVICE_INFO, infoData);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected ServiceDescPresenter getPresenter() {
        return new ServiceDescPresenter(this);
    }

    @Override
    public void onGetImageSuccess(List<String> list) {
        mediaList.addAll(list);
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageUploadSuccess(String images) {
        // The uploaded addresses arrive as one string and are stored directly as imageRemark with
        // the current description text.
        infoData.setServiceDescription(binding.tvContent.getText().toString());
        infoData.setImageRemark(images);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SERVICE_INFO, infoData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
