/*
 * Lets the user pick a point of interest near a map position and returns it to the caller as a
 * PoiItem result under EXTRA_POI. Once location permission is held, a location fix centres the map
 * and marks loading as finished. From then on, each camera stop resets paging, clears the list and
 * runs an asynchronous POI search around the camera target. Further pages are appended through the
 * adapter's load-more hook. A city chosen in ChooseCityActivity is geocoded and the camera moves
 * there, which leads to a new search. A result from SearchAddressActivity, or a tapped list row,
 * ends the screen with that item.
 */
package com.valmelia.housekeeping.merchant.ui.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.databinding.ChooseAddressActivityBinding;
import com.valmelia.housekeeping.merchant.ui.address.adapter.NearlyPoiAdapter;
import com.valmelia.housekeeping.merchant.utils.LocationUtils;
import com.valmelia.housekeeping.merchant.utils.ToastUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own location callback, map location source, POI search listener and camera
 * listener, so every asynchronous result arrives on a method of this one class.
 */
public class ChooseAddressActivity extends BaseActivity<ChooseAddressActivityBinding, BasePresenter> implements AMapLocationListener, LocationSource, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {

    /**
     * Key for the PoiItem extra, used both for the result this screen returns and for reading the
     * result of SearchAddressActivity.
     */
    public static final String EXTRA_POI = "extra_poi";

    /**
     * The two screen request codes are told apart in onActivityResult; the permission code links
     * the EasyPermissions callback back to startLocation.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 22;
    private static final int REQUEST_CODE_SEARCH_ADDRESS = 33;
    private static final int REQUEST_CODE_PERMISSION = 11;
    private AMap aMap;

    /**
     * Stays false until the first location callback, so camera moves before that, such as the
     * initial zoom, start no search.
     */
    private boolean isMapLoadFinish;
    /**
     * Centre of the next POI search, copied from the camera target each time the camera stops.
     */
    private double longitude;
    private double latitude;
    /**
     * 1-based page of the POI query; reset to 1 on each camera stop and advanced by load-more.
     */
    private int page = 1;
    /**
     * Sent with each query and compared with the returned count to decide whether more pages
     * remain.
     */
    private final int pageSize = 20;
    private NearlyPoiAdapter poiAdapter;

    @Override
    protected void initView() {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        binding.mapView.onCreate(getSavedInstanceState());
        aMap = binding.mapView.getMap();
        //设置缩放级别
        CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(18f);
        aMap.moveCamera(mCameraUpdate);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        //设置位置监听
        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(true);//显示默认的定位按钮
        aMap.setMyLocationEnabled(true);//可触发定位并显示当前位置
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_current_location));//设置定位蓝点的图标
        myLocationStyle.radiusFillColor(android.R.color.transparent);//设置圆形的填充颜色
        myLocationStyle.strokeColor(android.R.color.transparent);//设置定位蓝点精度圆圈的边框颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Camera stops drive the POI search; see onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);

        binding.nearlyPoiRv.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new NearlyPoiAdapter();
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row returns that POI at once and closes the screen.
                finishData(poiAdapter.getData().get(position));
            }
        });
        poiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is queried around the same centre, and onPoiSearched appends it to
                // the rows already shown.
                page++;
                queryAddress();
            }
        });
        binding.nearlyPoiRv.setAdapter(poiAdapter);
        binding.nearlyPoiRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .firstLineVisible(true)
                .lastLineVisible(false)
                .create());

        // One listener class handles all three clicks, dispatching by view id.
        binding.backIcon.setOnClickListener(new ViewOnClickListener());
        binding.cityView.setOnClickListener(new ViewOnClickListener());
        binding.searchView.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void onDestroy() {
        // The MapView lifecycle calls mirror the activity's; the map is destroyed before the base
        // class tears down the rest.
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        // Location starts only after initView, because the callback writes to the map and the city
        // label.
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so that, on grant, the method annotated with
        // REQUEST_CODE_PERMISSION, startLocation, runs again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen city name is geocoded to move the map; a POI picked on the search screen is
        // passed straight back as this screen's result.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == Activity.RESULT_OK && data != null) {
            setCurrentLocationDetails(data.getStringExtra(ChooseCityActivity.EXTRA_CHOOSED_CITY));
        } else if (requestCode == REQUEST_CODE_SEARCH_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            finishData(data.getParcelableExtra(EXTRA_POI));
        }
    }

    private final String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Runs from initData and again through EasyPermissions once the user grants; without both
     * permissions it only asks, and no location or search starts.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // This activity is passed as the listener, so fixes arrive in onLocationChanged.
            LocationUtils.initLocation(this, this);
        } else {
            EasyPermissions.requestPermissions(this, "为了方便您能正常使用，需要获取定位权限", REQUEST_CODE_PERMISSION, perms);
        }
    }

    /**
     * LocationSource
     **/
    private OnLocationChangedListener mListener;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Set before the error check, so even a failed fix enables searching on the next camera
        // stop.
        isMapLoadFinish = true;
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            binding.city.setText(aMapLocation.getCity());

            // Only the centre changes, keeping zoom 18; this move is what leads
            // onCameraChangeFinish to run the first search.
            CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            aMap.moveCamera(mCameraUpdate);

            // mListener is the one handed over in activate and cleared in deactivate.
            mListener.onLocationChanged(aMapLocation);// 显示定位圈
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map once location display is enabled; keeps the listener that draws the
        // position marker.
        mListener = onLocationChangedListener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // size stays 0 for a null result, which ends load-more below.
        int size = 0;
        if (poiResult != null) {
            size = poiResult.getPois().size();
            poiAdapter.addData(poiResult.getPois());
        }
        poiAdapter.notifyDataSetChanged();

        // A short page means no more results. For example, 13 items against pageSize 20 ends
        // load-more, while a full 20 marks this page done and allows another request.
        if (size < pageSize) {
            poiAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            poiAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Single-item results are appended to the same list.
        poiAdapter.addData(poiItem);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {}

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Camera moves before the first location callback are ignored.
        if (isMapLoadFinish) {
            page = 1;
            latitude = cameraPosition.target.latitude;
            longitude = cameraPosition.target.longitude;
            // The list is emptied before querying, so results for the new area are not appended to
            // those for the old one.
            poiAdapter.getData().clear();
            poiAdapter.notifyDataSetChanged();
            queryAddress();
        }
    }

    private void queryAddress() {
        // Keyword, type and city are all empty, so only the circular bound set below limits the
        // results.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageNum(page);
        query.setPageSize(pageSize);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // 第一个参数表示中心点，第二参数表示范围半径，单位是米
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000000));
        poiSearch.setOnPoiSearchListener(this);
        // 异步搜索
        poiSearch.searchPOIAsyn();
    }

    /**
     * Geocodes a city name and, on success, centres the map on the first match and shows the name.
     * The camera move then refreshes the POI list through onCameraChangeFinish.
     */
    private void setCurrentLocationDetails(String city) {
        GeocodeSearch geocoderSearch = null;
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i == 1000) {//1000代表成功
                    // Only the first candidate is used; an empty or missing list shows a toast,
                    // and other result codes are ignored without notice.
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();
                        CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude));
                        aMap.moveCamera(mCameraUpdate);
                        binding.city.setText(city);
                    } else {
                        ToastUtils.showToast(ChooseAddressActivity.this, "地址名出错");
                    }
                }
            }
        });
        // trim drops surrounding spaces from the name, and the null second argument leaves the
        // city scope unset.
        GeocodeQuery codeQuery = new GeocodeQuery(city.trim(), null);
        geocoderSearch.getFromLocationNameAsyn(codeQuery);
    }

    /**
     * Packs the POI as a Parcelable extra and ends with RESULT_OK; shared by list taps and the
     * search screen's result.
     */
    private void finishData(PoiItem poiItem) {
        Intent data = new Intent();
        data.putExtra(EXTRA_POI, poiItem);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private class ViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.back_icon) {
                finish();
            } else if (viewId == R.id.cityView) {
                startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
            } else if (viewId == R.id.searchView) {
                // Passes the city text now shown on the label to the search screen.
                SearchAddressActivity.goIntent(ChooseAddressActivity.this, binding.city.getText().toString(), REQUEST_CODE_SEARCH_ADDRESS);
            }
        }
    }

}
