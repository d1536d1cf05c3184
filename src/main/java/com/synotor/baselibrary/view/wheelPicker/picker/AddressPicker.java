/*
 * Shows linked province, city and county wheels over a list of Province beans, where each level's
 * entries come from the one selected above it. Three index fields hold the selection:
 * setSelectedItem seeds them by name before show, the wheel listeners update them as the user
 * scrolls, and onSubmit reads them to pick the beans. Changing a province refills cities and
 * counties, and changing a city refills counties, each starting at its first entry. The cities and
 * counties helpers turn out-of-range indexes and null lists into empty lists so every level copes
 * with gaps in the data.
 */
package com.synotor.baselibrary.view.wheelPicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.synotor.ftz.bean.BaiDuAddressBean.DistrictsBeanXXX.Province;
import com.synotor.ftz.bean.BaiDuAddressBean.DistrictsBeanXXX.Province.City;
import com.synotor.ftz.bean.BaiDuAddressBean.DistrictsBeanXXX.Province.City.County;

import java.util.Collections;
import java.util.List;

/**
 * 省、市、区县三列联动的地址选择框
 */
public class AddressPicker extends WheelPicker {

    private final List<Province> provinces;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private OnAddressPickListener onAddressPickListener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        // A null list is treated as empty, which shows one blank province and makes submit report
        // nothing.
        this.provinces = provinces == null ? Collections.<Province>emptyList() : provinces;
    }

    /**
     * 按名称预先选中省、市、区县；找不到的一级选第一项
     */
    public void setSelectedItem(String province, String city, String county) {
        // Must run before show, since makeWheels reads these indexes; an unknown name falls back
        // to 0, and the lower levels are then searched in that fallback's lists.
        provinceIndex = Math.max(0, indexOfProvince(province));
        cityIndex = Math.max(0, indexOfCity(cities(provinceIndex), city));
        countyIndex = Math.max(0, indexOfCounty(counties(provinceIndex, cityIndex), county));
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    protected NumberPicker[] makeWheels() {
        provinceWheel = new NumberPicker(context);
        cityWheel = new NumberPicker(context);
        countyWheel = new NumberPicker(context);
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getAreaName();
        }
        // The indexes are not reset between shows, so reopening the picker starts at the last
        // scrolled position.
        setValues(provinceWheel, names, provinceIndex);
        fillCities();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                // The lower levels go back to their first entries because the old indexes referred
                // to another province's lists.
                cityIndex = 0;
                countyIndex = 0;
                fillCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                countyIndex = 0;
                fillCounties();
            }
        });
        countyWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                countyIndex = newVal;
            }
        });
        return new NumberPicker[]{provinceWheel, cityWheel, countyWheel};
    }

    private void fillCities() {
        List<City> cities = cities(provinceIndex);
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        setValues(cityWheel, names, cityIndex);
        // Refilling cities always cascades into counties so the third wheel matches the new city.
        fillCounties();
    }

    private void fillCounties() {
        List<County> counties = counties(provinceIndex, cityIndex);
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
        }
        // An empty county list shows as one blank entry through setValues.
        setValues(countyWheel, names, countyIndex);
    }

    @Override
    protected void onSubmit(View submitView) {
        // With no listener or no provinces there is nothing to report; the indexes come from the
        // fields the listeners keep, not from the wheels.
        if (onAddressPickListener == null || provinces.isEmpty()) {
            return;
        }
        Province province = provinces.get(provinceIndex);
        List<City> cities = cities(provinceIndex);
        // A province without cities, or a city without counties, is reported with null for that
        // level.
        City city = cities.isEmpty() ? null : cities.get(cityIndex);
        List<County> counties = counties(provinceIndex, cityIndex);
        County county = counties.isEmpty() ? null : counties.get(countyIndex);
        onAddressPickListener.onAddressPicked(province, city, county);
    }

    private List<City> cities(int province) {
        // An out-of-range index and a null city list both yield an empty list, so callers need
        // only an isEmpty check.
        if (province >= provinces.size() || provinces.get(province).getCities() == null) {
            return Collections.emptyList();
        }
        return provinces.get(province).getCities();
    }

    private List<County> counties(int province, int city) {
        List<City> cities = cities(province);
        if (city >= cities.size() || cities.get(city).getCounties() == null) {
            return Collections.emptyList();
        }
        return cities.get(city).getCounties();
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < provinces.size(); i++) {
            // Names are matched exactly, the first match wins, and a null area name never matches.
            if (provinces.get(i).getAreaName() != null && provinces.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfCity(List<City> cities, String name) {
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getAreaName() != null && cities.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfCounty(List<County> counties, String name) {
        for (int i = 0; i < counties.size(); i++) {
            if (counties.get(i).getAreaName() != null && counties.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
