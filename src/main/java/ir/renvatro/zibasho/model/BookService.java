/*
 * Represents one service line inside a booking as parsed by Gson. It holds the service id and
 * nested Service, the owning booking id, and the normal price with provider and app discounts. The
 * static servicesName helper joins service titles into one display string.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookService {

    @Expose
    @SerializedName("ServiceID")
    private int serviceID;
    @Expose
    @SerializedName("Service")
    private Service service;
    @Expose
    @SerializedName("BookID")
    private int bookID;
    @Expose
    @SerializedName("NormalPrice")
    private double normalPrice;
    @Expose
    @SerializedName("ProviderDiscountPrice")
    private double providerDiscountPrice;
    @Expose
    @SerializedName("AppDiscountPrice")
    private double appDiscountPrice;

    /**
     * Joins the title of each entry's Service, putting ", " only between items, so titles A, B and
     * C give "A, B, C" and an empty list gives an empty string. The list and every nested Service
     * are dereferenced without checks, so none may be null.
     */
    public static String servicesName(List<BookService> services) {
        StringBuilder servicesName = new StringBuilder();
        String separator = "";
        for (BookService bs : services) {
            servicesName.append(separator).append(bs.getService().getTitle());
            separator = ", ";
        }
        return servicesName.toString();
    }

    public int getServiceID() {
        return serviceID;
    }

    public Service getService() {
        return service;
    }

    public int getBookID() {
        return bookID;
    }

    public double getNormalPrice() {
        return normalPrice;
    }

    public double getProviderDiscountPrice() {
        return providerDiscountPrice;
    }

    public double getAppDiscountPrice() {
        return appDiscountPrice;
    }

    public void setAppDiscountPrice(double appDiscountPrice) {
        this.appDiscountPrice = appDiscountPrice;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setNormalPrice(double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setProviderDiscountPrice(double providerDiscountPrice) {
        this.providerDiscountPrice = providerDiscountPrice;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }
}
