/*
 * Request body for the GetBookByBookID service carrying a single book id under JSON key p1. The
 * constructor sets serviceNumber, and an unset id reads 0.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyGetBookByBookID extends RequestBodyBase {

    @Expose
    @SerializedName("p1")
    private int bookID;

    public RequestBodyGetBookByBookID() {
        serviceNumber = ServerAPIService.GetBookByBookID.getValue();
    }

    public int getBookID() {
        return bookID;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }
}
