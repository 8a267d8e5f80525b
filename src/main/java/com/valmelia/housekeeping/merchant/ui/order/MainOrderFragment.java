/*
 * Hosts the merchant order screen: a pager of five OrderListFragment tabs under a title indicator,
 * plus a sliding search panel whose conditions are broadcast over EventBus. The search icon
 * expands the panel, and picking a service or technician asks the presenter for data, whose
 * success callbacks build bottom wheel-picker dialogs. Those dialogs, the time dialog and the
 * search fields fill one shared EventOrderSearchConditions instance. Search or reset then posts
 * that same instance to subscribers. The time range is only copied to the panel labels and reaches
 * the conditions when search reads them.
 */
package com.valmelia.housekeeping.merchant.ui.order;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.databinding.MainOrderFragmentBinding;
import com.valmelia.housekeeping.merchant.event.EventOrderSearchConditions;
import com.valmelia.housekeeping.merchant.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAnnounceListActivity;
import com.valmelia.housekeeping.merchant.ui.circle.CircleActivity;
import com.valmelia.housekeeping.merchant.ui.order.iview.IMainOrderView;
import com.valmelia.housekeeping.merchant.ui.order.presenter.MainOrderPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.WHChangeWithAnim;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.merchant.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.widget.WheelDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MainOrderFragment extends BaseFragment<MainOrderFragmentBinding, MainOrderPresenter> implements IMainOrderView {

    /**
     * Tab titles, index-aligned with the status arguments given to the pages in initFragment and
     * with the indicator's title views.
     */
    private final String[] mTitles = new String[]{"全部", "待处理", "进行中", "已完成", "已取消"};
    /**
     * Each dialog is rebuilt on every open and kept here so its confirm button can dismiss it and
     * the builders can check whether one is already showing.
     */
    private ApplicationDialog mTimeFilterDialog, mServiceChooseDialog, mTechChooseDialog;

    // 1: editing start date, 2: editing end date in the time filter dialog
    private int type = 1;
    /**
     * Parses the dialog's date labels after a fixed time of day is appended, only to compare start
     * against end.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * One mutable instance reused for every post, so a subscriber that keeps the object sees later
     * changes made by this fragment.
     */
    private final EventOrderSearchConditions searchConditions = new EventOrderSearchConditions();

    @Override
    protected void initView() {
        super.initView();
        // The feed icon is hidden, yet it still gets the shared listener below, whose iv_feed case
        // opens CircleActivity.
        binding.ivFeed.setVisibility(View.GONE);

        binding.ivSearchOrder.setOnClickListener(onClick);
        binding.ivAnnounce.setOnClickListener(onClick);
        binding.ivFeed.setOnClickListener(onClick);
        binding.attributeView.setOnClickListener(onClick);
        // The detail panel has no case in the click switch, so a click landing on it does nothing
        // here.
        binding.attributeDetailView.setOnClickListener(onClick);
        binding.startTime.setOnClickListener(onClick);
        binding.endTime.setOnClickListener(onClick);
        binding.serviceNameView.setOnClickListener(onClick);
        binding.techView.setOnClickListener(onClick);
        binding.reset.setOnClickListener(onClick);
        binding.search.setOnClickListener(onClick);

        initFragment();
    }

    @Override
    protected MainOrderPresenter getPresenter() {
        return new MainOrderPresenter(this);
    }

    private void initFragment() {
        List<Fragment> list = new ArrayList<>();

        // Status arguments pair by position with mTitles (99 with the first title, -1 with the
        // last); reordering one list without the other mislabels the tabs.
        list.add(OrderListFragment.setArgument(99));
        list.add(OrderListFragment.setArgument(1));
        list.add(OrderListFragment.setArgument(2));
        list.add(OrderListFragment.setArgument(3));
        list.add(OrderListFragment.setArgument(-1));

        FragmentAdapter adapter = new FragmentAdapter(list, getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all five order lists alive instead of letting the
        // pager destroy distant pages while swiping.
        binding.viewPager.setOffscreenPageLimit(list.size());

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the five titles across the indicator width rather than letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView view = new ScaleTransitionPagerTitleView(context);
                view.setTypefaceMode(Typeface.BOLD);
                view.setText(mTitles[index]);
                view.setTextSize(15);
                view.setMinScale(0.95f);
                view.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                view.setSelectedColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                // Tapping a title moves the pager; the reverse direction, pager swipes moving the
                // indicator, comes from the bind call below.
                view.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                indicator.setRoundRadius(20);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });

        binding.magicIndicator.setNavigator(navigator);

        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void onGetMerchantServiceSuccess(List<MerchantService> list) {
        // A null or empty list shows a toast and opens no dialog, so the picker never gets empty
        // data.
        if (list == null || list.size() < 1) {
            showToast("店铺未添加服务数据");
            return;
        }
        buildServiceChooseDialog(list);
    }

    @Override
    public void onGetMerchantTechSuccess(List<Tech> list) {
        // Same guard as the service callback: no technicians means a toast and no dialog.
        if (list == null || list.size() < 1) {
            showToast("店铺绑定技师");
            return;
        }
        buildTechChooseDialog(list);
    }

    private void showChooseAttribute() {
        // Already open means a second tap on the search icon does not restart the expand
        // animation.
        if (binding.attributeView.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.attributeView.setVisibility(View.VISIBLE);
        // Grows the detail panel's height from its current value to 275dp over 200 ms; the outer
        // view is made visible first so the growth is seen.
        WHChangeWithAnim.doAnim(binding.attributeDetailView, "height", (int) DisplayUtils.dp2px(275), 200);
    }

    private void closeChooseAttribute() {
        // Visibility only turns GONE when the collapse ends, so the panel still counts as open
        // while it shrinks.
        if (binding.attributeView.getVisibility() != View.VISIBLE) {
            return;
        }
        WHChangeWithAnim.doAnim(binding.attributeDetailView, "height", 0, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the outer view after the height reaches 0 lets the collapse play before
                // the panel disappears.
                binding.attributeView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void buildTimeFilterDialog() {
        // The dialog is inflated fresh each time, so the editing mode starts back on the start
        // date to match its initial highlighting.
        type = 1;
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.time_filter_dialog, null);

        WheelDatePicker picker = dialogView.findViewById(R.id.datePicker);
        TextView startTimeView = dialogView.findViewById(R.id.startTime);
        View startTimeLineView = dialogView.findViewById(R.id.startTimeLine);
        TextView endTimeView = dialogView.findViewById(R.id.endTime);
        View endTimeLineView = dialogView.findViewById(R.id.endTimeLine);

        // Both labels start at the picker's current date, so confirming at once gives a one-day
        // range.
        startTimeView.setText(picker.getDate());
        endTimeView.setText(picker.getDate());

        startTimeView.setOnClickListener(v -> {
            type = 1;
            // Moves the wheel to the date already in this label, so switching fields does not
            // overwrite it with the other field's date.
            picker.setDefaultCheck(startTimeView.getText().toString());
            startTimeView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            startTimeLineView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            endTimeView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
            endTimeLineView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
        });

        endTimeView.setOnClickListener(v -> {
            type = 2;
            picker.setDefaultCheck(endTimeView.getText().toString());
            startTimeView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
            startTimeLineView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
            endTimeView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            endTimeLineView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        });

        dialogView.findViewById(R.id.confirm).setOnClickListener(view -> {
            try {
                // Start is taken at 00:00:00 and end at 23:59:59, so one day for both passes
                // (midnight precedes 23:59:59) and only a start day later than the end day is
                // rejected.
                boolean after = Objects.requireNonNull(sdf.parse(startTimeView.getText().toString() + " " +"00:00:00")).getTime() >= Objects.requireNonNull(sdf.parse(endTimeView.getText().toString() + " " +"23:59:59")).getTime();
                if (after) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The panel labels are updated only after validation; searchConditions gets these
            // values later, from the search button.
            mTimeFilterDialog.dismiss();
            binding.startTime.setText(startTimeView.getText());
            binding.endTime.setText(endTimeView.getText());
        });

        // Every wheel change writes into whichever label the current mode selects, which keeps the
        // label and the wheel in step.
        picker.setOnDateChangeListener(date -> {
            if (type == 1) {
                startTimeView.setText(picker.getDate());
            } else if (type == 2) {
                endTimeView.setText(picker.getDate());
            }
        });

        mTimeFilterDialog = new ApplicationDialog.Builder(mActivity, R.style.OrderConditionSearchDialog)
                .setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    private void buildTechChooseDialog(List<Tech> list) {
        // Returns early while this dialog is still showing, so a repeated presenter result does
        // not stack a second picker.
        if (mTechChooseDialog != null && mTechChooseDialog.isShowing()) {
            return;
        }
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        TextView titleView = dialogView.findViewById(R.id.title);
        WheelPicker picker = dialogView.findViewById(R.id.picker);
        titleView.setText("选择技师");

        // Names are added in list order, so the wheel index chosen later indexes straight back
        // into the same Tech list.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i).getUserName());
        }
        picker.setData(data);

        dialogView.findViewById(R.id.confirm).setOnClickListener(view -> {
            // The field is assigned by the builder below before the dialog appears, so it is set
            // by the time confirm can be tapped.
            mTechChooseDialog.dismiss();
            Tech tech = list.get(picker.getCurrentItemPosition());
            binding.techName.setText(tech.getUserName());
            // The technician goes into the conditions at once, unlike the text fields, which the
            // search button copies later.
            searchConditions.setTechName(tech.getUserName());
        });

        mTechChooseDialog = new ApplicationDialog.Builder(mActivity, R.style.OrderConditionSearchDialog)
                .setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    private void buildServiceChooseDialog(List<MerchantService> list) {
        // Same reentry guard as the technician dialog, for the service picker.
        if (mServiceChooseDialog != null && mServiceChooseDialog.isShowing()) {
            return;
        }
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        TextView titleView = dialogView.findViewById(R.id.title);
        WheelPicker picker = dialogView.findViewById(R.id.picker);
        titleView.setText("选择服务");

        // Service names follow list order, so the wheel position selects the matching
        // MerchantService on confirm.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i).getServiceName());
        }
        picker.setData(data);

        dialogView.findViewById(R.id.confirm).setOnClickListener(view -> {
            mServiceChooseDialog.dismiss();
            MerchantService service = list.get(picker.getCurrentItemPosition());
            binding.serviceName.setText(service.getServiceName());
            // The service's id, narrowed to int, is stored at once; the panel only shows the name.
            searchConditions.setServiceId(service.getId().intValue());
        });

        mServiceChooseDialog = new ApplicationDialog.Builder(mActivity, R.style.OrderConditionSearchDialog)
                .setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    /**
     * One listener serves every clickable view of the fragment and dispatches on the view id.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.reset:
                    // Reset clears every field and condition and then posts, so the order lists
                    // receive the emptied conditions without a separate search tap.
                    closeChooseAttribute();

                    binding.orderSn.setText(null);
                    binding.telephone.setText(null);
                    binding.techName.setText(null);
                    binding.serviceName.setText(null);
                    binding.startTime.setText(null);
                    binding.endTime.setText(null);

                    searchConditions.setOrderSn(null);
                    searchConditions.setPhone(null);
                    searchConditions.setTechName(null);
                    // 0 stands for no service in the conditions, since the field is numeric and
                    // cannot be cleared with null.
                    searchConditions.setServiceId(0L);
                    searchConditions.setStartTime(null);
                    searchConditions.setEndTime(null);
                    EventBus.getDefault().post(searchConditions);
                    break;
                case R.id.search:
                    closeChooseAttribute();

                    // Only the text fields and the time labels are read here; technician and
                    // service were already stored when their dialogs were confirmed.
                    searchConditions.setOrderSn(binding.orderSn.getText().toString());
                    searchConditions.setPhone(binding.telephone.getText().toString());
                    searchConditions.setStartTime(binding.startTime.getText().toString());
                    searchConditions.setEndTime(binding.endTime.getText().toString());
                    // Posting the shared instance lets every subscribed order list react to the
                    // same conditions.
                    EventBus.getDefault().post(searchConditions);
                    break;
                case R.id.endTime:
                // Either time label opens the same dialog, which always starts in start-date mode
                // whichever label was tapped.
                case R.id.startTime:
                    buildTimeFilterDialog();
                    break;
                case R.id.serviceNameView:
                    // The presenter fetches services and answers through
                    // onGetMerchantServiceSuccess, which builds the dialog only when the result is
                    // not empty.
                    mPresenter.selectService();
                    break;
                case R.id.techView:
                    mPresenter.selectTech();
                    break;
                case R.id.attributeView:
                    // Tapping the area around the detail panel collapses it without searching or
                    // changing any condition.
                    closeChooseAttribute();
                    break;
                case R.id.iv_feed:
                    startActivity(CircleActivity.class);
                    break;
                case R.id.iv_announce:
                    startActivity(BusinessAnnounceListActivity.class);
                    break;
                case R.id.iv_search_order:
                    showChooseAttribute();
                    break;
            }
        }
    };
}
