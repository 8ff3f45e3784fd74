/*
 * Operations the basket presenter calls on its screen to set adapters, show prices, dates, loading
 * state and errors, and open the booking step.
 */
package ir.renvatro.zibasho.activities.basket;

import ir.renvatro.zibasho.activities.basket.basket_provider_calendar.BasketProviderCalendarAdapter;
import ir.renvatro.zibasho.activities.basket.basket_services.BasketServiceAdapter;
import ir.renvatro.zibasho.model.CreateBook;

import java.util.Date;

public interface IBasketView
{
    void setCalendarAdapter(BasketProviderCalendarAdapter adapter);

    void setServiceAdapter(BasketServiceAdapter adapter);

    void showDuration(String duration);

    void showPrice(double price);

    /**
     * Arguments come in the order current, next, previous.
     */
    void showDateNavigation(Date current, Date next, Date previous);

    void showDiscountedPrice(double price);

    void showPriceRange(double normalPrice, double discountedPrice);

    void showDateTime(String dateTime);

    /**
     * Called when the slot selection is cleared.
     */
    void showDefaultPrice(double price);

    void showProvider(String name, String officeName, String imageUrl);

    void setHasSlots(boolean hasSlots);

    void setLoading(boolean isLoading);

    void openBooking(CreateBook createBook);

    void showError(String message);


}
