/*
 * Request body for the GetClientWalletTransactions service: a client id, sort and filter codes, a
 * starting row and a record count. Each value is written under a p-numbered JSON key. The
 * constructor sets the inherited serviceNumber. The setters copy values straight into the fields,
 * so every field holds either the caller's value or the default 0.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetClientWalletTransactions extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int clientID;

    /**
     * Its key is p3 here but p4 in the client messages body, so each class must keep its own key
     * numbering when fields are added or moved.
     */
    @Expose
    @SerializedName("p3")
    private int filterType;

    @Expose
    @SerializedName("p5")
    private int recordCount;

    @Expose
    @SerializedName("p2")
    private int sortType;

    @Expose
    @SerializedName("p4")
    private int startRowIndex;

    public RequestBodyGetClientWalletTransactions() {
        serviceNumber = ServerAPIService.GetClientWalletTransactions.getValue();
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

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
    }
}
