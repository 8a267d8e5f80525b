package com.valmelia.housekeeping.merchant.ui.address.iview;

import com.valmelia.housekeeping.merchant.bean.City;

import java.util.List;

/**
 * 选择城市View
 */
public interface IChooseCityView {
    /**
     * 获取城市列表成功
     *
     * @param cityList 城市列表
     */
    void onGetCitySuccess(List<City> cityList);
}
