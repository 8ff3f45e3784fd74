/*
 * Request body for LoginByVerifyCode. It sends phone number, verify code, platform type, app
 * version, device ID and device name as p1 to p6. The constructor sets the service code, and
 * setters fill each parameter before Gson serializes it.
 */
package ir.renvatro.zibasho.serverapi.requestbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.ServerAPIService;

public class RequestBodyLoginByVerifyCode extends RequestBodyBase {
    @Expose
    @SerializedName("p4")
    private String appVersion;
    @Expose
    @SerializedName("p5")
    private String deviceID;
    @Expose
    @SerializedName("p6")
    private String deviceName;
    /**
     * Kept as a String, so its exact text, including any leading zeros or a plus sign, is sent
     * unchanged.
     */
    @Expose
    @SerializedName("p1")
    private String phoneNumber;
    @Expose
    @SerializedName("p3")
    private int platformType;
    /**
     * Also a String, so a code such as "0123" is sent as "0123" rather than being turned into the
     * number 123.
     */
    @Expose
    @SerializedName("p2")
    private String verifyCode;


    public RequestBodyLoginByVerifyCode() {
        this.serviceNumber = ServerAPIService.LoginByVerifyCode.getValue();
    }

    /**
     * Only the phone number and code have getters; the device and version fields are write-only
     * here.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
