/*
 * Holds the values of one booking as plain mutable fields: who provides it (provider and calendar
 * IDs), what is booked (service IDs), when (a long date, a date-time string, and start and end
 * minute values with a total duration) and for how much (normal and discounted price). Nothing
 * here computes, converts or checks these values. The caller fills the object through the setters
 * and reads it back through the getters, so keeping start, end and duration consistent is the
 * caller's job.
 */
package ir.renvatro.zibasho.model;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can be written with Java serialization; every field is a
 * primitive, a String or an int array, and all of these serialize without extra work.
 */
public class CreateBook implements Serializable{
    private String bookDateAndTime;
    private long date;
    private double discountedPrice;
    private int endDayMinute;
    private double normalPrice;
    private int providerCalendarID;
    private int providerID;
    /**
     * The array is stored and returned by reference, so editing the caller's array after
     * setServiceIDs, or the one returned by getServiceIDs, changes this booking too.
     */
    private int[] serviceIDs;
    private int startDayMinute;
    private int totalServiceDuration;

    public String getBookDateAndTime() {
        return bookDateAndTime;
    }

    public long getDate() {
        return date;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public int getEndDayMinute() {
        return endDayMinute;
    }

    public double getNormalPrice() {
        return normalPrice;
    }

    public int getProviderCalendarID() {
        return providerCalendarID;
    }

    public int getProviderID() {
        return providerID;
    }

    public int[] getServiceIDs() {
        return serviceIDs;
    }

    public int getStartDayMinute() {
        return startDayMinute;
    }

    public int getTotalServiceDuration() {
        return totalServiceDuration;
    }

    public void setBookDateAndTime(String bookDateAndTime) {
        this.bookDateAndTime = bookDateAndTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setEndDayMinute(int endDayMinute) {
        this.endDayMinute = endDayMinute;
    }

    public void setNormalPrice(double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setProviderCalendarID(int providerCalendarID) {
        this.providerCalendarID = providerCalendarID;
    }

    public void setProviderID(int providerID) {
        this.providerID = providerID;
    }

    public void setServiceIDs(int[] serviceIDs) {
        this.serviceIDs = serviceIDs;
    }

    public void setStartDayMinute(int startDayMinute) {
        this.startDayMinute = startDayMinute;
    }

    public void setTotalServiceDuration(int totalServiceDuration) {
        this.totalServiceDuration = totalServiceDuration;
    }
}
