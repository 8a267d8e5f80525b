/*
 * Shows a letter-indexed city list loaded through ChooseCityPresenter and returns the tapped
 * city's name under EXTRA_CHOOSED_CITY. initData runs a first query with the keyword box's text,
 * and each search action on the keyboard runs it again. onGetCitySuccess refills the list shared
 * with the adapter. While the list scrolls, a sticky letter header follows the section at the top.
 * Touching the side letter bar shows that letter and jumps to its first city.
 */
package com.valmelia.housekeeping.merchant.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.City;
import com.valmelia.housekeeping.merchant.databinding.ChooseCityActivityBinding;
import com.valmelia.housekeeping.merchant.databinding.ViewStickyHeaderCityBinding;
import com.valmelia.housekeeping.merchant.ui.address.adapter.CityAdapter;
import com.valmelia.housekeeping.merchant.ui.address.iview.IChooseCityView;
import com.valmelia.housekeeping.merchant.ui.address.presenter.ChooseCityPresenter;
import com.valmelia.housekeeping.merchant.widget.LetterIndexView;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseActivity<ChooseCityActivityBinding, ChooseCityPresenter> implements IChooseCityView {

    public static final String EXTRA_CHOOSED_CITY = "extra_choosed_city";

    /**
     * The adapter holds this same list instance, so it is changed in place and not reassigned
     * after initView.
     */
    private List<City> mCityList;
    private CityAdapter mCityAdapter;
    private ViewStickyHeaderCityBinding stickyHeaderCityBinding;

    @Override
    protected void initView() {
        stickyHeaderCityBinding = binding.stickyHeader;

        // The listener returns true for every editor action, not only search, so the key event
        // counts as handled in all cases.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                selectCity();
            }
            return true;
        });
        binding.cityRv.setLayoutManager(new LinearLayoutManager(this));
        mCityList = new ArrayList<>();
        mCityAdapter = new CityAdapter(this, mCityList);
        mCityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent data = new Intent();
                // The adapter position is used as an index into mCityList, the same list the
                // adapter displays.
                data.putExtra(EXTRA_CHOOSED_CITY, mCityList.get(position).getName());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        binding.cityRv.setAdapter(mCityAdapter);

        binding.cityRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Probes the point 5 px below the top, at half the header's width; the row found
                // there carries its section letter in its content description, which the header
                // copies.
                View stickView = recyclerView.findChildViewUnder(stickyHeaderCityBinding.letter.getMeasuredWidth() / 2, 5);
                if (stickView != null && stickView.getContentDescription() != null) {
                    stickyHeaderCityBinding.letter.setText(String.valueOf(stickView.getContentDescription()));
                }
                // Probes just below the header. A row tagged 2 pushes the header up as it nears
                // the top: with a 40 px header and the row top at 25, translationY is -15. Once
                // that row's top reaches 0, or for a row tagged 3, the header goes back to 0.
                View viewHeader = recyclerView.findChildViewUnder(stickyHeaderCityBinding.letter.getMeasuredWidth() / 2, stickyHeaderCityBinding.letter.getMeasuredHeight() + 1);
                if (viewHeader != null && viewHeader.getTag() != null) {
                    int type = (Integer) viewHeader.getTag();
                    int dealtY = viewHeader.getTop() - stickyHeaderCityBinding.letter.getMeasuredHeight();
                    if (type == 2) {
                        if (viewHeader.getTop() > 0) {
                            stickyHeaderCityBinding.letter.setTranslationY(dealtY);
                        } else {
                            stickyHeaderCityBinding.letter.setTranslationY(0);
                        }
                    } else if (type == 3) {
                        stickyHeaderCityBinding.letter.setTranslationY(0);
                    }
                }
            }
        });

        // Touching a letter shows it in the large tip and scrolls the list; releasing hides the
        // tip again.
        binding.letterNavi.setOnTouchingLetterChangedListener(new LetterIndexView.OnTouchingLetterChangedListener() {
            @Override
            public void onHit(String letter) {
                binding.letterNviTip.setVisibility(View.VISIBLE);
                binding.letterNviTip.setText(letter);
                scrollToPosition(letter);
            }

            @Override
            public void onCancel() {
                if (binding.letterNviTip != null) {
                    binding.letterNviTip.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.backIcon.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_icon) {
            finish();
        }
    }

    @Override
    protected ChooseCityPresenter getPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    protected void initData() {
        selectCity();
    }

    @Override
    public void onGetCitySuccess(List<City> data) {
        // The list is cleared first, so a null result leaves it empty, and the header letter is
        // then hidden.
        mCityList.clear();
        if (data != null) {
            mCityList.addAll(data);
        }
        if (mCityList.size() > 0) {
            stickyHeaderCityBinding.letter.setVisibility(View.VISIBLE);
        } else {
            stickyHeaderCityBinding.letter.setVisibility(View.GONE);
        }
        mCityAdapter.notifyDataSetChanged();
    }

    /**
     * 滚动到指定位置
     *
     * @param letter 字母
     */
    private void scrollToPosition(String letter) {
        // Defaults to 0, so a letter with no city scrolls to the top; the first city whose letter
        // matches wins.
        int position = 0;
        for (int i = 0; i < mCityList.size(); i++) {
            String l = mCityList.get(i).getLetter();
            if (TextUtils.equals(letter, l)) {
                position = i;
                break;
            }
        }
        ((LinearLayoutManager) binding.cityRv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    private void selectCity() {
        // Sends the keyword box's current text to the presenter; the list is refilled in
        // onGetCitySuccess.
        mPresenter.selectCity(binding.keyword.getText().toString());
    }

}
