/*
 * Shows the merchant's account balance above two swipeable pages of income and withdrawal records,
 * with a tab strip bound to the pager. The balance is requested each time the activity resumes,
 * and the reply arrives as an EventBus event, which the activity subscribes to in initData. A
 * time-range dialog pushes the chosen dates into both record fragments. The activity keeps
 * references to those fragments once initFragment has created them.
 */
package com.valmelia.housekeeping.merchant.ui.money;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreMoneyActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopAccountBalanceEvent;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.business.dialog.PickTimeRangeDialog;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreMoneyActivity extends BaseActivity<StoreMoneyActivityBinding, BasePresenter> {

    /**
     * Tab captions, in the same order as the fragments added in initFragment. The navigator's
     * getCount uses this array's length, so it must match the fragment count.
     */
    private final String[] mTitles = {
            "收入", "提现"
    };

    /**
     * Held so the time-range callback can reach both pages. They stay null until initView has run
     * initFragment.
     */
    private StoreMoneyIncomeRecordRecordFragment incomeFragment;
    private StoreMoneyWithdrawRecordRecordFragment withdrawFragment;

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        super.initTitleBar(binding.bar);
        binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        binding.bar.tvRightTitle.setText("提现账户");
        binding.bar.tvRightTitle.setTextColor(Color.parseColor("#333333"));
        binding.bar.tvRightTitle.setOnClickListener(view -> WithdrawSettingActivity.show(mActivity));
    }

    @Override
    protected void initView() {
        // The withdraw screen receives the balance as the displayed, already formatted text, which
        // is whatever the balance event handler last wrote.
        binding.tvWithdraw.setOnClickListener(view -> StoreMoneyWithdrawActivity.show(
                StoreMoneyActivity.this, binding.tvBalance.getText().toString()));
        binding.tvTimeFilter.setOnClickListener(view -> {
            PickTimeRangeDialog dialog = new PickTimeRangeDialog(mActivity);
            // Both fragments get the same two dates, so the two lists share one range.
            dialog.setCallback((startDate, endDate) -> {
                incomeFragment.updateAccountPage(startDate, endDate);
                withdrawFragment.updateAccountPage(startDate, endDate);
            });
            dialog.show();
        });
        initFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        // Registering here lets onShopApiShopAccountBalanceEvent receive balance replies posted to
        // the default bus.
        EventBus.getDefault().register(this);
    }

    private void initFragment() {

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(incomeFragment = new StoreMoneyIncomeRecordRecordFragment());
        fragmentList.add(withdrawFragment = new StoreMoneyWithdrawRecordRecordFragment());

        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentList, getSupportFragmentManager());

        binding.viewPager.setAdapter(fragmentAdapter);

        // The limit equals the page count, 2 here, so both pages stay alive when off screen. The
        // date callback can then update a page the user is not viewing.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());

        initMagicIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fetched again after returning from another
        // screen, such as the withdraw screen.
        NetworkRequestUtil.shopApiShopAccountBalance(String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(), UserUtils.getInstance().getMerchantId(), mActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiShopAccountBalanceEvent(ShopApiShopAccountBalanceEvent event) {
        // When the result is 0, the data is cast to Double and formatted with
        // StringUtils.moneyFormat. Any other result shows the event's message as a short toast.
        if (event.getResult() == 0) {
            binding.tvBalance.setText(StringUtils.moneyFormat(((Double) event.getData()).doubleValue()));
        } else {
            Toast.makeText(mActivity, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                //修改文字大小
                titleView.setTypefaceMode(1);
                titleView.setText(mTitles[index]);
                titleView.setTextSize(15);
                // Normal and selected colors are the same, so the two tabs differ only through the
                // title view's scale transition, whose lower bound is 0.95.
                titleView.setMinScale(0.95f);
                titleView.setNormalColor(ContextCompat.getColor(StoreMoneyActivity.this, R.color.color_333333));
                titleView.setSelectedColor(ContextCompat.getColor(StoreMoneyActivity.this, R.color.color_333333));

                // Tapping a tab moves the pager to that index. The opposite link, from pager to
                // indicator, comes from ViewPagerHelper.bind below.
                titleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(StoreMoneyActivity.this, R.color.colorPrimary));
                indicator.setRoundRadius(20);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets scrolling and page selection in the pager drive the
        // indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
