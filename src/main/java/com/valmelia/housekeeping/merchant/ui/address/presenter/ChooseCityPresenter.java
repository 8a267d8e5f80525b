/*
 * Loads the bundled city list for ChooseCityActivity off the main thread. selectCity starts a
 * CityReaderAsyncTask, which reads city.json from the assets and parses it with Gson into
 * CityData. Each initial-letter group is flattened into City entries that carry that group's
 * initial as their letter, and only names containing the keyword are kept. The finished list is
 * handed back on the main thread through onGetCitySuccess.
 */
package com.valmelia.housekeeping.merchant.ui.address.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.City;
import com.valmelia.housekeeping.merchant.bean.CityData;
import com.valmelia.housekeeping.merchant.ui.address.ChooseCityActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市P
 */
public class ChooseCityPresenter extends BasePresenter {
    /**
     * Used both to reach the assets and to deliver results, so the task works against this
     * activity.
     */
    private ChooseCityActivity mView;

    public ChooseCityPresenter(ChooseCityActivity mView) {
        this.mView = mView;
    }

    /**
     * 查询城市...
     *
     * @param keyword 关键字
     */
    public void selectCity(String keyword) {
        // Each call runs a new task, because an AsyncTask instance can be executed only once.
        CityReaderAsyncTask cityReaderAsyncTask = new CityReaderAsyncTask();
        cityReaderAsyncTask.execute(keyword);
    }

    /**
     * Json异步读取任务
     */
    private class CityReaderAsyncTask extends AsyncTask<Object, Void, List<City>> {
        @Override
        protected List<City> doInBackground(Object... strings) {
            // The single execute argument; a null or empty keyword keeps every city.
            String keyword = (String) strings[0];
            List<City> cityList = new ArrayList<>();
            InputStream input = null;
            try {
                input = mView.getResources().getAssets().open("city.json");
                // The buffer is sized from available() and filled by one read, then decoded as
                // UTF-8.
                int size = input.available();
                byte[] buffer = new byte[size];
                input.read(buffer);
                String text = new String(buffer, StandardCharsets.UTF_8);
                Gson gson = new Gson();
                CityData cityData = gson.fromJson(text, CityData.class);
                for (int i = 0; i < cityData.getCity().size(); i++) {
                    for (int j = 0; j < cityData.getCity().get(i).getList().size(); j++) {
                        if (!TextUtils.isEmpty(keyword)) {
                            // Plain substring match: a two-character keyword keeps every name that
                            // contains those characters in that order.
                            if (cityData.getCity().get(i).getList().get(j).getName().contains(keyword)) {
                                City city = new City();
                                city.setLetter(cityData.getCity().get(i).getInitial());
                                city.setName(cityData.getCity().get(i).getList().get(j).getName());
                                cityList.add(city);
                            }
                        } else {
                            City city = new City();
                            city.setLetter(cityData.getCity().get(i).getInitial());
                            city.setName(cityData.getCity().get(i).getList().get(j).getName());
                            cityList.add(city);
                        }
                    }
                }
            } catch (Exception e) {
                //do nothing
            } finally {
                try {
                    input.close();
                } catch (IOException e) {
                    //do nothing
                }
            }
            // Exceptions while reading or parsing are swallowed, so the list holds whatever was
            // collected before a failure, possibly nothing.
            return cityList;
        }

        @Override
        protected void onPostExecute(List<City> cityList) {
            super.onPostExecute(cityList);
            // onPostExecute runs on the main thread, so the view can update its list directly.
            mView.onGetCitySuccess(cityList);
        }
    }
}
