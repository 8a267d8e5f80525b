/*
 * Shows the merchant circle feed as a tabbed pager. Once a location is obtained, it requests the
 * list of feed types, and the reply arrives as a ShopApiCommunicationTypesEvent on the main
 * thread. That handler puts two fixed tabs first, adds the server types after them, then builds
 * one CircleChildFragment per tab and a title strip bound to the same ViewPager. mTitles is the
 * one list that both the pages and the titles read by index, so its order decides which fragment
 * sits under which title. Changing tabs releases any video registered under the "circle" tag,
 * which is the tag the child fragments use when they start playback.
 */
package com.valmelia.housekeeping.merchant.ui.circle;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiCommunicationTypesData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.CircleActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.ShopApiCommunicationTypesEvent;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.LocationUtils;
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

public class CircleActivity extends BaseActivity<CircleActivityBinding, BasePresenter> {

    /**
     * Tab entries in display order. Index i is both pager page i and title i, so the list is
     * rebuilt before initFragment builds adapters from it.
     */
    private List<ShopApiCommunicationTypesData> mTitles = new ArrayList<>();

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        super.initTitleBar(binding.bar);
        // Shows the right-hand title icon, and tapping it opens MyCircleActivity.
        binding.bar.ivRight.setVisibility(View.VISIBLE);
        binding.bar.ivRight.setImageResource(R.mipmap.ic_feed_logo);
        binding.bar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyCircleActivity.class);
            }
        });
    }

    @Override
    protected void initView() {
        // Registration lets onShopApiCommunicationTypesEvent receive the reply to the request that
        // initData sends.
        EventBus.getDefault().register(this);
        binding.publishCircle.setOnClickListener(this::onClick);
    }

    /**
     * Handles the clicks wired in initView. Only the publish button id is acted on, and other ids
     * are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.publishCircle) {
            startActivity(CirclePublishActivity.class);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // the tabs load the feed with the position in Constant, so it is located first
        LocationUtils.initLocation(this, location -> NetworkRequestUtil.shopApiCommunicationTypes(String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(), mActivity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiCommunicationTypesEvent(ShopApiCommunicationTypesEvent event) {
        // Cleared first so a repeated reply replaces the tabs rather than appending to them. On a
        // non-zero result only the message is shown and no pages are built.
        mTitles.clear();
        if (event.getResult() == 0) {
            // Two fixed tabs with negative ids come first, so server types start at index 2. For
            // example, a reply with three types yields five tabs: ids -2, -1, then the three
            // server ids.
            ShopApiCommunicationTypesData shopApiCommunicationTypesData = new ShopApiCommunicationTypesData();
            shopApiCommunicationTypesData.setName("推荐");
            shopApiCommunicationTypesData.setId(-2);
            mTitles.add(shopApiCommunicationTypesData);
            ShopApiCommunicationTypesData shopApiCommunicationTypesData2 = new ShopApiCommunicationTypesData();
            shopApiCommunicationTypesData2.setName("同城");
            shopApiCommunicationTypesData2.setId(-1);
            mTitles.add(shopApiCommunicationTypesData2);
            // A successful reply with null data still gets the two fixed tabs.
            if (event.getData() != null) {
                mTitles.addAll(event.getData());
            }
            initFragment();
        } else {
            showToast(event.getMessage());
        }
    }

    private void initFragment() {
        // Each fragment receives only its tab's id. The fragment treats 0 as missing, which the
        // fixed ids -2 and -1 avoid.
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(CircleChildFragment.setArgument(mTitles.get(i).getId()));
        }
        FragmentAdapter mAdapter = new FragmentAdapter(mFragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(mAdapter);
        // The limit equals the page count, so every tab's fragment stays alive after its first
        // load instead of being rebuilt when swiped back to.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // The "circle" tag matches the one CircleChildFragment.startPlay registers, so a video
            // left playing on the previous tab is stopped.
            @Override
            public void onPageSelected(int i) {
                // 当不显示时释放掉VideoView
                VideoViewManager.instance().releaseByTag("circle");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Titles are built after the pager adapter is set, so ViewPagerHelper.bind links the strip
        // to a pager that already has its pages.
        initMagicIndicator();
    }

    /**
     * Builds the title strip. Each title's text comes from mTitles at the same index, and tapping
     * a title selects that index in the pager.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(mTitles.get(index).getName());
                simplePagerTitleView.setTextSize(15);
                // Normal and selected colours are identical, so only the scale difference
                // (unselected titles at 95%) and the line indicator mark the current tab.
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CircleActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CircleActivity.this, R.color.color_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // A rounded line, 2.5dp high and 30dp wide, in the primary colour under the
                // selected title.
                indicator.setColors(ContextCompat.getColor(CircleActivity.this, R.color.colorPrimary));
                indicator.setRoundRadius(20.0f);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the title strip and the pager in step while swiping or tapping.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
