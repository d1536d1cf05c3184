// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): a fix with its address
// parts (null where unknown).
package com.baidu.location;

/**
 * Unlike the SDK's BDLocation, it holds only the coordinates and address parts, with no location
 * type or error code, and its values can be set only from inside this package.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String adCode;
    private String town;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    void setAddress(String addrStr, String country, String province, String city, String district, String street, String adCode, String town) {
        this.addrStr = addrStr;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.adCode = adCode;
        this.town = town;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTown() {
        return town;
    }
}
