/*
 * Request body for the GetClientBooks service, made of a client id plus a book status, sort field,
 * starting row and record count. Each value is sent under its own p-numbered JSON key. The
 * constructor sets the inherited serviceNumber, and the setters pass values through without any
 * checks.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetClientBooks extends RequestBodyBase {

    /**
     * A plain int code; any value, including the default 0, is stored exactly as passed.
     */
    @Expose
    @SerializedName("p2")
    private int bookStatus;

    @Expose
    @SerializedName("p1")
    private int clientID;

    @Expose
    @SerializedName("p5")
    private int recordCount;

    /**
     * Named sortField here, where the other sorted bodies in this package use sortType for their
     * sort value.
     */
    @Expose
    @SerializedName("p3")
    private int sortField;

    @Expose
    @SerializedName("p4")
    private int startRowIndex;

    public RequestBodyGetClientBooks() {
        serviceNumber = ServerAPIService.GetClientBooks.getValue();
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public int getClientID() {
        return clientID;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getSortField() {
        return sortField;
    }

    public int getStartRowIndex() {
        return startRowIndex;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setSortField(int sortField) {
        this.sortField = sortField;
    }

    public void setStartRowIndex(int startRowIndex) {
        this.startRowIndex = startRowIndex;
    }
}
