/*
 * Holds one search hit as an id and a ClientSearchResultType, which Gson matches from the Type key
 * by constant name; an unmatched name leaves Type null.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ClientSearchResultType;

public class ClientSearchResult {

    @Expose
    @SerializedName("ID")
    private int ID;
    @Expose
    @SerializedName("Type")
    private ClientSearchResultType Type;

    public int getID() {
        return ID;
    }

    public ClientSearchResultType getType() {
        return Type;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setType(ClientSearchResultType type) {
        Type = type;
    }
}
