/*
 * Gson fills this common part of every server reply. The error flag, error number and error object
 * sit beside each subclass's own "data" field, so a caller can check isHasError before reading the
 * payload.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponceBodyBase {

    @SerializedName("errorNumber")
    @Expose
    private int errorNumber;

    @SerializedName("error")
    @Expose
    private ir.renvatro.zibasho.model.Error error;


    /**
     * If the reply has no "hasError" key, Gson leaves this at false, which looks the same as a
     * success.
     */
    @SerializedName("hasError")
    @Expose
    private boolean hasError;

    /**
     * @return server error
     */
    public ir.renvatro.zibasho.model.Error getError() {
        return error;
    }

    /***
     * @return error number in server
     */
    public int getErrorNumber() {
        return errorNumber;
    }

    /***
     * @return is has error ot not
     */
    public boolean isHasError() {
        return hasError;
    }

    public void setError(ir.renvatro.zibasho.model.Error error) {
        this.error = error;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }
}
