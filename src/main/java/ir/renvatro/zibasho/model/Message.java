/*
 * Gson-mapped record of one message: ID, title, body, a creation time held as a long and a read
 * flag. It only stores values; any formatting of the time or the text happens elsewhere.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @Expose
    @SerializedName("Body")
    private String body;
    @Expose
    @SerializedName("CreateDateTime")
    private long createDateTime;
    /**
     * The field is named isRead, but the accessors are isRead() and setRead(), following the
     * JavaBean boolean style.
     */
    @Expose
    @SerializedName("IsRead")
    private boolean isRead;
    @Expose
    @SerializedName("MessageID")
    private int messageID;
    @Expose
    @SerializedName("Title")
    private String title;

    public String getBody() {
        return body;
    }

    /**
     * Returned exactly as the JSON number arrived; no unit or time-zone conversion happens here.
     */
    public long getCreateDateTime() {
        return createDateTime;
    }

    public boolean isRead() {
        return isRead;
    }

    public int getMessageID() {
        return messageID;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
