// Stand-in data for AMap (not an AMap class): the small place list that the location, place-search
// and geocode stand-ins answer from, in place of the device's position and AMap's search server.
package com.amap.api.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Places {

    /**
     * One place. For the municipalities the province is the city itself, as AMap names them.
     */
    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        /** Street address, without province, city and district (AMap's snippet). */
        public final String street;
        public final String type;
        public final double latitude;
        public final double longitude;

        Place(String name, String province, String city, String district, String street, String type,
              double latitude, double longitude) {
            this.name = name;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.type = type;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** Full address, e.g. 广东省广州市海珠区阅江西路222号 or 北京市东城区东长安街. */
        public String fullAddress() {
            return (province.equals(city) ? "" : province) + city + district + street;
        }

        /** True when the given city name (北京 or 北京市) is this place's city. */
        public boolean inCity(String cityName) {
            return cityKey(city).equals(cityKey(cityName));
        }
    }

    private static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            // The first place of each city is its centre.
            new Place("天安门广场", "北京市", "北京市", "东城区", "东长安街", "风景名胜", 39.903179, 116.397755),
            new Place("王府井百货大楼", "北京市", "北京市", "东城区", "王府井大街255号", "购物服务", 39.914346, 116.410845),
            new Place("国贸商城", "北京市", "北京市", "朝阳区", "建国门外大街1号", "购物服务", 39.909576, 116.459824),
            new Place("三里屯太古里", "北京市", "北京市", "朝阳区", "三里屯路19号", "购物服务", 39.935920, 116.454880),
            new Place("北京西站", "北京市", "北京市", "丰台区", "莲花池东路118号", "交通设施服务", 39.894870, 116.321590),
            new Place("颐和园", "北京市", "北京市", "海淀区", "新建宫门路19号", "风景名胜", 39.999982, 116.275475),
            new Place("中关村软件园", "北京市", "北京市", "海淀区", "东北旺西路8号", "商务住宅", 40.045560, 116.292860),

            new Place("人民广场", "上海市", "上海市", "黄浦区", "人民大道200号", "风景名胜", 31.230416, 121.473701),
            new Place("外滩", "上海市", "上海市", "黄浦区", "中山东一路", "风景名胜", 31.240018, 121.490317),
            new Place("东方明珠广播电视塔", "上海市", "上海市", "浦东新区", "世纪大道1号", "风景名胜", 31.239703, 121.499718),
            new Place("静安寺", "上海市", "上海市", "静安区", "南京西路1686号", "风景名胜", 31.223680, 121.445870),
            new Place("港汇恒隆广场", "上海市", "上海市", "徐汇区", "虹桥路1号", "购物服务", 31.194990, 121.437190),
            new Place("上海虹桥站", "上海市", "上海市", "闵行区", "申贵路1500号", "交通设施服务", 31.194092, 121.320146),

            new Place("花城广场", "广东省", "广州市", "天河区", "珠江新城花城大道", "风景名胜", 23.119240, 113.327500),
            new Place("广州塔", "广东省", "广州市", "海珠区", "阅江西路222号", "风景名胜", 23.106164, 113.324528),
            new Place("天河城", "广东省", "广州市", "天河区", "天河路208号", "购物服务", 23.132580, 113.323160),
            new Place("北京路步行街", "广东省", "广州市", "越秀区", "北京路", "购物服务", 23.125450, 113.269560),
            new Place("广州南站", "广东省", "广州市", "番禺区", "南站北路", "交通设施服务", 22.988490, 113.269390),

            new Place("深圳市民中心", "广东省", "深圳市", "福田区", "福中三路", "政府机构及社会团体", 22.543096, 114.057865),
            new Place("华强北商业街", "广东省", "深圳市", "福田区", "华强北路", "购物服务", 22.546980, 114.085960),
            new Place("世界之窗", "广东省", "深圳市", "南山区", "深南大道9037号", "风景名胜", 22.534720, 113.973880),
            new Place("深圳湾公园", "广东省", "深圳市", "南山区", "滨海大道", "风景名胜", 22.508780, 113.950710),
            new Place("深圳北站", "广东省", "深圳市", "龙华区", "致远中路28号", "交通设施服务", 22.609700, 114.029140),

            new Place("武林广场", "浙江省", "杭州市", "拱墅区", "武林广场1号", "风景名胜", 30.272470, 120.164300),
            new Place("西湖风景名胜区", "浙江省", "杭州市", "西湖区", "龙井路1号", "风景名胜", 30.242865, 120.148732),
            new Place("杭州东站", "浙江省", "杭州市", "上城区", "天城路1号", "交通设施服务", 30.291080, 120.212630),
            new Place("钱江新城市民中心", "浙江省", "杭州市", "上城区", "解放东路18号", "政府机构及社会团体", 30.245030, 120.210490),
            new Place("阿里巴巴西溪园区", "浙江省", "杭州市", "余杭区", "文一西路969号", "商务住宅", 30.279270, 120.026200)
    ));

    private Places() {
    }

    public static List<Place> all() {
        return new ArrayList<>(ALL);
    }

    /** The place with exactly this name, or null. */
    public static Place named(String name) {
        for (Place place : ALL) {
            if (place.name.equals(name)) {
                return place;
            }
        }
        return null;
    }

    /** 北京 and 北京市 name the same city. */
    private static String cityKey(String cityName) {
        String key = cityName.trim();
        return key.endsWith("市") ? key.substring(0, key.length() - 1) : key;
    }
}
