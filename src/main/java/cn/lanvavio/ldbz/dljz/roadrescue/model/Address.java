/*
 * Carries the result of an address pick between screens as JSON under KEY. It holds city and area
 * values, each with a name, plus a detail line; getLocation builds the display text from the names
 * and the detail line only.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 地址选择结果（城市、区县、详细地址）
 */
public class Address {

    /**
     * 地址选择页返回结果的 Intent extra 键（值为 Address 的 JSON）
     */
    public static final String KEY = "ADDRESS_KEY";

    /**
     * city and area are not used by getLocation; only cityName and areaName appear in the combined
     * text.
     */
    private String city;
    private String cityName;
    private String area;
    private String areaName;
    private String address;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 完整地点：城市 + 区县 + 详细地址
     */
    public String getLocation() {
        // Joins with no separators and skips nulls: cityName "A", a null areaName and address "B"
        // give "AB", and all three null give "".
        StringBuilder location = new StringBuilder();
        if (cityName != null) {
            location.append(cityName);
        }
        if (areaName != null) {
            location.append(areaName);
        }
        if (address != null) {
            location.append(address);
        }
        return location.toString();
    }
}
