/*
 * Login reply. Gson reads the single "data" object into a LoginResult, alongside the inherited
 * error fields.
 */
package ir.renvatro.zibasho.serverapi.responcebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.model.LoginResult;

public class ResponceBodyLoginResult extends ResponceBodyBase{

    /**
     * Here "data" is one object, not an array; it is null when the server omits it.
     */
    @SerializedName("data")
    @Expose
    private LoginResult loginResult;

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }
}
