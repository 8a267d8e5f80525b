// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeQuery: a place name to look up,
// optionally within a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    final String locationName;
    final String city;

    /**
     * @param locationName a city, district, place name or address
     * @param city         city to look in; null or empty for the whole country
     */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
