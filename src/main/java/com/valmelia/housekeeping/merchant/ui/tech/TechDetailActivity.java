/*
 * Shows one technician's profile to the merchant and lets the merchant change the technician's
 * type, service hours, services and service areas, pause or resume them, contact them, or
 * terminate them. The technician id comes in as an intent extra. initData asks the presenter for
 * the detail, and onGetTechDetailSuccess fills the rows and builds a fresh updateData from the id,
 * shop id and rate. Each edit writes one field into updateData and sends it through techUpdate. On
 * success an EventRefreshTech is posted and the detail is fetched again, which rebuilds both
 * techInfo and updateData. Until the first fetch arrives, taps that need either object do nothing.
 */
package com.valmelia.housekeeping.merchant.ui.tech;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiWorkUserUpdateData;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.TechDetailActivityBinding;
import com.valmelia.housekeeping.merchant.event.EventRefreshTech;
import com.valmelia.housekeeping.merchant.ui.business.dialog.PickTimeRange1Dialog;
import com.valmelia.housekeeping.merchant.ui.message.ChatActivity;
import com.valmelia.housekeeping.merchant.ui.tech.dialog.TechAttrDialog;
import com.valmelia.housekeeping.merchant.ui.tech.iview.ITechDetailView;
import com.valmelia.housekeeping.merchant.ui.tech.presenter.TechDetailPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.IntentUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.WaterMarkBg;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 技师详情
 */
public class TechDetailActivity extends BaseActivity<TechDetailActivityBinding, TechDetailPresenter> implements ITechDetailView {

    /**
     * Request codes passed to the two picker screens and matched in onActivityResult, so the
     * service list result and the address list result are told apart.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 11;
    private static final int REQUEST_CODE_CHOOSE_SERVICE = 22;

    /**
     * Key for the technician id; goIntent writes it and getIntentData reads it back.
     */
    private static final String EXTRA_TECH_ID = "extra_tech_id";

    /**
     * Opens this screen for the given technician id; an id of 0 makes getIntentData close the
     * screen at once.
     */
    public static void goIntent(Context context, int id) {
        Intent intent = new Intent(context, TechDetailActivity.class);
        intent.putExtra(EXTRA_TECH_ID, id);
        context.startActivity(intent);
    }

    /**
     * Dialogs are kept in fields so that their own button listeners can dismiss them; each field
     * is replaced every time its build method runs.
     */
    private ApplicationDialog mTechManageDialog;
    private ApplicationDialog mBreakTechDialog;

    /**
     * Latest detail from the presenter; it is null until the first fetch succeeds, and the click
     * handlers check it before use.
     */
    private Tech techInfo;

    /**
     * Request body that every edit sends; it holds the id, shop id and rate plus the field set by
     * the latest edit, and it is recreated after each refetch.
     */
    private ShopApiWorkUserUpdateData updateData;

    private int techId;

    /**
     * Service hours from the latest fetch, used to preselect the range in the time dialog.
     */
    private String startTime, endTime;

    private ApplicationDialog mLicenseDialog;

    @Override
    protected boolean getIntentData() {
        // A missing extra gives the default 0, which counts as no technician, so the screen shows
        // a toast, finishes and returns false instead of deferring to the base class.
        techId = getIntent().getIntExtra(EXTRA_TECH_ID, 0);
        if (techId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.merchantName.setSubTitle(UserUtils.getInstance().getMerchantName());

        // All six rows share onClick, which picks the action by view id.
        binding.llAttr.setOnClickListener(this::onClick);
        binding.llTime.setOnClickListener(this::onClick);
        binding.llService.setOnClickListener(this::onClick);
        binding.llArea.setOnClickListener(this::onClick);
        binding.healthyLicense.setOnClickListener(this::onClick);
        binding.jobLicense.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_attr:
                // updateData exists only after the first detail fetch, so a tap before then is
                // ignored.
                if (updateData == null) {
                    return;
                }
                TechAttrDialog techAttrDialog = new TechAttrDialog(mActivity);
                // The chosen type is stored and sent at once; the row text is not changed here but
                // is refreshed by the refetch that onUpdateTechInfoSuccess starts.
                techAttrDialog.setCallback(type -> {
                    updateData.setType(type);
                    mPresenter.techUpdate(updateData);
                });
                techAttrDialog.show();
                break;
            case R.id.ll_time:
                if (updateData == null) {
                    return;
                }
                PickTimeRange1Dialog timeRangeDialog = new PickTimeRange1Dialog(mActivity);
                // Preselects the hours currently stored for the technician.
                timeRangeDialog.setDefaultChecked(startTime, endTime);
                // The lambda parameters shadow the fields, so the fields keep the fetched values
                // until the refetch overwrites them, while the subtitle changes right away, before
                // the server answers.
                timeRangeDialog.setCallback((startTime, endTime) -> {
                    binding.llTime.setSubTitle(getString(R.string.service_time,
                            startTime, endTime));

                    updateData.setStartDate(startTime);
                    updateData.setEndDate(endTime);
                    mPresenter.techUpdate(updateData);
                });
                timeRangeDialog.show();
                break;
            case R.id.ll_service:
                if (techInfo == null) {
                    return;
                }
                // Passes the current service list to the picker; the picked list returns in
                // onActivityResult under REQUEST_CODE_CHOOSE_SERVICE.
                TechPickServiceActivity.goIntent(mActivity, techInfo.getServicesList(), REQUEST_CODE_CHOOSE_SERVICE);
                break;
            case R.id.ll_area:
                if (techInfo == null) {
                    return;
                }
                TechPickAreaActivity.goIntent(mActivity, techInfo.getAddressList(), REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.healthyLicense: {
                if (techInfo == null) {
                    return;
                }
                // A null or empty image URL means nothing was uploaded, so a toast is shown
                // instead of the dialog.
                if (TextUtils.isEmpty(techInfo.getHealthImage())) {
                    showToast("技师未上传健康证");
                } else {
                    buildDisplayTechLicenseDialog("健康证", techInfo.getHealthImage());
                }
            }
            break;
            case R.id.jobLicense: {
                if (techInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(techInfo.getJobImage())) {
                    showToast("技师未上传从业资格证");
                } else {
                    buildDisplayTechLicenseDialog("从业资格证", techInfo.getJobImage());
                }
            }
            break;
        }
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        super.initTitleBar(binding.bar);

        // The right-hand icon opens the management sheet, which does nothing until techInfo has
        // loaded.
        binding.bar.ivRight.setVisibility(View.VISIBLE);
        binding.bar.ivRight.setImageResource(R.mipmap.ic_more);
        binding.bar.ivRight.setOnClickListener(v -> buildTechManageDialog());
    }

    @Override
    protected TechDetailPresenter getPresenter() {
        return new TechDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // The first fetch; its result arrives in onGetTechDetailSuccess.
        mPresenter.selectTechDetail(techId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are matched to the request codes used in onClick; a cancelled picker or one that
        // returns no data leaves updateData unchanged and sends nothing.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_SERVICE:
                if (resultCode == RESULT_OK && data != null) {
                    // The extra is cast to a raw List, so the element type is whatever the picker
                    // stored.
                    updateData.setServiceList((List) data.getSerializableExtra("extra_services_list"));
                    mPresenter.techUpdate(updateData);
                }
                break;
            case REQUEST_CODE_CHOOSE_ADDRESS:
                if (resultCode == RESULT_OK && data != null) {
                    updateData.setShopAddressList(
                            (List) data.getSerializableExtra("extra_address_list"));
                    mPresenter.techUpdate(updateData);
                }
                break;
        }
    }

    @Override
    public void onGetTechDetailSuccess(Tech tech) {
        // A null detail cannot be shown or edited, so the screen closes.
        if (tech == null) {
            showToast("获取技师详情失败");
            finish();
            return;
        }

        techInfo = tech;

        // A new body for each fetch, so a later edit sends only the id, shop id, rate and the
        // field that edit sets.
        updateData = new ShopApiWorkUserUpdateData();
        updateData.setId(techInfo.getId());
        updateData.setShopId(techInfo.getShopId());
        updateData.setRate(techInfo.getRate());

        Glide.with(mActivity).load(tech.getAvatar()).into(binding.ivAvatar);
        // The name row's content view is shown only when the audit status is 1; any other status
        // hides it but keeps its space, because INVISIBLE is used rather than GONE.
        binding.asvName.getContent().setVisibility(tech.getAuditStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.asvName.setSubTitle(tech.getUserName());
        binding.asvIdNumber.setSubTitle(tech.getIdNumber());
        binding.asvPhone.setSubTitle(tech.getPhone());
        // Status 0 reads as paused and any other value as online; on the next line, type 1 is the
        // shop's exclusive technician and any other type is part-time.
        binding.asvStatus.setSubTitle(tech.getStatus() == 0 ? "暂停" : "在线");

        binding.llAttr.setSubTitle(tech.getType() == 1 ? "本店专属技师" : "兼职技师");

        startTime = tech.getStartDate();
        endTime = tech.getEndDate();
        binding.llTime.setSubTitle(getString(R.string.service_time,
                startTime, endTime));

        // A null or empty list counts as 0 and any other list as its size; for example, three
        // services show a count of 3.
        binding.llService.setSubTitle(getString(R.string.service_count,
                tech.getServicesList() == null || tech.getServicesList().isEmpty() ? 0 : tech.getServicesList().size()));

        binding.llArea.setSubTitle(getString(R.string.service_count,
                tech.getAddressList() == null || tech.getAddressList().isEmpty() ? 0 : tech.getAddressList().size()));
    }

    @Override
    public void onUpdateTechInfoSuccess() {
        // Listeners elsewhere reload on EventRefreshTech, and the refetch here rebuilds techInfo,
        // updateData and every row text from the server.
        EventBus.getDefault().post(new EventRefreshTech());
        mPresenter.selectTechDetail(techId);
    }

    @Override
    public void onChangeTechStatusSuccess() {
        showToast("操作成功");
        EventBus.getDefault().post(new EventRefreshTech());
        // Status is flipped locally rather than fetched again: 0 becomes 1 and any nonzero value
        // becomes 0, which is the same value buildTechManageDialog sent.
        techInfo.setStatus(techInfo.getStatus() == 0 ? 1 : 0);
        binding.asvStatus.setSubTitle(techInfo.getStatus() == 0 ? "暂停" : "在线");
    }

    @Override
    public void onBreakTechSuccess() {
        showToast("操作成功");
        EventBus.getDefault().post(new EventRefreshTech());
        // The technician has been removed, so the screen closes after telling the list to refresh.
        finish();
    }

    /**
     * 技师管理
     */
    private void buildTechManageDialog() {
        if (techInfo == null) {
            return;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tech_manage_dialog, null);
        // The chat entry and its divider are hidden while Constant.isVerify is set.
        if (Constant.isVerify) {
            view.findViewById(R.id.tv_im).setVisibility(View.GONE);
            view.findViewById(R.id.tv_im_line).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tv_im).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_im_line).setVisibility(View.VISIBLE);
        }
        ((TextView) view.findViewById(R.id.tv_pause)).setText(techInfo.getStatus() == 0 ? "在线" : "暂停");
        // The label offers the opposite of the current state: a paused technician (0) is set to 1,
        // and any other status is set to 0.
        view.findViewById(R.id.tv_pause).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            mPresenter.shopApiWorkUserStatus(techInfo.getId(), techInfo.getStatus() == 0 ? 1 : 0);
        });

        view.findViewById(R.id.tv_im).setOnClickListener(v -> {
            // Chat needs the technician's IM user; without it a toast is shown and the sheet stays
            // open.
            if (techInfo.getImUser() == null) {
                showToast("未获取到技师通讯信息");
                return;
            }

            mTechManageDialog.dismiss();
            ChatActivity.goIntent(mActivity,
                    techInfo.getImUser().getUsername(),
                    techInfo.getUserName(),
                    techInfo.getAvatar(),
                    techInfo.getId(),
                    2);
        });

        // Dials the phone number taken from the last fetched detail.
        view.findViewById(R.id.tv_phone).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            IntentUtils.goCall(mActivity, techInfo.getPhone());
        });
        view.findViewById(R.id.tv_break).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            buildBreakTechDialog();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mTechManageDialog.dismiss());
        // Full width, content height, sliding in from the bottom; the listeners above reach the
        // dialog through this field, which is set here before any of them can be tapped.
        mTechManageDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(view)
                .setWidthAndHeight(-1, -2)
                .fromBottom(true)
                .show();
    }

    /**
     * 解约技师对话框
     */
    private void buildBreakTechDialog() {
        // techInfo is not checked here because this dialog can only be opened from the management
        // sheet, which already requires it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tech_break_dialog, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView et_remark = (TextView) view.findViewById(R.id.et_remark);
        tv_name.setText(getString(R.string.delete_worker, techInfo.getUserName()));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mBreakTechDialog.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // A termination reason is required; with an empty remark a toast is shown and the
            // dialog stays open.
            if (TextUtils.isEmpty(et_remark.getText())) {
                showToast("请输入解约原因");
                return;
            }
            mBreakTechDialog.dismiss();
            mPresenter.shopApiWorkUserDelete(techInfo.getId(), et_remark.getText().toString());
        });
        // Fixed width of 300 dp and not cancelable, so only the cancel and confirm buttons close
        // it.
        mBreakTechDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), -2)
                .setCancelAble(false)
                .show();
    }

    /**
     * Shows a license image with a watermark view laid over it, built from one text line, in a
     * wrap-content dialog that can also be cancelled.
     */
    private void buildDisplayTechLicenseDialog(String title, String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.tech_license_dialog_view, null);
        ImageView licenseImage = view.findViewById(R.id.licenseImage);
        ImageView watermark = view.findViewById(R.id.watermark);
        List<String> texList = new ArrayList<>();
        texList.add("示例平台专用");
        WaterMarkBg bg = new WaterMarkBg(this, texList, -30, 14);
        watermark.setBackground(bg);

        TextView titleTx = view.findViewById(R.id.title);
        Glide.with(this).load(url).into(licenseImage);

        titleTx.setText(title);

        // The close button dismisses through the field that is assigned just below, before any tap
        // can happen.
        view.findViewById(R.id.close).setOnClickListener(v -> mLicenseDialog.dismiss());
        mLicenseDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

}
