package com.valmelia.housekeeping.merchant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付订单 (shopAccount/creterPayOrder): body is the Alipay order string, paySignMap the
 * parameters of a WeChat PayReq.
 */
public class ShopApiShopAccountCreterPayOrderData {
    private String body;
    private PaySignMap paySignMap;

    public String getBody() {
        return body;
    }

    public PaySignMap getPaySignMap() {
        return paySignMap;
    }

    /**
     * WeChat pay sign parameters, with the WeChat key names.
     */
    public static class PaySignMap {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * "package" is a Java keyword, so the field has another name and takes the key from the
         * annotation.
         */
        @SerializedName("package")
        private String packageValue;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackage() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
