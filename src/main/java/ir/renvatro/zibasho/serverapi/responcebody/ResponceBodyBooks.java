/*
 * Maps a reply that carries the client's books, on top of the base reply fields.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.Book;

import java.util.List;

public class ResponceBodyBooks extends ResponceBodyBase {

    /**
     * One page of the client's books from "data"; null when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Book> books;

    /**
     * Returns Gson's list directly, so check it for null before iterating.
     */
    public List<Book> getBooks() {
        return books;
    }
}
