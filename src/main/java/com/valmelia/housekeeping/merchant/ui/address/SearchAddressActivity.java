/*
 * Lets the user search AMap points of interest by keyword within one city and returns the tapped
 * PoiItem to the caller. Every keyword edit resets paging, raises searchGeneration and calls
 * queryAddress, which sends an asynchronous PoiSearch for the current page. The search listener
 * appends the results to the adapter and then either ends or completes load-more. Scrolling to the
 * end asks for the next page of the same keyword. Picking another city in the city chooser clears
 * the keyword, which restarts the search through the same text watcher.
 */
package com.valmelia.housekeeping.merchant.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.databinding.SearchAddressActivityBinding;
import com.valmelia.housekeeping.merchant.ui.address.adapter.NearlyPoiAdapter;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

/**
 * 查询地址activity
 */
public class SearchAddressActivity extends BaseActivity<SearchAddressActivityBinding, BasePresenter> {
    /**
     * Key under which goIntent passes the starting city, read back in getIntentData.
     */
    private static final String EXTRA_CITY_NAME = "extra_city_name";
    /**
     * Result key holding the chosen PoiItem; callers read it in their own onActivityResult.
     */
    public static final String EXTRA_POI = "extra_poi";
    /**
     * Request code for the city chooser, checked again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 22;

    private String city;
    /**
     * Page of the current keyword, starting at 1; reset to 1 for a new keyword or city and raised
     * by load-more.
     */
    private int page = 1;
    /**
     * Sent with each query; an answer shorter than this marks the last page.
     */
    private final int pageSize = 20;

    private NearlyPoiAdapter poiAdapter;
    /**
     * Raised on every new keyword search; answers of an older search are dropped.
     */
    private int searchGeneration;

    @Override
    protected boolean getIntentData() {
        // City used by every query until the user picks another one.
        city = getIntent().getStringExtra(EXTRA_CITY_NAME);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.city.setText(city);
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new keyword starts from page 1 with an empty list. Raising the generation
                // makes late answers for the previous keyword be ignored: typing "ab" right after
                // "a" drops a page for "a" that arrives afterwards.
                page = 1;
                searchGeneration++;
                poiAdapter.getData().clear();
                queryAddress();
            }
        });

        binding.searchAddressResultRv.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new NearlyPoiAdapter();
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the adapter data, so the extra is the same PoiItem shown in the
                // tapped row.
                intent.putExtra(EXTRA_POI, poiAdapter.getData().get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        poiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The generation stays unchanged here, so the next page's answer is accepted and
                // appended to the rows already shown.
                page++;
                queryAddress();
            }
        });
        binding.searchAddressResultRv.setAdapter(poiAdapter);
        binding.searchAddressResultRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .firstLineVisible(true)
                .lastLineVisible(false)
                .create());

        binding.backIcon.setOnClickListener(new ViewOnClickListener());
        binding.cityView.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == Activity.RESULT_OK && data != null) {
            // Key under which the city chooser returns its pick.
            city = data.getStringExtra("extra_choosed_city");
            binding.city.setText(city);
            // Paging is reset and the list emptied. Clearing the keyword then fires
            // afterTextChanged, which raises the generation and queries page 1 in the new city.
            page = 1;
            poiAdapter.getData().clear();
            binding.keyword.setText(null);
        }
    }

    private void queryAddress() {
        PoiSearch.Query query = new PoiSearch.Query(binding.keyword.getText().toString(), "", city);
        query.setPageNum(page);
        query.setPageSize(pageSize);
        // Captured when the query is sent; both callbacks compare it with the current value to
        // detect a newer search.
        final int generation = searchGeneration;
        PoiSearch poiSearch = null;
        try {
            // If building the search throws, no request is sent and the list and load-more state
            // stay as they were.
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (generation != searchGeneration) {
                    return;
                }
                int poiCount = 0;
                // A null result adds nothing and counts as zero items.
                if (poiResult != null) {
                    poiCount = poiResult.getPois().size();
                    poiAdapter.addData(poiResult.getPois());
                }
                poiAdapter.notifyDataSetChanged();
                // With 20 per page, an answer of 20 keeps load-more open, while 13 items or a null
                // result end it.
                if (poiCount < pageSize) {
                    poiAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    poiAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                if (generation != searchGeneration) {
                    return;
                }
                // A single item is appended and load-more is closed, since no further page follows
                // it.
                poiAdapter.addData(poiItem);
                poiAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 打开activity
     *
     * @param activity    activity
     * @param cityName    当前城市
     * @param requestCode 请求码
     */
    public static void goIntent(Activity activity, String cityName, int requestCode) {
        // The caller's requestCode comes back with the result, and the chosen PoiItem is under
        // EXTRA_POI.
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra(EXTRA_CITY_NAME, cityName);
        activity.startActivityForResult(intent, requestCode);
    }

    private class ViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_icon:
                    finish();
                    break;
                case R.id.cityView:
                    // Passing REQUEST_CODE_CHOOSE_CITY lets onActivityResult recognise the
                    // chooser's answer.
                    startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
                    break;
                default:
                    break;
            }
        }
    }
}
