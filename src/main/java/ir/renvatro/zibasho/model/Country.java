/*
 * Holds a country record parsed by Gson: id, name, the Abbrivation text and telephone code, with
 * plain accessors.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @Expose
    @SerializedName("CountryID")
    private int CountryID;
    @Expose
    @SerializedName("Name")
    private String Name;
    /**
     * The JSON key and the accessors keep the spelling Abbrivation, so a key spelled any other way
     * is not read and the field stays null.
     */
    @Expose
    @SerializedName("Abbrivation")
    private String Abbrivation;
    @Expose
    @SerializedName("PhoneCode")
    private String PhoneCode;

    public String getAbbrivation() {
        return Abbrivation;
    }

    public int getCountryID() {
        return CountryID;
    }

    public String getName() {
        return Name;
    }

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setAbbrivation(String abbrivation) {
        Abbrivation = abbrivation;
    }

    public void setCountryID(int countryID) {
        CountryID = countryID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoneCode(String phoneCode) {
        PhoneCode = phoneCode;
    }
}
