/*
 * Gson-mapped reply to a login: the client ID, a token, first and last name, a profile picture
 * path, a wallet balance, an Android build version number and three lists of favourite IDs.
 * Besides plain accessors, two methods derive display values. One builds a full name, which needs
 * a Context only to reach a string resource. The other turns the picture path into a URL.
 */
package ir.renvatro.zibasho.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.resource.Config;

import java.util.List;

public class LoginResult {
    /**
     * Received as a plain int and stored without comparison or checks here.
     */
    @Expose
    @SerializedName("AndroidBuildVersion")
    private int AndroidBuildVersion;
    @Expose
    @SerializedName("ClientID")
    private int ClientID;
    /**
     * This and the next two lists hold Integer IDs exactly as sent. A list is null when its key is
     * missing from the JSON.
     */
    @Expose
    @SerializedName("FavoriteOffices")
    private List<Integer> favoriteOffices;
    @Expose
    @SerializedName("FavoriteProviders")
    private List<Integer> favoriteProviders;
    @Expose
    @SerializedName("FavoriteServices")
    private List<Integer> favoriteServices;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("ProfilePicturePath")
    private String ProfilePicturePath;
    /**
     * Stored and returned as received; nothing in this class encodes or checks it.
     */
    @Expose
    @SerializedName("Token")
    private String token;
    @Expose
    @SerializedName("WalletBalance")
    private double WalletBalance;

    public int getAndroidBuildVersion() {
        return AndroidBuildVersion;
    }

    public int getClientID() {
        return ClientID;
    }

    public List<Integer> getFavoriteOffices() {
        return favoriteOffices;
    }

    public List<Integer> getFavoriteProviders() {
        return favoriteProviders;
    }

    public List<Integer> getFavoriteServices() {
        return favoriteServices;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Chooses among four cases. When both names are null it uses R.string.withoutName, which is
     * the only use of the context. When one is null it uses the other alone. Otherwise it joins
     * them with one space, so "X" and "Y" give "X Y". An empty string counts as a name, so "" and
     * "Y" give " Y".
     */
    public String getFullName(Context context) {
        String fullName;
        if (this.firstName == null && this.lastName == null) {
            fullName = context.getResources().getString(R.string.withoutName);
        } else if (firstName == null) {
            fullName = lastName;
        } else if (lastName == null) {
            fullName = firstName;
        } else {
            fullName = firstName + " " + lastName;
        }
        return fullName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePicturePath() {
        return ProfilePicturePath;
    }

    /**
     * Only null is tested: null returns an empty string, while an empty path returns
     * Config.imageBaseUrl by itself.
     */
    public String getProfilePictureURL() {
        if (ProfilePicturePath != null) {
            return Config.imageBaseUrl + ProfilePicturePath;
        } else {
            return "";
        }
    }

    public String getToken() {
        return token;
    }

    public double getWalletBalance() {
        return WalletBalance;
    }

    public void setAndroidBuildVersion(int androidBuildVersion) {
        AndroidBuildVersion = androidBuildVersion;
    }

    public void setClientID(int clientID) {
        ClientID = clientID;
    }

    public void setFavoriteOffices(List<Integer> favoriteOffices) {
        this.favoriteOffices = favoriteOffices;
    }

    public void setFavoriteProviders(List<Integer> favoriteProviders) {
        this.favoriteProviders = favoriteProviders;
    }

    public void setFavoriteServices(List<Integer> favoriteServices) {
        this.favoriteServices = favoriteServices;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProfilePicturePath(String profilePicturePath) {
        ProfilePicturePath = profilePicturePath;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWalletBalance(double walletBalance) {
        WalletBalance = walletBalance;
    }
}
