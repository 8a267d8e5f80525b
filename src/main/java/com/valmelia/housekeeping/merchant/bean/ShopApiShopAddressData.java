package com.valmelia.housekeeping.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务点 of one city (shop/address, shop/areaList): the city and its service points. Serializable
 * because ShopApiShopInfoData holds a list of them; Address travels alone as an Intent extra.
 */
public class ShopApiShopAddressData implements Serializable {
    private String city;
    private List<Address> addressList;

    public String getCity() {
        return city;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    /**
     * One service point. serviceRange is in metres; status 0 under review, 1 approved, 2 refused
     * (remark holds the reason). checked is the pick state on the technician area screen and is
     * not sent by the server.
     */
    public static class Address implements Serializable {
        private Integer id;
        private String province;
        private String city;
        private String district;
        private String detail;
        private double lat;
        private double lng;
        private int serviceRange;
        private int status;
        private String remark;
        private int shopId;
        private boolean checked;

        public Integer getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getServiceRange() {
            return serviceRange;
        }

        public void setServiceRange(int serviceRange) {
            this.serviceRange = serviceRange;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
