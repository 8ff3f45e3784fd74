/*
 * Gson reads one Book from the "data" key of the reply, next to whatever the ResponceBodyBase
 * superclass maps, and getBook returns it unchanged.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Book;

public class ResponceBodyGetBookByBookID extends ResponceBodyBase {

    /**
     * A single book under "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private Book book;

    public Book getBook() {
        return book;
    }
}
