/*
 * Read-only Gson model: there are only getters, so every value comes from deserialization, and a
 * list is null when its key is missing. A province's counties are reached through getCities and
 * then getCounties on each city.
 */
package com.synotor.ftz.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 行政区划（GetMapBaiduRegion 的 Result）：districts 为国家一级，每级的下级区划同在 "districts" 中：
 * 国家 → 省 → 市 → 区县，每项有 "code" 与 "name"。
 */
public class BaiDuAddressBean implements Serializable {
    private List<DistrictsBeanXXX> districts;

    public List<DistrictsBeanXXX> getDistricts() {
        return districts;
    }

    public static class DistrictsBeanXXX implements Serializable {
        /**
         * SerializedName lets each level give its child list a level-specific field name while the
         * JSON key stays the same at every level.
         */
        @SerializedName("districts")
        private List<Province> provinces;

        public List<Province> getProvinces() {
            return provinces;
        }

        public static class Province implements Serializable {
            private String code;
            /**
             * JSON "name" fills areaName; City and County repeat the same mapping.
             */
            @SerializedName("name")
            private String areaName;
            /**
             * Null when a province's JSON has no "districts" key, so callers must check it before
             * iterating.
             */
            @SerializedName("districts")
            private List<City> cities;

            public String getCode() {
                return code;
            }

            public String getAreaName() {
                return areaName;
            }

            public List<City> getCities() {
                return cities;
            }

            public static class City implements Serializable {
                private String code;
                @SerializedName("name")
                private String areaName;
                @SerializedName("districts")
                private List<County> counties;

                public String getCode() {
                    return code;
                }

                public String getAreaName() {
                    return areaName;
                }

                public List<County> getCounties() {
                    return counties;
                }

                /**
                 * Deepest level with no "districts" mapping, so any children in the JSON at this
                 * level are dropped by Gson.
                 */
                public static class County implements Serializable {
                    private String code;
                    @SerializedName("name")
                    private String areaName;

                    public String getCode() {
                        return code;
                    }

                    public String getAreaName() {
                        return areaName;
                    }
                }
            }
        }
    }
}
