/*
 * Wraps a list of CityLetter entries; getCity returns null until setCity is called.
 */
package com.valmelia.housekeeping.merchant.bean;

import java.util.List;

public class CityData {
    private List<CityLetter> city ;

    public void setCity(List<CityLetter> city) {
        this.city = city;
    }

    public List<CityLetter> getCity() {
        return city;
    }

}
