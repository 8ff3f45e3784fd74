/*
 * Wraps a failed server call together with a numeric error code and turns that code into a
 * localized message for the user. The constructor and the setter are package-private, so only code
 * in the serverapi package builds it around the cause and sets the number afterwards. getMessage
 * compares the number against the ServerErrorNumber constants in turn and loads the matching title
 * string through App.instance.
 */
package ir.renvatro.zibasho.serverapi;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.enums.ServerErrorNumber;

public class ServerAPIException extends Exception {
    /**
     * Stays 0 until setErrorNumber runs. A number that matches none of the nine constants falls
     * through to the INTERNET_ERROR text.
     */
    private int errorNumber;

    ServerAPIException(Throwable cause) {
        super(cause);
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    /**
     * Replaces the inherited message, so the cause's text is never returned. For example, with
     * errorNumber equal to ServerErrorNumber.Three.getValue(), the result is the string at
     * Three.getTitleResId().
     */
    @Override
    public String getMessage() {
        if (this.errorNumber == ServerErrorNumber.One.getValue()) {
            return App.instance.getResources().getString(ServerErrorNumber.One.getTitleResId());
        }
        if (this.errorNumber == ServerErrorNumber.Tow.getValue()) {
            return App.instance.getResources().getString(ServerErrorNumber.Tow.getTitleResId());
        }
        if (this.errorNumber == ServerErrorNumber.Three.getValue()) {
            return App.instance.getResources().getString(ServerErrorNumber.Three.getTitleResId());
        }
        if (this.errorNumber == ServerErrorNumber.Four.getValue()) {
            return App.instance.getResources().getString(ServerErrorNumber.Four.getTitleResId());
        }
        if (this.errorNumber == ServerErrorNumber.Five.getValue()) {
            return App.instance.getResources().getString(ServerErrorNumber.Five.getTitleResId());
        }
        if (this.errorNumber == ServerErrorNumber.Six.getValue()) {
            return App.instance.getResources().getString(ServerErrorNumber.Six.getTitleResId());
        }
        if (this.errorNumber == ServerErrorNumber.Seven.getValue()) {
            return App.instance.getResources().getString(ServerErrorNumber.Seven.getTitleResId());
        }
        if (this.errorNumber == ServerErrorNumber.Eight.getValue()) {
            return App.instance.getResources().getString(ServerErrorNumber.Eight.getTitleResId());
        }
        if (this.errorNumber == ServerErrorNumber.Nine.getValue()) {
            return App.instance.getResources().getString(ServerErrorNumber.Nine.getTitleResId());
        }
        return App.instance.getResources().getString(R.string.INTERNET_ERROR);
    }
}
