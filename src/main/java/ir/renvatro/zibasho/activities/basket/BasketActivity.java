/*
 * Runs the booking basket screen. It shows the chosen provider, a list of services, the total
 * duration, the price (plain, or struck through beside a discounted figure) and a four-column grid
 * of time slots for one day. A BasketPresenter created in onCreate drives the screen through the
 * IBasketView callbacks. The activity passes user input back to it: a date from a Persian date
 * picker or from SlyCalendarDialog (chosen by the stored language), the previous and next day
 * arrows, slot confirmation and final submission, which opens CreateBookActivity. Two panels, the
 * root basket layout and the date-selection layout, share the screen and are swapped by
 * visibility. The back key leaves the date panel before it finishes the activity.
 */
package ir.renvatro.zibasho.activities.basket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.basket.basket_provider_calendar.BasketProviderCalendarAdapter;
import ir.renvatro.zibasho.activities.basket.basket_services.BasketServiceAdapter;
import ir.renvatro.zibasho.activities.create_book.CreateBookActivity;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.model.CreateBook;
import ir.renvatro.zibasho.utils.LoadImageHelper;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

import java.util.Calendar;
import java.util.Date;

import ru.slybeaver.slycalendarview.SlyCalendarDialog;

import saman.zamani.persiandate.PersianDate;

public class BasketActivity extends ToolbarActivityBase<BasketPresenter> implements DatePickerDialog.OnDateSetListener,
        IBasketView, SlyCalendarDialog.Callback {

    /**
     * The bound view fields are filled by BasketActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and they are nulled again by its unbind, so they are usable only between those two
     * points.
     */
    @BindView(R.id.progressBasket)
    ProgressBar progressBar;

    @BindView(R.id.basketProviderRecyclerView)
    RecyclerView basketProviderRecyclerView;

    @BindView(R.id.basketCalendarRecyclerView)
    RecyclerView basketCalendarRecyclerView;

    @BindView(R.id.totalPriceTextView)
    TextView totalPriceTextView;

    @BindView(R.id.discountedTotalPriceTextView)
    TextView discountedTotalPriceTextView;

    @BindView(R.id.currentDateButton)
    TextView currentDateButton;

    @BindView(R.id.noCalendarTextView)
    TextView noCalendarTextView;

    @BindView(R.id.dateAndServiceSelectedNextStepButton)
    Button dateAndServiceSelectedNextStepButton;

    @BindView(R.id.basketDateSelectedButton)
    Button basketDateSelectedButton;

    @BindView(R.id.SelectFromDatePickerButton)
    Button SelectFromDatePickerButton;

    @BindView(R.id.SelectDateButton)
    Button SelectDateButton;

    @BindView(R.id.changeDateButton)
    Button changeDateButton;

    @BindView(R.id.btnGoPreviousDay)
    ImageView btnGoPreviousDay;

    @BindView(R.id.btnGoNextDay)
    ImageView btnGoNextDay;

    @BindView(R.id.selectDateConstraintLayout)
    ConstraintLayout selectBookDateConstraintLayout;

    @BindView(R.id.rootBasketActivitConstraintLayout)
    ConstraintLayout rootBasketActiveConstraintLayout;

    @BindView(R.id.dateConstraintLayout)
    ConstraintLayout dateConstraintLayout;

    @BindView(R.id.dateSelectedConstraintLayout)
    ConstraintLayout dateSelectedConstraintLayout;

    @BindView(R.id.totalDurationTextView)
    TextView totalDurationTextView;

    @BindView(R.id.providerNameTextView)
    TextView providerNameTextView;

    @BindView(R.id.officeNameTextView)
    TextView officeNameTextView;

    @BindView(R.id.providerPictureImageView)
    ImageView providerPictureImageView;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.dateAndTimeBookTextView)
    TextView dateAndTimeBookTextView;

    /**
     * Set only by showDateNavigation and read by the day arrows. They stay null until the
     * presenter first calls it, so an arrow click before then hands null to
     * presenter.setSelectedDate.
     */
    private Date nextDate, previousDate;

    private void strikeTotalPrice() {
        // OR-ing with the current flags adds strike-through without dropping any other paint flag
        // already set on the view.
        totalPriceTextView.setPaintFlags(totalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setupRecyclerViews() {
        basketProviderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        basketProviderRecyclerView.setHasFixedSize(false);

        // Four columns per row for the slot grid. setHasFixedSize(false) lets both lists
        // re-measure when their adapter contents change size.
        basketCalendarRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        basketCalendarRecyclerView.setHasFixedSize(false);

    }

    private void unstrikeTotalPrice() {
        // AND with the complement clears only the strike-through bit and leaves the other flags as
        // they were.
        totalPriceTextView.setPaintFlags(totalPriceTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Unlike applyTotalPrice, this hides basketDateSelectedButton and leaves the visibility of the
     * discounted text untouched.
     */
    private void applyRegularPrice(double totalPrice) {
        setTotalPriceText(totalPrice);
        basketDateSelectedButton.setVisibility(View.GONE);
    }

    /**
     * Same as applyDiscountPriceOnly, except that it also reveals basketDateSelectedButton.
     */
    private void applyDiscountedPrice(double totalDiscountedPrice) {
        strikeTotalPrice();
        final String discountedPrice = GetPriceByFormat.formatPrice(this, totalDiscountedPrice);
        discountedTotalPriceTextView.setVisibility(View.VISIBLE);
        discountedTotalPriceTextView.setText(discountedPrice);
        basketDateSelectedButton.setVisibility(View.VISIBLE);
    }

    private void setTotalPriceText(double totalPrice) {
        // Unstriking first means a struck total left over from an earlier discounted display is
        // shown plain again.
        unstrikeTotalPrice();
        final String price = GetPriceByFormat.formatPrice(this, totalPrice);
        totalPriceTextView.setText(price);
    }

    private void applyTotalPrice(double totalPrice) {
        setTotalPriceText(totalPrice);
        discountedTotalPriceTextView.setVisibility(View.GONE);
        basketDateSelectedButton.setVisibility(View.VISIBLE);
    }

    private void applyDiscountPriceOnly(double totalDiscountedPrice) {
        strikeTotalPrice();
        final String discountedPrice = GetPriceByFormat.formatPrice(this, totalDiscountedPrice);
        discountedTotalPriceTextView.setVisibility(View.VISIBLE);
        discountedTotalPriceTextView.setText(discountedPrice);
    }


    /**
     * The intent carries no extras; the screen's data comes through the presenter.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BasketActivity.class);
    }

    @Override
    public void showDuration(String totalDuration) {
        totalDurationTextView.setText(totalDuration);
    }

    @Override
    public void onDataSelected(Calendar firstDate, Calendar secondDate, int startHour, int endHour) {
        // Only firstDate is used, because selectDate opens the dialog with setSingle(true). The
        // hour arguments are ignored.
        presenter.setSelectedDate(firstDate.getTime());
    }

    @Override
    public void setServiceAdapter(BasketServiceAdapter basketServiceAdapter) {
        basketProviderRecyclerView.setAdapter(basketServiceAdapter);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int persianYear, int persianMonth, int persianDay) {
        final PersianDate persianDate = new PersianDate();
        persianDate.setShDay(persianDay);
        // The code adds one to the picker's month before storing it, e.g. month 6 from the picker
        // becomes 7 in PersianDate. selectDate seeds the picker with getPersianMonth unchanged, so
        // both sides use the picker's numbering.
        persianDate.setShMonth(persianMonth + 1);
        persianDate.setShYear(persianYear);
        presenter.setSelectedDate(persianDate.toDate());

    }

    @Override
    public void showProvider(String providerName, String officeName, String profilePicture) {
        providerNameTextView.setText(providerName);
        officeNameTextView.setText(officeName);
        // profilePicture must be non-null. An empty string skips loading and keeps whatever image
        // the layout already shows.
        if (profilePicture.length() > 0) {
            LoadImageHelper.loadImage(this, providerPictureImageView, profilePicture, R.drawable.profilepicture_avatar);
        }
    }

    @Override
    public void showPrice(double totalPrice) {
        applyTotalPrice(totalPrice);
    }

    @OnClick(R.id.SelectDateButton)
    public void SelectDateButton() {
        // Hides the basket panel and shows the date and slot panel. changeDateButton reuses this
        // step.
        rootBasketActiveConstraintLayout.setVisibility(View.GONE);
        selectBookDateConstraintLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void showDateTime(String dateTime) {
        dateAndTimeBookTextView.setText(dateTime);
        // Replaces the "no date yet" block with the chosen-date block. onBackPressed switches back
        // only when this text is still empty.
        dateConstraintLayout.setVisibility(View.GONE);
        dateSelectedConstraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHasSlots(boolean hasSlots) {
        if (hasSlots) {
            noCalendarTextView.setVisibility(View.GONE);
        } else {
            noCalendarTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDiscountedPrice(double discountedPrice) {
        applyDiscountedPrice(discountedPrice);
    }

    /**
     * Dismissing the Sly calendar changes nothing, so the presenter keeps its current date.
     */
    @Override
    public void onCancelled() {

    }

    @OnClick(R.id.basketDateSelectedButton)
    public void basketDateSelectedButton() {
        // Confirms the slot choice: it returns to the basket panel and reveals the next-step
        // button, which leads to submitBooking, then asks the presenter to refresh the booked date
        // and time.
        rootBasketActiveConstraintLayout.setVisibility(View.VISIBLE);
        selectBookDateConstraintLayout.setVisibility(View.GONE);
        dateAndServiceSelectedNextStepButton.setVisibility(View.VISIBLE);
        presenter.updateBookDateAndTime();
    }

    @OnClick(R.id.btnGoNextDay)
    public void btnGoNextDay() {
        // Uses the neighbour date the presenter last passed to showDateNavigation, not one
        // computed here.
        presenter.setSelectedDate(nextDate);
    }

    @OnClick(R.id.btnGoPreviousDay)
    public void btnGoPreviousDay() {
        presenter.setSelectedDate(previousDate);
    }

    @OnClick(R.id.changeDateButton)
    public void changeDateButton() {
        SelectDateButton();
    }

    @OnClick(R.id.dateAndServiceSelectedNextStepButton)
    public void dateAndServiceSelectedNextStepButton() {
        presenter.submitBooking();
    }

    @Override
    public void showPriceRange(double price, double discountedPrice) {
        // Exact double equality decides the case. With 100 and 100 only the plain price is set.
        // With 100 and 80, 100 is struck through and 80 is shown, and basketDateSelectedButton
        // ends hidden because neither helper here shows it. When the values are equal, the
        // visibility of the discounted text is left as it was.
        if (discountedPrice == price) {
            //show only normal price
            applyRegularPrice(price);
        } else {
            applyRegularPrice(price);
            applyDiscountPriceOnly(discountedPrice);
        }
    }

    @Override
    public void setCalendarAdapter(BasketProviderCalendarAdapter basketProviderCalendarAdapter) {
        basketCalendarRecyclerView.setAdapter(basketProviderCalendarAdapter);
    }

    @Override
    public void openBooking(CreateBook createBook) {
        startActivity(CreateBookActivity.createIntent(this, createBook));
    }

    @Override
    public void showDefaultPrice(double price) {
        applyRegularPrice(price);
    }

    @Override
    public void showDateNavigation(Date dateSelected, Date nextDate, Date previousDate) {
        // Stores the neighbour dates for the arrow handlers before validating dateSelected, so the
        // arrows work from these values whichever branch runs below.
        this.nextDate = nextDate;
        this.previousDate = previousDate;

        Date currentDate = Calendar.getInstance().getTime();

        // The "same day" test compares day of month, month and year with the deprecated Date
        // getters, so the time of day is ignored. Selecting today greys out and disables the
        // previous-day arrow so the user cannot move into the past.
        if (dateSelected.getDate() == currentDate.getDate() && dateSelected.getMonth() == currentDate.getMonth() && dateSelected.getYear() == currentDate.getYear()) {
            //is same day
            btnGoPreviousDay.setBackground(getResources().getDrawable(R.drawable.background_previouse_deactive_calendar));
            btnGoPreviousDay.setClickable(false);
        } else {
            btnGoPreviousDay.setBackground(getResources().getDrawable(R.drawable.background_previouse_calendar));
            btnGoPreviousDay.setClickable(true);
        }

        // A future date or today is labelled and loaded. An earlier date shows a toast, moves the
        // presenter's selection back to now and loads today's slots instead.
        if (dateSelected.after(currentDate) || (dateSelected.getDate() == currentDate.getDate() && dateSelected.getMonth() == currentDate.getMonth() && dateSelected.getYear() == currentDate.getYear())) {
           currentDateButton.setText(GetDateByFormatLocale.formatDate(dateSelected));
           presenter.onDateSelected(dateSelected);
        } else {
           Toast.makeText(this, R.string.invalidDateSelected, Toast.LENGTH_LONG).show();
           presenter.setSelectedDate(currentDate);
           presenter.onDateSelected(currentDate);
        }
    }

    @Override
    public void onBackPressed() {
        // While the date panel is open, back returns to the basket panel instead of closing the
        // screen.
        if (selectBookDateConstraintLayout.getVisibility() == View.VISIBLE) {
            rootBasketActiveConstraintLayout.setVisibility(View.VISIBLE);
            selectBookDateConstraintLayout.setVisibility(View.GONE);
            // Empty date text means no slot was confirmed yet, so the "no date" block is restored
            // in place of the chosen-date block.
            if (dateAndTimeBookTextView.getText().length() == 0) {
                dateSelectedConstraintLayout.setVisibility(View.GONE);
                dateConstraintLayout.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up. The recycler
        // layout managers are set before the presenter is created and attached, so the adapters it
        // hands over land in configured lists.
        setContentView(R.layout.activity_basket);
        ButterKnife.bind(this);

        // In Persian, changeDateButton gets a different background drawable.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            changeDateButton.setBackground(getResources().getDrawable(R.drawable.background_payment_type_cash_selected));
        }

        setupRecyclerViews();
        setupToolbar(HOME_BACK);

        presenter = new BasketPresenter(this, this);
        presenter.onAttach();
    }

    @OnClick(R.id.SelectFromDatePickerButton)
    public void selectDate() {
        // Persian users get the Persian date picker, which reports through onDateSet. Everyone
        // else gets SlyCalendarDialog, which reports through onDataSelected. Both paths end in
        // presenter.setSelectedDate.
        if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode())) {
            PersianCalendar persianCalendar = new PersianCalendar();
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(BasketActivity.this,
                    persianCalendar.getPersianYear(),
                    persianCalendar.getPersianMonth(),
                    persianCalendar.getPersianDay());
            // This picker is shown with the framework fragment manager, while SlyCalendarDialog
            // below uses the support one.
            datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
        } else {

            new SlyCalendarDialog()
                    .setSingle(true)
                    .setCallback(this)
                    .setHeaderColor(getResources().getColor(R.color.colorPrimary))
                    .setSelectedColor(getResources().getColor(R.color.colorPrimary))
                    .show(getSupportFragmentManager(), "TAG_SLYCALENDAR");
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Only the progress bar is toggled; the rest of the screen stays visible and clickable
        // while loading.
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.currentDateButton)
    public void currentDateButton() {
    }


}
