// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeSearch. AMap's geocoder can't be
// reached here, so a name is looked up in the stand-in place list (com.amap.api.standin.Places): a
// city or district name gives its first place (each city's first place is its centre), otherwise
// the first place whose name, then address, contains it. Answers on the main looper, code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    private static final int CODE_SUCCESS = 1000;

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        ServiceSettings.checkPrivacy();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final GeocodeResult result = new GeocodeResult(geocode(query));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private static List<GeocodeAddress> geocode(GeocodeQuery query) {
        String name = query.locationName.trim();
        List<Places.Place> candidates = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            if (query.city == null || query.city.isEmpty() || place.inCity(query.city)) {
                candidates.add(place);
            }
        }
        Places.Place match = null;
        for (Places.Place place : candidates) {
            if (place.inCity(name) || place.district.equals(name)) {
                match = place;
                break;
            }
        }
        for (int i = 0; match == null && i < candidates.size(); i++) {
            if (candidates.get(i).name.contains(name)) {
                match = candidates.get(i);
            }
        }
        for (int i = 0; match == null && i < candidates.size(); i++) {
            if (candidates.get(i).fullAddress().contains(name)) {
                match = candidates.get(i);
            }
        }
        List<GeocodeAddress> addresses = new ArrayList<>();
        if (match != null) {
            addresses.add(new GeocodeAddress(new LatLonPoint(match.latitude, match.longitude)));
        }
        return addresses;
    }
}
