/*
 * Gson-mapped province with a name and a numeric ID, each bound to its JSON key through
 * @SerializedName.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Province {

    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("ProvinceID")
    private int ProvinceID;

    public String getName() {
        return Name;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProvinceID(int provinceID) {
        ProvinceID = provinceID;
    }
}
