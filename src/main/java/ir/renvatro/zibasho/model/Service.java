/*
 * Gson-mapped offered service carrying prices, duration, rating, campaign data, category,
 * provider, office and pictures, plus client-only selected and favorite flags. Static helpers work
 * over a list of chosen services: they sum prices and durations, collect IDs, join titles, filter
 * by category and detect campaign membership. Two signals mark a campaign. Campaign-price choices
 * and the campaign check read whether the Campaign object is present, while
 * getTotalCampaignDiscountedPrice reads campaignID > 0, so JSON carrying only one of them gives
 * different answers depending on the helper.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.resource.Config;
import ir.renvatro.zibasho.utils.format_helpers.DateAndTimeFormat;

import java.util.ArrayList;
import java.util.List;

public class Service {

    @Expose
    @SerializedName("AverageRate")
    private double AverageRate;
    @Expose
    @SerializedName("Campaign")
    private Campaign campaign;
    @Expose
    @SerializedName("CampaignDiscountPrice")
    private double CampaignDiscountPrice;
    @Expose
    @SerializedName("CampaignID")
    private int campaignID;
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("DiscountedPrice")
    private double DiscountedPrice;
    @Expose
    @SerializedName("DurationMinute")
    private int DurationMinute;
    @Expose
    @SerializedName("HeaderPicturePath")
    private String HeaderPicturePath;
    @Expose
    @SerializedName("NormalPrice")
    private double NormalPrice;
    @Expose
    @SerializedName("Office")
    private Office Office;
    @Expose
    @SerializedName("Provider")
    private Provider Provider;
    @Expose
    @SerializedName("ProviderID")
    private int providerID;
    @Expose
    @SerializedName("RateCount")
    private int RateCount;
    @Expose
    @SerializedName("ServiceCategory")
    private ServiceCategory ServiceCategory;
    @Expose
    @SerializedName("ServiceID")
    private int ServiceID;
    @Expose
    @SerializedName("ServicePictures")
    private List<ServicePicture> ServicePictures;
    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Not annotated, so Gson leaves these at their false defaults and UI code sets them.
     */
    private boolean isSelected = false;
    private boolean isFavorite = false;

    /**
     * Keeps the services whose category ID equals categoryId, in input order. It dereferences
     * getServiceCategory() on every element, so a service with no category throws
     * NullPointerException.
     */
    public static List<Service> GetServicesByServiceCategoryId(List<Service> services, int categoryId) {
        List<Service> servicesInCategory = new ArrayList<>();
        for (Service service : services) {
            if (service.getServiceCategory().getServiceCategoryID() == categoryId) {
                servicesInCategory.add(service);
            }
        }
        return servicesInCategory;
    }


    /**
     * Uses the campaign price only when the Campaign object is non-null and the normal price
     * otherwise. For example, normal 100000 with a campaign price of 80000 and a campaign set
     * gives 80000. DiscountedPrice is never consulted here.
     */
    public static double getCampaignDiscountedPrice(Service service) {
        double servicePrice = service.getNormalPrice();
        if (service.getIsInCampaign()) {
            servicePrice = service.getCampaignDiscountPrice();
        }
        return servicePrice;
    }

    /**
     * Same minute split as the calendar helpers: 90 gives hours 1 and minutes 30.
     */
    public static String getDurationServiceInHours(int minute) {
        int minutes = minute % 60;
        int hours = minute / 60;


        return new DateAndTimeFormat().formatTime(minutes, hours);
    }


    /**
     * Returns a new array the same size as the list, with IDs in list order. An empty list gives
     * an empty array.
     */
    public static int[] getServiceIDs(List<Service> services) {
        int[] serviceIDs = new int[services.size()];
        for (int i = 0; i < services.size(); i++) {
            serviceIDs[i] = services.get(i).getServiceID();
        }
        return serviceIDs;
    }

    /**
     * Per service, adds CampaignDiscountPrice when campaignID > 0 and NormalPrice otherwise. For
     * example, (normal 100, campaign ID 3, campaign price 70) plus (normal 50, campaign ID 0)
     * totals 120. An empty list gives 0.
     */
    public static double getTotalCampaignDiscountedPrice(List<Service> services) {
        double totalDiscountedPrice = 0;
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getCampaignID() > 0) {
                totalDiscountedPrice += services.get(i).CampaignDiscountPrice;
            } else {
                totalDiscountedPrice += services.get(i).NormalPrice;
            }
        }
        return totalDiscountedPrice;
    }


    /**
     * Sums DiscountedPrice over all services, with no fallback to the normal price, and gives 0
     * for an empty list.
     */
    public static double getTotalDiscountedPrice(List<Service> services) {
        double totalDiscountedPrice = 0;
        for (int i = 0; i < services.size(); i++) {
            totalDiscountedPrice += services.get(i).getDiscountedPrice();
        }
        return totalDiscountedPrice;
    }


    /**
     * Sums NormalPrice over all services and gives 0 for an empty list.
     */
    public static double getTotalNormalPrice(List<Service> services) {
        double totalNormalPrice = 0;
        for (int i = 0; i < services.size(); i++) {
            totalNormalPrice += services.get(i).getNormalPrice();
        }
        return totalNormalPrice;
    }


    /**
     * Adds minutes as int, so a total beyond Integer.MAX_VALUE wraps around. An empty list gives
     * 0.
     */
    public static int getTotalServicesDuration(List<Service> services) {
        int totalDuration = 0;
        for (int i = 0; i < services.size(); i++) {
            totalDuration += services.get(i).getDurationMinute();
        }
        return totalDuration;
    }


    /**
     * Stops at the first service with a non-null Campaign. An empty list, or one with no
     * campaigns, returns false.
     */
    public static boolean isInCampaign(List<Service> services) {
        boolean isInCampaign = false;
        for (Service service : services) {
            if (service.getCampaign() != null) {
                isInCampaign = true;
                break;
            }
        }
        return isInCampaign;
    }


    /**
     * The separator is appended before every title except the first, so A, B, C becomes "A, B, C"
     * with no trailing comma. An empty list gives "", and a null title is appended as the text
     * "null" by StringBuilder.
     */
    public static String servicesName(List<Service> services) {

        StringBuilder allServicesName = new StringBuilder();

        String comma = "";
        for (Service service : services) {
            allServicesName.append(comma);
            allServicesName.append(service.getTitle());
            comma = ", ";
        }
        return allServicesName.toString();
    }


    public double getAverageRate() {
        return AverageRate;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public double getCampaignDiscountPrice() {
        return CampaignDiscountPrice;
    }

    public int getCampaignID() {
        return campaignID;
    }

    public String getDescription() {
        return Description;
    }

    public double getDiscountedPrice() {
        return DiscountedPrice;
    }

    public int getDurationMinute() {
        return DurationMinute;
    }

    public String getHeaderPicturePath() {
        return HeaderPicturePath;
    }


    /**
     * Returns null for a missing or empty path so callers can tell there is no picture, and
     * otherwise returns the base URL followed by the path.
     */
    public String getHeaderPictureURL() {
        if (HeaderPicturePath == null || HeaderPicturePath.equals(""))
            return null;

        return Config.imageBaseUrl + HeaderPicturePath;
    }

    /**
     * Judged by the Campaign object, not by campaignID.
     */
    public boolean getIsInCampaign() {
        return campaign != null;
    }

    public double getNormalPrice() {
        return NormalPrice;
    }

    public Office getOffice() {
        return Office;
    }

    public Provider getProvider() {
        return Provider;
    }

    public int getProviderID() {
        return providerID;
    }

    public int getRateCount() {
        return RateCount;
    }

    public ServiceCategory getServiceCategory() {
        return ServiceCategory;
    }

    public int getServiceID() {
        return ServiceID;
    }

    public List<ServicePicture> getServicePictures() {
        return ServicePictures;
    }

    public String getTitle() {
        return title;
    }


    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public void setAverageRate(double averageRate) {
        AverageRate = averageRate;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setCampaignDiscountPrice(double campaignDiscountPrice) {
        CampaignDiscountPrice = campaignDiscountPrice;
    }

    public void setCampaignID(int campaignID) {
        this.campaignID = campaignID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDiscountedPrice(double discountedPrice) {
        DiscountedPrice = discountedPrice;
    }

    public void setDurationMinute(int durationMinute) {
        DurationMinute = durationMinute;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setHeaderPicturePath(String headerPicturePath) {
        HeaderPicturePath = headerPicturePath;
    }

    public void setNormalPrice(double normalPrice) {
        NormalPrice = normalPrice;
    }

    public void setOffice(Office office) {
        Office = office;
    }

    public void setProvider(Provider provider) {
        Provider = provider;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setRateCount(int rateCount) {
        RateCount = rateCount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceCategory(ServiceCategory serviceCategory) {
        ServiceCategory = serviceCategory;
    }

    public void setServiceID(int servicesID) {
        ServiceID = servicesID;
    }

    public void setServicePictures(List<ServicePicture> servicePictures) {
        ServicePictures = servicePictures;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
