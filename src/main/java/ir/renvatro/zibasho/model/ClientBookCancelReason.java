/*
 * Holds one reason a client can give for cancelling a booking, parsed by Gson: its id, a title and
 * a multi-language title, with plain accessors.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientBookCancelReason {

    @Expose
    @SerializedName("ClientBookCancelReasonID")
    private int ClientBookCancelReasonID;
    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Stored as one string exactly as received; nothing here picks a language out of it.
     */
    @Expose
    @SerializedName("TitleMultiLanguage")
    private String titleMultiLanguage;

    public int getClientBookCancelReasonID() {
        return ClientBookCancelReasonID;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleMultiLanguage() {
        return titleMultiLanguage;
    }

    public void setClientBookCancelReasonID(int clientBookCancelReasonID) {
        ClientBookCancelReasonID = clientBookCancelReasonID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleMultiLanguage(String titleMultiLanguage) {
        this.titleMultiLanguage = titleMultiLanguage;
    }
}
