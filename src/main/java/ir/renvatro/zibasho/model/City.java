/*
 * Holds a city record parsed by Gson: numeric id, name and telephone code, with plain accessors.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    @Expose
    @SerializedName("CityID")
    private int CityID;
    @Expose
    @SerializedName("Name")
    private String Name;
    /**
     * Kept as text, so whatever string the JSON carries is returned unchanged rather than as a
     * number.
     */
    @Expose
    @SerializedName("PhoneCode")
    private String PhoneCode;

    public int getCityID() {
        return CityID;
    }

    public String getName() {
        return Name;
    }

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoneCode(String phoneCode) {
        PhoneCode = phoneCode;
    }
}
