/*
 * Shows the merchant's technician screen: two selectable summary cards with counts, a search box,
 * an invite entry and a three-tab pager of technician lists. Tapping a card changes the selection
 * kept in type, changeTitleView repaints both cards and broadcasts the new selection, and each
 * search edit is broadcast as text, so the list pages receive both over EventBus. Once subscribed
 * in initData, the fragment requests the work summary and fills both card counts when
 * ShopApiWorkUserWorkSumEvent arrives; a later EventRefreshTech repeats that request. Tab titles
 * and pager pages are matched by index, so mTitles and the list built in initFragment must stay
 * the same length and order.
 */
package com.valmelia.housekeeping.merchant.ui.main;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiWorkUserWorkSumData;
import com.valmelia.housekeeping.merchant.databinding.MainTechFragmentBinding;
import com.valmelia.housekeeping.merchant.event.EventRefreshTech;
import com.valmelia.housekeeping.merchant.event.EventSearchTech;
import com.valmelia.housekeeping.merchant.event.EventTechType;
import com.valmelia.housekeeping.merchant.network.event.ShopApiWorkUserWorkSumEvent;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.tech.TechInviteActivity;
import com.valmelia.housekeeping.merchant.ui.tech.TechListFragment;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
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

public class MainTechFragment extends BaseFragment<MainTechFragmentBinding, BasePresenter> {
    /**
     * Tab titles, indexed the same way as the pages added in initFragment; getCount returns this
     * array's length, so it must hold exactly as many entries as there are pages (three).
     */
    private final String[] mTitles = {
            "全部", "在线", "暂停"
    };
    /**
     * Card selection state: 0 means neither card is highlighted, 1 the own card, 2 the part card;
     * changeTitleView treats any other value as no match and only posts it.
     */
    private int type = 0;

    @Override
    protected void initView() {
        binding.ownView.setOnClickListener(this::onClick);
        binding.partView.setOnClickListener(this::onClick);
        binding.llInvite.setOnClickListener(this::onClick);
        // Only afterTextChanged acts; the other two callbacks stay empty because the whole current
        // text is read once the edit is done.
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = binding.etInput.getText().toString();
                // Posts on every change, including an empty string when the box is cleared, so
                // listeners must treat empty text as the unfiltered query.
                EventBus.getDefault().post(new EventSearchTech(string));
            }
        });

        // Paints the default unselected cards for type 0 and posts the initial selection once.
        changeTitleView();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_invite:
                startActivity(TechInviteActivity.class);
                break;
            case R.id.partView:
                // Tapping a card toggles it: from 1 a tap here gives 2, and a second tap on the
                // same card gives 0, clearing the selection. Only one card can be highlighted at a
                // time because type holds a single value.
                if (type == 2) {
                    type = 0;
                } else {
                    type = 2;
                }
                changeTitleView();
                break;
            // Same toggle as the part card, using value 1.
            case R.id.ownView:
                if (type == 1) {
                    type = 0;
                } else {
                    type = 1;
                }
                changeTitleView();
                break;
        }
    }

    private void changeTitleView() {
        // Each case sets every styled element of both cards, so a switch never leaves stale
        // colours from the previous state; cases 1 and 2 mirror each other, with the selected card
        // in the accent colours and its point marker visible.
        switch (type) {
            case 0:
                binding.ownView.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.ownView.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.ownText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                binding.ownLine.setColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
                binding.ownCount.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                binding.ownPeople.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                // INVISIBLE rather than GONE keeps the marker's space, so the card layout does not
                // shift when selection changes.
                binding.ownPoint.setVisibility(View.INVISIBLE);

                binding.partView.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.partView.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.partText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                binding.partLine.setColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
                binding.partCount.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                binding.partPeople.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.partPoint.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.ownView.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_fcf0e3));
                binding.ownView.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                binding.ownText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c5a481));
                binding.ownLine.setColor(ContextCompat.getColor(mActivity, R.color.color_c5a481));
                binding.ownCount.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c5a481));
                binding.ownPeople.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c5a481));
                binding.ownPoint.setVisibility(View.VISIBLE);

                binding.partView.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.partView.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.partText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                binding.partLine.setColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
                binding.partCount.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                binding.partPeople.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.partPoint.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.ownView.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.ownView.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.ownText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                binding.ownLine.setColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
                binding.ownCount.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                binding.ownPeople.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                binding.ownPoint.setVisibility(View.INVISIBLE);

                binding.partView.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_fcf0e3));
                binding.partView.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                binding.partText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c5a481));
                binding.partLine.setColor(ContextCompat.getColor(mActivity, R.color.color_c5a481));
                binding.partCount.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c5a481));
                binding.partPeople.setTextColor(ContextCompat.getColor(mActivity, R.color.color_c5a481));
                binding.partPoint.setVisibility(View.VISIBLE);

                break;
        }

        // Posted after repainting and even for type 0, so subscribers always learn when the
        // selection is cleared.
        EventBus.getDefault().post(new EventTechType(type));
    }

    @Override
    protected void initData() {
        // Registration comes before the first request so this subscriber is already in place when
        // the summary response is posted.
        EventBus.getDefault().register(this);

        // Calls the subscriber method directly with a new event to load the counts at once,
        // without posting to the bus.
        onGetWorkSumEvent(new EventRefreshTech());
        initFragment();
    }

    /**
     * Runs for the direct call above and again whenever anything posts EventRefreshTech,
     * re-requesting the card counts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWorkSumEvent(EventRefreshTech event) {
        // The merchant id is passed twice, once converted to a String and once as returned; the
        // reply comes back asynchronously as ShopApiWorkUserWorkSumEvent.
        NetworkRequestUtil.shopApiWorkUserWorkSum(String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(),
                UserUtils.getInstance().getMerchantId(), mActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiWorkUserWorkSumEvent(ShopApiWorkUserWorkSumEvent event) {
        // A result of 0 is the success path; anything else shows the event's message as a short
        // toast and leaves the previous counts in place.
        if (event.getResult() == 0) {
            // The payload is cast without a type check, so a success event must carry
            // ShopApiWorkUserWorkSumData.
            ShopApiWorkUserWorkSumData data = (ShopApiWorkUserWorkSumData) event.getData();
            binding.ownCount.setText(String.valueOf(data.getExclusive()));
            binding.partCount.setText(String.valueOf(data.getPart()));
        } else {
            Toast.makeText(mActivity, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void initFragment() {
        List<Fragment> list = new ArrayList<>();
        // Page order must match mTitles: the argument 99 goes to index 0, 1 to index 1 and 0 to
        // index 2, and nothing else ties a title to its page.
        list.add(TechListFragment.setArgument(99));
        list.add(TechListFragment.setArgument(1));
        list.add(TechListFragment.setArgument(0));

        // Child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // hosting activity.
        FragmentAdapter adapter = new FragmentAdapter(list, getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // With three pages a limit of three keeps every page retained, so switching tabs does not
        // recreate a list or lose its state.
        binding.viewPager.setOffscreenPageLimit(list.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);//字体变粗
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(15);
                // Unselected titles shrink to 95% and grow back to full size as they become
                // selected during paging.
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                // Tapping a title moves the pager, and the binding at the end of
                // initMagicIndicator feeds the pager's position back to the indicator.
                simplePagerTitleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline use the fixed 30dp width set below rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                indicator.setRoundRadius(20f);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding last, after setNavigator, lets the indicator follow the pager's scroll offsets
        // and page selection.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

}
