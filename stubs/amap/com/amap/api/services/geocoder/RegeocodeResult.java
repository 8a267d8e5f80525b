// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeResult: the answer to a reverse
// geocode. The app makes none (it only implements the listener method that receives one), so this
// type has no members.
package com.amap.api.services.geocoder;

public final class RegeocodeResult {

    private RegeocodeResult() {
    }
}
