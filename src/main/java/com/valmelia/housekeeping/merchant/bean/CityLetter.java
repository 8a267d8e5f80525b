package com.valmelia.housekeeping.merchant.bean;

import java.util.List;

/**
 * One group of city.json: the cities whose names start with initial,
 * {"initial":"B","list":[{"name":"北京"},...]}.
 */
public class CityLetter {
    private String initial;
    private List<City> list;

    public String getInitial() {
        return initial;
    }

    public List<City> getList() {
        return list;
    }
}
