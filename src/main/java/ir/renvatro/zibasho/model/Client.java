/*
 * Models a user account parsed by Gson, with name, contact details, wallet balance, profile
 * picture path, unique code and grade. Besides plain accessors it builds two display values. The
 * first is a full name that falls back to a string resource when no name is set. The second is a
 * picture URL formed by prefixing Config.imageBaseUrl to the stored path.
 */
package ir.renvatro.zibasho.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.resource.Config;

public class Client {

    @Expose
    @SerializedName("ClientID")
    private int ClientID;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("MobileNumber")
    private String MobileNumber;
    @Expose
    @SerializedName("Email")
    private String Email;
    /**
     * Balance exactly as sent; the setter replaces it outright, with no arithmetic.
     */
    @Expose
    @SerializedName("WalletBalance")
    private double WalletBalance;
    @Expose
    @SerializedName("ProfilePicturePath")
    private String ProfilePicturePath;
    @Expose
    @SerializedName("UniqueCode")
    private String UniqueCode;
    @Expose
    @SerializedName("Grade")
    private int Grade;

    public int getClientID() {
        return ClientID;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Chooses by which names are null: both null gives the R.string.withoutName text, one null
     * gives the other alone, and both set gives "first last". Empty strings count as set, so an
     * empty first name with last name "B" gives " B". The context is only used, and so only needs
     * to be non-null, when both names are null.
     */
    public String getFullName(Context context) {
        String fullText;
        if (firstName == null && lastName == null) {
            fullText = context.getResources().getString(R.string.withoutName);
        } else if (firstName == null) {
            fullText = lastName;
        } else if (lastName == null) {
            fullText = firstName;
        } else {
            fullText = firstName + " " + lastName;
        }
        return fullText;
    }

    public int getGrade() {
        return Grade;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getProfilePicturePath() {
        return ProfilePicturePath;
    }

    /**
     * Returns an empty string rather than null when no path is stored. Otherwise it is plain
     * concatenation, so any slash between base URL and path must already be present in one of
     * them.
     */
    public String getProfilePictureURL() {
        return ProfilePicturePath != null ? Config.imageBaseUrl + ProfilePicturePath : "";
    }

    public String getUniqueCode() {
        return UniqueCode;
    }

    public double getWalletBalance() {
        return WalletBalance;
    }

    public void setClientID(int clientID) {
        ClientID = clientID;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setProfilePicturePath(String profilePicturePath) {
        ProfilePicturePath = profilePicturePath;
    }

    public void setUniqueCode(String uniqueCode) {
        UniqueCode = uniqueCode;
    }

    public void setWalletBalance(double walletBalance) {
        WalletBalance = walletBalance;
    }
}
