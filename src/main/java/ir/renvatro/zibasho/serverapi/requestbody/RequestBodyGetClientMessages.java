/*
 * Request body for the GetClientMessages service: a client id, free search text, sort and filter
 * codes, a starting row and a record count. Each value goes under its own p-numbered JSON key. The
 * constructor sets the inherited serviceNumber, and the setters store every value as given.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetClientMessages extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int clientID;

    /**
     * An integer code kept unchecked, like sortType at p3; the default 0 is stored the same way as
     * any value set explicitly.
     */
    @Expose
    @SerializedName("p4")
    private int filterType;

    @Expose
    @SerializedName("p6")
    private int recordCount;

    /**
     * The only String field here; it stays null until setSearchText runs, and an empty string is
     * stored just as given.
     */
    @Expose
    @SerializedName("p2")
    private String searchText;

    @Expose
    @SerializedName("p3")
    private int sortType;

    @Expose
    @SerializedName("p5")
    private int startRowIndex;

    public RequestBodyGetClientMessages() {
        serviceNumber = ServerAPIService.GetClientMessages.getValue();
    }

    public int getClientID() {
        return clientID;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public String getSearchText() {
        return searchText;
    }

    public int getSortType() {
        return sortType;
    }

    public int getStartRowIndex() {
        return startRowIndex;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
    }
}
