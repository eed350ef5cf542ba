/*
 * Turns a JSON array of cities into one flat list in which each city contributes a title entry
 * followed by its offices. parse builds the title from the city's name and parses the nested
 * office list with fastjson into more Office objects. It then links each of those back to its
 * title through titleOffice. Callers tell rows apart with isTitle and reach a row's city through
 * its title.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Office {
    private String cityName;
    private String addressName;
    private String addressDetail;
    private String addressPhone;
    private boolean isTitle;
    private Office titleOffice;

    /**
     * Input order is kept. For city A with offices a1 and a2 and city B with none, the result is
     * [A, a1, a2, B]. A null array gives an empty list.
     */
    public static List<Office> parse(JSONArray officeJsonArray) {
        List<Office> offices = new ArrayList<>();
        if (officeJsonArray != null) {
            int size = officeJsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject cityJson = officeJsonArray.getJSONObject(i);
                Office title = new Office();
                title.setCityName(cityJson.getString("cityName"));
                offices.add(title);
                // The nested list comes as a JSON string under addressDetailVOList, so it is
                // parsed on its own; fastjson returns null when that value is absent.
                List<Office> subOffices = JSONArray.parseArray(cityJson.getString("addressDetailVOList"), Office.class);
                if (subOffices == null) { // a city without offices yet
                    continue;
                }
                for (Office subOffice : subOffices) {
                    subOffice.setTitleOffice(title);
                }
                offices.addAll(subOffices);
            }

        }
        return offices;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Setting a city name also marks the object as a title, so a non-title row that needs a city
     * must call setTitle(false) after this.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
        this.isTitle = true;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public Office getTitleOffice() {
        return titleOffice;
    }

    public void setTitleOffice(Office titleOffice) {
        this.titleOffice = titleOffice;
    }
}
