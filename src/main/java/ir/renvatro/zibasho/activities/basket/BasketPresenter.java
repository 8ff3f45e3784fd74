/*
 * Drives the basket screen. It reads the chosen services and provider from App.instance and shows
 * their duration, price range and provider. It builds 15-minute time slots for a day from the
 * provider's weekly calendars, marking those that clash with the day's booked events. It then
 * turns the chosen slot into a CreateBook handed to the view. onAttach must run before the other
 * methods, because it sets services, todayCalendar and both adapters that they use. Slot taps come
 * back through onSlotSelected from the calendar adapter, and the chosen slot, date and prices stay
 * in fields until submitBooking reads them.
 */
package ir.renvatro.zibasho.activities.basket;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.basket.basket_provider_calendar.BasketProviderCalendarAdapter;
import ir.renvatro.zibasho.activities.basket.basket_provider_calendar.SelectProviderCalendarSlotListener;
import ir.renvatro.zibasho.activities.basket.basket_services.BasketServiceAdapter;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.model.CreateBook;
import ir.renvatro.zibasho.model.Provider;
import ir.renvatro.zibasho.model.ProviderCalendar;
import ir.renvatro.zibasho.model.ProviderCalendarEvent;
import ir.renvatro.zibasho.model.ProviderCalendarSlot;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BasketPresenter extends PresenterBase implements SelectProviderCalendarSlotListener
{

    private Context context;
    private IBasketView view;

    private List<Service> services;
    private Date selectedDate;
    /**
     * Label built by updateBookDateAndTime and copied into the booking as is; it stays null until
     * that method has run.
     */
    private String bookDateAndTime;

    /**
     * Price for the current slot, set by onSlotSelected; it equals normalPrice unless a campaign
     * or a discounted slot applies.
     */
    private double discountedPrice;
    private double normalPrice;
    private boolean isCampaign;

    private BasketProviderCalendarAdapter calendarAdapter;
    private BasketServiceAdapter serviceAdapter;

    private ProviderCalendarSlot selectedSlot;

    /**
     * Holds the moment onAttach ran; setSelectedDate compares dates against it to tell whether a
     * date is today.
     */
    private Calendar todayCalendar;


    BasketPresenter(IBasketView view, Context context)
    {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onAttach()
    {
        // Read once here and used by the price and slot code; submitBooking reads App.instance
        // again instead of this field.
        services = App.instance.getServices();
        isCampaign = Service.isInCampaign(services);

        // The presenter is passed as the adapter's selection listener, so slot taps arrive in
        // onSlotSelected.
        calendarAdapter = new BasketProviderCalendarAdapter(context, this);
        view.setCalendarAdapter(calendarAdapter);

        // Must run before showSummary, which hands serviceAdapter to the view.
        initServiceAdapter();
        showSummary();

        // Must be set before setSelectedDate below, which reads it.
        todayCalendar = Calendar.getInstance();
        Date today = new Date();
        todayCalendar.setTime(today);

        // This only sets the date and its navigation; slots are loaded by onDateSelected.
        setSelectedDate(new Date());
    }

    public void submitBooking()
    {
        List<Service> selectedServices = App.instance.getServices();
        Provider provider = App.instance.getProvider();
        int[] serviceIDs = Service.getServiceIDs(selectedServices);

        // Minutes are counted from the start of the day, so the end is the start plus the summed
        // durations. For example, a slot at 600 with services of 30 and 45 minutes gives an end of
        // 675.
        final int startDayMinute = selectedSlot.getMinute();
        int duration = 0;
        for (Service service : selectedServices)
        {
            duration += service.getDurationMinute();
        }

        int endDayMinute = selectedSlot.getMinute() + duration;

        CreateBook createBook = new CreateBook();
        createBook.setProviderID(provider.getProviderID());
        // The date goes out as epoch milliseconds taken from selectedDate.
        createBook.setDate(selectedDate.getTime());
        createBook.setProviderCalendarID(selectedSlot.getProviderCalendarId());
        createBook.setStartDayMinute(startDayMinute);
        createBook.setEndDayMinute(endDayMinute);
        createBook.setServiceIDs(serviceIDs);
        createBook.setTotalServiceDuration(duration);
        createBook.setDiscountedPrice(discountedPrice);
        createBook.setNormalPrice(normalPrice);
        // Copied as it stands, so the label holds whatever updateBookDateAndTime last built.
        createBook.setBookDateAndTime(bookDateAndTime);

        view.openBooking(createBook);
    }

    @Override
    public void onSlotSelected(ProviderCalendarSlot slot)
    {
        if (slot != null)
        {
            selectedSlot = slot;

            serviceAdapter.notifySlotSelected(slot);
            // Recomputed for each slot because a slot's own discount flag can change the total.
            discountedPrice = getCurrentPrice();

            // For example, a normal total of 200 with a campaign total of 150 shows 150 as a
            // discounted price; equal totals show the plain price.
            if (discountedPrice != normalPrice)
                view.showDiscountedPrice(discountedPrice);
            else
                view.showPrice(normalPrice);
        }
        else
        {
            // A null slot means the user tapped the selected slot again to clear it.
            serviceAdapter.notifySlotSelected(null);
            view.showDefaultPrice(normalPrice);
        }
    }

    public void onDateSelected(Date date)
    {
        view.setLoading(true);
        // The request joins the disposables from PresenterBase, and both result callbacks clear
        // the loading flag. This method does not store the date; setSelectedDate does that.
        disposables.add(subscribeCalendarEvents(date));
    }

    public void setSelectedDate(Date date)
    {
        final Calendar calendar = Calendar.getInstance();
        selectedDate = date;
        calendar.setTime(date);

        // Year, month and day are compared separately, so the time of day does not matter.
        boolean isToday = calendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH) &&
                calendar.get(Calendar.DAY_OF_MONTH) == todayCalendar.get(Calendar.DAY_OF_MONTH) &&
                calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR);

        // Slots at or before the current minute are greyed out only when the shown date is today.
        calendarAdapter.setPastSlotsBlocked(isToday);
        // Calendar.add rolls across month and year ends, so the first of a month yields the last
        // day of the month before.
        calendar.add(Calendar.DATE, -1);
        Date previousDate = calendar.getTime();
        // Reset is needed because the calendar was moved back one day above.
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        Date nextDate = calendar.getTime();

        view.showDateNavigation(date, nextDate, previousDate);
    }

    public void updateBookDateAndTime()
    {
        // Reads selectedSlot without a null check, so a slot must be chosen before this runs.
        bookDateAndTime = new StringBuilder()
            .append(GetDateByFormatLocale.formatDayName(selectedDate.getTime()))
            .append(" ")
            .append(Service.getDurationServiceInHours(selectedSlot.getMinute()))
            .toString();

        view.showDateTime(bookDateAndTime);
    }

    private double getCurrentPrice()
    {
        // A campaign takes precedence over a slot discount. With neither, the plain total is
        // returned.
        boolean hasDiscount = selectedSlot != null && selectedSlot.getIsInDiscount();

        if (isCampaign)
            return Service.getTotalCampaignDiscountedPrice(services);
        else if (hasDiscount)
            return Service.getTotalDiscountedPrice(services);
        else
            return normalPrice;

    }

    private Disposable subscribeCalendarEvents(Date date)
    {
        // The provider id comes from the first service, so an empty service list throws
        // IndexOutOfBoundsException here.
        int providerId = services.get(0).getProviderID();
        long calendarDate = date.getTime();

        return ServerAPIHelper.getInstance().getProviderCalendarEventsByDate(providerId, calendarDate)
                .subscribe(list -> onEventsLoaded(date, list), this::onEventsError);
    }

    private void initServiceAdapter()
    {
        serviceAdapter = new BasketServiceAdapter(context);
        serviceAdapter.addServices(services, isCampaign);
    }

    private void buildSlots(Date date, List<ProviderCalendarEvent> events)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers Sunday as 1 through Saturday as 7. Adding one and wrapping 8 to 1 gives
        // Saturday as 1, Sunday as 2 and so on to Friday as 7, which is the numbering passed to
        // getProviderCalendarByWeekDay.
        int day = calendar.get(Calendar.DAY_OF_WEEK) + 1;

        if(day == 8) // Saturday is the first day of the week
            day = 1;

        List<ProviderCalendar> calendars = App.instance.getCalendars();
        List<ProviderCalendar> providerCalendars = ProviderCalendar.getProviderCalendarByWeekDay(calendars, day);
        List<ProviderCalendarSlot> slots = new ArrayList<>();

        for (ProviderCalendar item : providerCalendars)
        {
            int start = item.getStartDayMinute();
            // Total length of all chosen services; every slot must fit this whole span.
            int duration = Provider.servicesDuration(services);
            // one slot every 15 minutes while the services still fit before the end of the range
            while(start <= (item.getEndDayMinute() - duration))
            {
                // A new slot stays unbooked unless the event loop below finds a clash.
                ProviderCalendarSlot slot = new ProviderCalendarSlot();
                for (ProviderCalendarEvent event : events)
                {
                    // A slot is booked when its services would run into an event's range: it
                    // starts at or before the event's end and ends after the event's start.
                    if(start <= event.getEndDayMinute() && start + duration > event.getStartDayMinute())
                    {
                        slot.setIsBooked(true);
                        break;
                    }
                }

                slot.setProviderCalendarId(item.getProviderCalendarID());
                slot.setMinute(start);

                // The discount flag is taken from the calendar range the slot falls in.
                slot.setIsInDiscount(item.getIsInDiscount());
                slots.add(slot);
                // For example, a range from 540 to 600 with 45 minutes of services yields slots at
                // 540 and 555, since 570 would end past 600.
                start += 15;
            }
        }

        if(slots.size() > 0)
            view.setHasSlots(true);
        else
            view.setHasSlots(false);

        // isCampaign becomes the adapter's showDiscount flag, and the adapter sorts the slots.
        calendarAdapter.setSlots(slots, isCampaign);
    }

    private void onEventsLoaded(Date date, List<ProviderCalendarEvent> list) throws Exception
    {
        view.setLoading(false);
        buildSlots(date, list);
    }

    private void onEventsError(Throwable t) throws Exception
    {
        view.setLoading(false);
        view.showError(t.getMessage());
    }

    private void showSummary()
    {
        normalPrice = Service.getTotalNormalPrice(services);
        // This local variable hides the field and feeds only the price range display.
        double discountedPrice = Service.getTotalCampaignDiscountedPrice(services);
        String durationText = Service.getTotalServicesDuration(services) + " " + context.getResources().getString(R.string.minute);

        view.showDuration(durationText);
        view.showPriceRange(normalPrice, discountedPrice);

        Provider provider = App.instance.getProvider();
        view.showProvider(provider.getFullName(context), provider.getOffice().getName(), provider.getProfilePictureURL());
        view.setServiceAdapter(serviceAdapter);
    }
}
