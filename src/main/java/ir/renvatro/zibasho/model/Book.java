/*
 * Models a booking that Gson reads from server JSON: ids, nested Client, Provider, calendar event
 * and PromoCode objects, two service lists, prices and timestamps. Most members only get and set
 * fields, and a few derive display values from them. The status stays as the raw JSON integer and
 * is converted to a BookStatus on every read. getOffice takes the office of the first listed
 * Service. getTime and getDate turn minute counts and millisecond values into display text through
 * DateAndTimeFormat and the Persian calendar library.
 */
package ir.renvatro.zibasho.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.renvatro.zibasho.enums.BookStatus;
import ir.renvatro.zibasho.utils.format_helpers.DateAndTimeFormat;

import java.util.List;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class Book {

    @Expose
    @SerializedName("BookID")
    private int bookID;
    @Expose
    @SerializedName("BookNumber")
    private String bookNumber;
    /**
     * Kept as the raw integer from JSON, so parsing accepts any code; only getBookStatus passes it
     * through BookStatus.fromValue.
     */
    @Expose
    @SerializedName("BookStatus")
    private int bookStatus;
    @Expose
    @SerializedName("ClientID")
    private int clientID;
    @Expose
    @SerializedName("Client")
    private Client client;
    @Expose
    @SerializedName("ProviderCalendarEventID")
    private int providerCalendarEventID;
    @Expose
    @SerializedName("ProviderID")
    private int providerID;
    @Expose
    @SerializedName("Provider")
    private Provider provider;
    @Expose
    @SerializedName("ProviderCalendarEvent")
    private ProviderCalendarEvent providerCalendarEvent;
    /**
     * Services of the booking, of which getOffice reads only the first. This list is separate from
     * bookServices, which carries the per-service prices.
     */
    @Expose
    @SerializedName("Services")
    private List<Service> services;
    @Expose
    @SerializedName("ClientNote")
    private String clientNote;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;
    @Expose
    @SerializedName("PromoCode")
    private PromoCode promoCode;
    /**
     * The price fields are stored exactly as sent, and nothing in this class recomputes totalPrice
     * or totalDiscountPrice from the others.
     */
    @Expose
    @SerializedName("NormalPrice")
    private double normalPrice;
    @Expose
    @SerializedName("TotalPrice")
    private double totalPrice;
    @Expose
    @SerializedName("ProviderDiscountPrice")
    private double providerDiscountPrice;
    @Expose
    @SerializedName("AppDiscountPrice")
    private double appDiscountPrice;
    @Expose
    @SerializedName("TotalDiscountPrice")
    private double totalDiscountPrice;
    @Expose
    @SerializedName("CreateDateTime")
    private long createDateTime;
    /**
     * Both payment types stay raw ints with no enum conversion, unlike the status.
     */
    @Expose
    @SerializedName("ActualPaymentType")
    private int actualPaymentType;
    @Expose
    @SerializedName("DefaultPaymentType")
    private int defaultPaymentType;
    @Expose
    @SerializedName("PaymentDateTime")
    private long paymentDateTime;
    /**
     * Per-service lines with their own prices. They are reached through getBookService and
     * setBookService, whose names drop the trailing s.
     */
    @Expose
    @SerializedName("BookServices")
    private List<BookService> bookServices;

    public int getBookID() {
        return bookID;
    }

    public String getBookNumber() {
        return bookNumber;
    }

    /**
     * Converts on each call, so a later setBookStatus shows up at once.
     */
    public BookStatus getBookStatus() {
        return BookStatus.fromValue(bookStatus);
    }

    public int getClientID() {
        return clientID;
    }

    public Client getClient() {
        return client;
    }

    public int getProviderCalendarEventID() {
        return providerCalendarEventID;
    }

    public int getProviderID() {
        return providerID;
    }

    public Provider getProvider() {
        return provider;
    }

    public ProviderCalendarEvent getProviderCalendarEvent() {
        return providerCalendarEvent;
    }

    public List<Service> getServices() {
        return services;
    }

    public String getClientNote() {
        return clientNote;
    }

    public int getPromoCodeID() {
        return promoCodeID;
    }

    public PromoCode getPromoCode() {
        return promoCode;
    }

    public double getNormalPrice() {
        return normalPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getProviderDiscountPrice() {
        return providerDiscountPrice;
    }

    public double getAppDiscountPrice() {
        return appDiscountPrice;
    }

    public double getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    public int getActualPaymentType() {
        return actualPaymentType;
    }

    public int getDefaultPaymentType() {
        return defaultPaymentType;
    }

    public long getPaymentDateTime() {
        return paymentDateTime;
    }

    public List<BookService> getBookService() {
        return bookServices;
    }

    /**
     * When services is null or empty, returns a fresh empty Office, so callers get an object in
     * that case. Otherwise it returns whatever the first Service reports, with no null check on
     * that value.
     */
    public Office getOffice() {
        Office office = new Office();
        if (services != null && services.size() > 0)
            office = services.get(0).getOffice();
        return office;
    }

    /**
     * Splits a count of minutes into hour and minute and passes them to formatTime in
     * minute-then-hour order. For example, 570 gives minute 30 and hour 9. No range check is done,
     * so 1500 gives hour 25, and a negative input gives negative parts.
     */
    public String getTime(int time) {
        int minute = time % 60;
        int hour = time / 60;
        DateAndTimeFormat dateAndTimeFormat = new DateAndTimeFormat();
        return dateAndTimeFormat.formatTime(minute, hour);
    }

    /**
     * Static, so it needs no Book instance. It builds a PersianDate from the millisecond value and
     * formats it with the pattern "y/m/d  H:i", which has two spaces between date and time.
     */
    public static String getDate(long milliSecond) {
        PersianDate persianDate = new PersianDate(milliSecond);
        return PersianDateFormat.format(persianDate, "y/m/d  H:i");
    }

    public void setActualPaymentType(int actualPaymentType) {
        this.actualPaymentType = actualPaymentType;
    }

    public void setAppDiscountPrice(double appDiscountPrice) {
        this.appDiscountPrice = appDiscountPrice;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setBookNumber(String bookNumber) {
        this.bookNumber = bookNumber;
    }

    public void setBookService(List<BookService> bookServices) {
        this.bookServices = bookServices;
    }

    /**
     * Takes the raw status code; nothing validates it until getBookStatus converts it.
     */
    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public void setClientNote(String clientNote) {
        this.clientNote = clientNote;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDefaultPaymentType(int defaultPaymentType) {
        this.defaultPaymentType = defaultPaymentType;
    }

    public void setNormalPrice(double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setPaymentDateTime(long paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    public void setPromoCode(PromoCode promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoCodeID(int promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setProviderCalendarEvent(ProviderCalendarEvent providerCalendarEvent) {
        this.providerCalendarEvent = providerCalendarEvent;
    }

    public void setProviderCalendarEventID(int providerCalendarEventID) {
        this.providerCalendarEventID = providerCalendarEventID;
    }

    public void setProviderDiscountPrice(double providerDiscountPrice) {
        this.providerDiscountPrice = providerDiscountPrice;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setTotalDiscountPrice(double totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
