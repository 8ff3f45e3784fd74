/*
 * Holds one advanced-search hit read by Gson from the JSON keys ID, Title and Type, with setters
 * for building one by hand.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.AdvanceSearchResultType;

public class AdvanceSearchResult {

    @Expose
    @SerializedName("ID")
    private int ID;
    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * Gson fills this by matching the JSON text to an AdvanceSearchResultType constant name, not
     * by ordinal; an unmatched name leaves it null.
     */
    @Expose
    @SerializedName("Type")
    private AdvanceSearchResultType Type;

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public AdvanceSearchResultType getType() {
        return Type;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(AdvanceSearchResultType type) {
        Type = type;
    }
}
