/*
 * Models a saved client search parsed by Gson: an id, a title, and nested GeoLocation, Province,
 * City, Country and ServiceCategory objects. There are accessors only, and any nested object
 * missing from the JSON stays null.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientSearch {

    @Expose
    @SerializedName("ClientSearchID")
    private int ClientSearchID;
    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * The JSON key is Location, while the field and its accessors say GeoLocation.
     */
    @Expose
    @SerializedName("Location")
    private GeoLocation GeoLocation;
    @Expose
    @SerializedName("Province")
    private Province Province;
    /**
     * These fields share the names of their types, so inside this class a bare City, Province,
     * Country or ServiceCategory in an expression means the field. The setters' assignments depend
     * on that.
     */
    @Expose
    @SerializedName("City")
    private City City;
    @Expose
    @SerializedName("Country")
    private Country Country;
    @Expose
    @SerializedName("ServiceCategory")
    private ServiceCategory ServiceCategory;

    public City getCity() {
        return City;
    }

    public int getClientSearchID() {
        return ClientSearchID;
    }

    public Country getCountry() {
        return Country;
    }

    public GeoLocation getGeoLocation() {
        return GeoLocation;
    }

    public Province getProvince() {
        return Province;
    }

    public ServiceCategory getServiceCategory() {
        return ServiceCategory;
    }

    public String getTitle() {
        return Title;
    }

    public void setCity(City city) {
        City = city;
    }

    public void setClientSearchID(int clientSearchID) {
        ClientSearchID = clientSearchID;
    }

    public void setCountry(Country country) {
        Country = country;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        GeoLocation = geoLocation;
    }

    public void setProvince(Province province) {
        Province = province;
    }

    public void setServiceCategory(ServiceCategory serviceCategory) {
        ServiceCategory = serviceCategory;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
