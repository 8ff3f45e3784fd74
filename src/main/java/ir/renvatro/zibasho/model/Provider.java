/*
 * Gson-mapped record of one provider: contact details, names, a profile picture path, rating
 * figures, a favourite flag, header pictures and a list of offices. Derived getters build a
 * display name, a picture URL and the first office. A static helper sums the duration of a list of
 * services.
 */
package ir.renvatro.zibasho.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.resource.Config;

import java.util.List;

public class Provider {

    /**
     * A float here, while Office keeps its average rate as a double.
     */
    @Expose
    @SerializedName("AverageRate")
    private float averageRate;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("HeaderPictures")
    private List<ProviderHeaderPicture> headerPictures;
    @Expose
    @SerializedName("IsFavorite")
    private boolean isFavorite;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * May be null or empty when the JSON has no offices; getOffice guards both cases.
     */
    @Expose
    @SerializedName("Offices")
    private List<Office> offices;
    @Expose
    @SerializedName("ProfilePicturePath")
    private String profilePicturePath;
    @Expose
    @SerializedName("ProviderID")
    private int providerID;
    @Expose
    @SerializedName("RateCount")
    private int rateCount;

    /**
     * Adds up getDurationMinute over the list in order. An empty list gives 0, and a null list
     * throws a NullPointerException. For example, services of 30 and 45 minutes give 75.
     */
    public static int servicesDuration(List<Service> services) {
        int duration = 0;
        for (int index = 0; index < services.size(); index++) {
            duration = duration + services.get(index).getDurationMinute();
        }
        return duration;
    }

    public float getAverageRate() {
        return averageRate;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Uses the same four cases as the login result. Both names null gives R.string.withoutName. A
     * single null name gives the other name. Otherwise the names are joined with one space, so "X"
     * and "Y" give "X Y".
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

    public List<ProviderHeaderPicture> getHeaderPictures() {
        return headerPictures;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Returns the first office in the list, or null when the list is null or empty, so callers
     * must handle a provider without an office.
     */
    public Office getOffice() {
        if (offices != null && offices.size() > 0) {
            return offices.get(0);
        }
        return null;
    }

    public List<Office> getOffices() {
        return offices;
    }

    public String getProfilePicturePath() {
        return profilePicturePath;
    }

    /**
     * Only null is tested: null gives an empty string, and any other path, even an empty one, is
     * appended to Config.imageBaseUrl.
     */
    public String getProfilePictureURL() {
        if (profilePicturePath != null) {
            return Config.imageBaseUrl + profilePicturePath;
        } else {
            return "";
        }
    }

    public int getProviderID() {
        return providerID;
    }

    public int getRateCount() {
        return rateCount;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setAverageRate(float averageRate) {
        this.averageRate = averageRate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHeaderPictures(List<ProviderHeaderPicture> headerPictures) {
        this.headerPictures = headerPictures;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOffices(List<Office> offices) {
        this.offices = offices;
    }

    public void setProfilePicturePath(String profilePicturePath) {
        this.profilePicturePath = profilePicturePath;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }
}
