/*
 * Request body for LoginByClientID. It carries a client ID, platform type, app version, device ID
 * and device name as p1 to p5. The constructor sets the service code. Callers fill each field
 * through setters, and Gson reads the fields directly when serializing.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

/**
 * Only setters are exposed, so the values can be written but are read back only by serialization.
 */
public class RequestBodyLoginByClientID extends RequestBodyBase {
    @Expose
    @SerializedName("p3")
    private String appVersion;
    @Expose
    @SerializedName("p1")
    private int clientID;
    /**
     * The String fields stay null until their setters are called, while the two ints default to 0.
     */
    @Expose
    @SerializedName("p4")
    private String deviceID;
    @Expose
    @SerializedName("p5")
    private String deviceName;
    @Expose
    @SerializedName("p2")
    private int platformType;


    public RequestBodyLoginByClientID() {
        this.serviceNumber = ServerAPIService.LoginByClientID.getValue();
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
