// Stand-in for AMap search's com.amap.api.services.poisearch.PoiSearch. AMap's search server can't
// be reached here, so it searches the stand-in place list (com.amap.api.standin.Places): by keyword
// (in the name or the address; empty: any), by category and city when the query names them, and
// within the bound's circle, nearest first. It answers one page on the main looper, code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;
    private static final double EARTH_RADIUS_METRES = 6371000;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        /**
         * @param query keyword, empty for any
         * @param ctgr  category, empty for any
         * @param city  city name (北京 or 北京市), empty for the whole country
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle around a centre, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        ServiceSettings.checkPrivacy();
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            if (!isEmpty(query.query) && !place.name.contains(query.query) && !place.fullAddress().contains(query.query)) {
                continue;
            }
            if (!isEmpty(query.ctgr) && !place.type.contains(query.ctgr)) {
                continue;
            }
            if (!isEmpty(query.city) && !place.inCity(query.city)) {
                continue;
            }
            PoiItem item = new PoiItem(new LatLonPoint(place.latitude, place.longitude), place.name, place.street);
            item.setProvinceName(place.province);
            item.setCityName(place.city);
            item.setAdName(place.district);
            if (bound != null) {
                double distance = distance(bound.center, place.latitude, place.longitude);
                if (distance > bound.radiusInMeters) {
                    continue;
                }
                item.setDistance((int) Math.round(distance));
                item.setDirection(direction(bound.center, place.latitude, place.longitude));
            }
            found.add(item);
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new ArrayList<>(found.subList(from, to));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint from, double latitude, double longitude) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude - from.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** One of eight compass directions from the centre to the place; empty at the centre itself. */
    private static String direction(LatLonPoint from, double latitude, double longitude) {
        double north = latitude - from.getLatitude();
        double east = (longitude - from.getLongitude()) * Math.cos(Math.toRadians(from.getLatitude()));
        if (north == 0 && east == 0) {
            return "";
        }
        double bearing = (Math.toDegrees(Math.atan2(east, north)) + 360) % 360;
        return DIRECTIONS[(int) Math.round(bearing / 45) % 8];
    }
}
