/*
 * Runs an advanced search form that collects a title, a price range, a service category, a date
 * and a map location, and hands them to AdvanceSearchPresenter. The presenter answers through the
 * view interface with adapters, a chosen category, messages, empty or found results, and paging
 * and loading state. The form, the blurred category picker, the map panel and the results panel
 * share one screen and take turns being visible; onBackPressed steps back through them. Chosen
 * criteria live in fields where 0 or "" means "not set", and submitSearch reads them together. The
 * MapView is driven by forwarding each activity lifecycle call to it.
 */
package ir.renvatro.zibasho.activities.advance_search;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.LoadNextPageListener;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.utils.BitmapDescriptorFromVector;
import ir.renvatro.zibasho.utils.ConvertPersianDateToTimeStamp;
import ir.renvatro.zibasho.utils.FindLocation;
import ir.renvatro.zibasho.utils.GetAddressFromGoogleMap;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;
import ir.renvatro.zibasho.utils.format_helpers.OnTextChangedListener;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

import jp.wasabeef.blurry.Blurry;

/**
 * Acts as the presenter's view and also receives the map-ready callback, map long presses and the
 * Persian date picker result, so all user input meets in this one class.
 */
public class AdvanceSearchActivity extends ToolbarActivityBase<AdvanceSearchPresenter> implements IAdvanceSearchView, OnMapReadyCallback, GoogleMap.OnMapLongClickListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.searchFieldConstraintLayout)
    ConstraintLayout searchFieldConstraintLayout;

    @BindView(R.id.servicesCategoryRecyclerView)
    MyRecyclerView servicesCategoryRecyclerView;

    @BindView(R.id.selectServiceCategoryConstraintLayout)
    ConstraintLayout selectServiceCategoryConstraintLayout;

    @BindView(R.id.serviceTypeTextView)
    TextView serviceTypeTextView;

    @BindView(R.id.titleEditText)
    EditText titleEditText;

    @BindView(R.id.googleMapConstraintLayout)
    ConstraintLayout googleMapConstraintLayout;

    @BindView(R.id.helpSelectLocationTextView)
    TextView helpSelectLocationTextView;

    @BindView(R.id.selectDateFromCalendarTextView)
    TextView selectDateFromCalendarTextView;

    @BindView(R.id.backGroundImageView)
    ImageView backGroundImageView;

    @BindView(R.id.startPriceSearchEditText)
    EditText startPriceSearchEditText;

    @BindView(R.id.endPriceSearchEditText)
    EditText endPriceSearchEditText;

    @BindView(R.id.resultSearchConstraintLayout)
    ConstraintLayout resultSearchConstraintLayout;

    @BindView(R.id.resultSearchRecyclerView)
    MyRecyclerView resultSearchRecyclerView;

    @BindView(R.id.searchButton)
    Button searchButton;

    @BindView(R.id.quickSearchSortRadioGroup)
    RadioGroup quickSearchSortRadioGroup;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.resetSearchImageView)
    ImageView resetSearchImageView;

    @BindView(R.id.selectLocationFromMapTextView)
    TextView selectLocationFromMapTextView;

    /**
     * Null until onMapReady delivers the map; showLocationOnMap and showCurrentLocationMarker draw
     * on it.
     */
    private GoogleMap googleMap;

    /**
     * The point the camera first opens on, taken from the last known location or a fixed default;
     * it is only used to place the map, never sent with the search.
     */
    private double currentLatitude;

    private double currentLongitude;

    @BindView(R.id.sortImageView)
    ImageView sortImageView;

    @BindView(R.id.sortConstraintLayout)
    ConstraintLayout sortConstraintLayout;

    /**
     * A latitude of 0 means no location was chosen. Long press and the my-location button set
     * these; the cancel button and reset put them back to 0.
     */
    private double searchLatitude = 0;
    private double searchLongitude = 0;
    /**
     * 0 means no category; only showSelectedCategory gives it another value.
     */
    private int serviceTypeId = 0;

    @BindView(R.id.advanceSearchRootConstraintLayout)
    ConstraintLayout advanceSearchRootConstraintLayout;

    /**
     * Timestamp of the chosen day, or 0 when no date is set; onDateSet fills it and cancel or
     * reset clear it.
     */
    private long searchDate = 0;
    /**
     * 0 means no bound; submitSearch fills both again from the text fields on every search.
     */
    private double startPrice = 0;
    private double endPrice = 0;
    private String title = "";

    /**
     * Nothing in this class assigns these, so they reach setupSearch with their default of 0; sort
     * changes go to presenter.changeSortType instead.
     */
    private int filterType;
    private int sortOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_search);
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        // Keeps the keyboard closed when the screen opens, even though the form starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The MapView needs the activity's saved state before getMapAsync; the map itself arrives
        // later in onMapReady, so nothing here may touch googleMap yet.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // Views are bound before the presenter is created and attached, so any view-interface call
        // it makes lands on widgets that already exist.
        presenter = new AdvanceSearchPresenter(this, this);
        presenter.onAttach();
        setupSortListener();
        setupRecyclerViews();
        // The watchers format the typed prices, and submitSearch removes commas before parsing, so
        // for example 1,250,000 is read as 1250000.0.
        startPriceSearchEditText.addTextChangedListener(new OnTextChangedListener().thousandsSeparatorWatcher(startPriceSearchEditText));
        endPriceSearchEditText.addTextChangedListener(new OnTextChangedListener().thousandsSeparatorWatcher(endPriceSearchEditText));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the map teardown when the view reference is null.
        if (mapView != null)
            mapView.onDestroy();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        searchLatitude = latLng.latitude;
        searchLongitude = latLng.longitude;
        showLocationOnMap(latLng);
    }

    private void showLocationOnMap(LatLng latLng) {
        // Clearing first removes every earlier marker, including the current-location one, so only
        // one pin is ever shown; zoom 18 is one step closer than the 17 used by initMap.
        googleMap.clear();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18);
        googleMap.animateCamera(cameraUpdate);
        MarkerOptions marker = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFromVector.bitmapDescriptorFromVector(this, R.drawable.ic_place_holder_));
        googleMap.addMarker(marker);
    }


    @OnClick(R.id.resetSearchImageView)
    public void resetSearchImageView() {
        startPriceSearchEditText.setText("");
        endPriceSearchEditText.setText("");
        titleEditText.setText("");
        serviceTypeTextView.setText(getResources().getString(R.string.ServicesType));
        serviceTypeTextView.setTextColor(getResources().getColor(R.color.secondTextColor));
        selectDateFromCalendarTextView.setText(getResources().getString(R.string.when));
        selectLocationFromMapTextView.setText(getResources().getString(R.string.where));
        // The presenter holds the category that is searched: it clears it and serviceTypeId.
        presenter.onServiceCategorySelected(getResources().getString(R.string.ServicesType), 0);
        searchDate = 0;
        startPrice = 0;
        endPrice = 0;
        title = "";
        searchLatitude = 0;
        searchLongitude = 0;
    }

    /**
     * The button is hidden until an outcome arrives. showMessage, showEmptyState, showSearchResults
     * and the validation paths in submitSearch each show it again.
     */
    @OnClick(R.id.searchButton)
    public void searchButton() {
        setSearchButtonVisible(false);
        submitSearch();
    }

    @OnClick(R.id.selectDateFromCalendarTextView)
    public void selectDateFromCalendarTextView() {
        // The dialog opens on today's Persian date, and the picked day comes back through
        // onDateSet.
        PersianCalendar now = new PersianCalendar();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(AdvanceSearchActivity.this, now.getPersianYear(), now.getPersianMonth(), now.getPersianDay());
        datePickerDialog.show(this.getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.selectLocationFromMapTextView)
    public void selectLocationFromMapTextView() {
        // The map panel takes the form's place; whatever point is picked stays in searchLatitude
        // and searchLongitude until the confirm button returns to the form.
        searchFieldConstraintLayout.setVisibility(View.GONE);
        googleMapConstraintLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.down_to_up_animation);
        helpSelectLocationTextView.startAnimation(animation);
    }

    @OnClick(R.id.selectedSearchLocationFromMapButton)
    public void selectedSearchLocationFromMapButton() {
        searchFieldConstraintLayout.setVisibility(View.VISIBLE);
        googleMapConstraintLayout.setVisibility(View.GONE);
        // Looks up an address for the stored search point. An empty result leaves the label
        // unchanged, while the coordinates are still kept and used by the search.
        String address = GetAddressFromGoogleMap.getAddressFromLatLng(this, searchLatitude, searchLongitude);
        if (address.length() > 0) {
            selectLocationFromMapTextView.setTextSize(12);
            selectLocationFromMapTextView.setText(address);
            selectLocationFromMapTextView.setTextColor(getResources().getColor(R.color.secondTextColor));
        }
    }

    /**
     * Opens the category list from id 0. The chosen entry comes back through
     * showSelectedCategory, which closes the list and restores the form.
     */
    @OnClick(R.id.serviceTypeTextView)
    public void serviceTypeTextView() {
        searchFieldConstraintLayout.setVisibility(View.GONE);
        selectServiceCategoryConstraintLayout.setVisibility(View.VISIBLE);
        backGroundImageView.setVisibility(View.VISIBLE);
        // Blurry draws a blurred copy of the form into the background image that sits behind the
        // category list.
        Blurry.with(this).capture(searchFieldConstraintLayout).into(backGroundImageView);
        presenter.openChildCategories(0);
    }

    @OnClick(R.id.sortImageView)
    public void sortImageView() {
        setSortVisible(true);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        resultSearchRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        initMap();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int persianYear, int persianMonth, int persianDay) {
        // convert the chosen Persian date to a timestamp
        searchDate = ConvertPersianDateToTimeStamp.persianDateToTimestamp(persianYear, persianMonth + 1, persianDay);
        selectDateFromCalendarTextView.setTextColor(getResources().getColor(R.color.secondTextColor));
        selectDateFromCalendarTextView.setTextSize(12);
        // The label shows the stored timestamp as a day name, not the raw numbers the picker
        // returned.
        String formattedDate = GetDateByFormatLocale.formatDayName(searchDate);
        selectDateFromCalendarTextView.setText(formattedDate);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSelectedCategory(String title, int categoryId) {
        // The id is kept here because submitSearch counts a nonzero category as a valid criterion.
        serviceTypeId = categoryId;
        serviceTypeTextView.setText(title);
        selectServiceCategoryConstraintLayout.setVisibility(View.GONE);
        backGroundImageView.setVisibility(View.GONE);
        searchFieldConstraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        setSearchButtonVisible(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.myLocationImageView)
    public void myLocationImageView() {
        // Uses the last known device location; a null result, for example with no fix or no
        // permission, shows a toast and keeps the earlier search point.
        Location currentUserLocation = new FindLocation().getLastLocation(this);
        if (currentUserLocation != null) {
            searchLatitude = currentUserLocation.getLatitude();
            searchLongitude = currentUserLocation.getLongitude();
            LatLng latLng = new LatLng(currentUserLocation.getLatitude(), currentUserLocation.getLongitude());
            showLocationOnMap(latLng);
        } else {
            Toast.makeText(this, R.string.noAccessLocation, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.cancelDateServiceImageView)
    public void cancelDateServiceImageView() {
        // Only the date is cleared; the other criteria stay as they are.
        selectDateFromCalendarTextView.setText(getResources().getString(R.string.when));
        searchDate = 0;
    }

    @OnClick(R.id.cancelLocationServiceImageView)
    public void cancelLocationServiceImageView() {
        // Clearing the location resets both coordinates, which the empty-criteria check reads
        // through the latitude.
        selectLocationFromMapTextView.setText(getResources().getString(R.string.where));
        searchLatitude = 0;
        searchLongitude = 0;
    }

    @OnClick(R.id.cancelTypeServiceImageView)
    public void cancelTypeServiceImageView() {
        // Unlike the date and location cancels, nothing is cleared locally here; the placeholder
        // title and id 0 are handed to the presenter.
        presenter.onServiceCategorySelected(getResources().getString(R.string.ServicesType), 0);
    }

    @Override
    public void onBackPressed() {
        // When the form is showing or the sort panel is open, back first closes the sort panel and
        // otherwise leaves the activity. When the form is hidden, an overlay such as results, the
        // category list or the map is up, so back hides all of them and brings the form and its
        // reset icon back.
        if (searchFieldConstraintLayout.getVisibility() != View.GONE || isSortVisible()) {
            if (isSortVisible()) {
                setSortVisible(false);
            } else {
                finish();
            }

        } else {
            searchFieldConstraintLayout.setVisibility(View.VISIBLE);
            resultSearchConstraintLayout.setVisibility(View.GONE);
            selectServiceCategoryConstraintLayout.setVisibility(View.GONE);
            backGroundImageView.setVisibility(View.GONE);
            googleMapConstraintLayout.setVisibility(View.GONE);
            resetSearchImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyState() {
        setSearchButtonVisible(true);
        Toast.makeText(this, R.string.notResultForSearch, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setLoadNextPageListener(LoadNextPageListener loadNextPageListener) {
        // Reaching the end of the results list asks the presenter's listener for the next page.
        resultSearchRecyclerView.setEndScrollListener(loadNextPageListener::onLoadNextPage);
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        // The recycler keeps this flag itself while a page is loading.
        resultSearchRecyclerView.setLoading(loading);
    }

    @Override
    public void setCategoryAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> servicesAdapter) {
        servicesCategoryRecyclerView.setAdapter(servicesAdapter);
    }

    private boolean isSortVisible() {
        return sortConstraintLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden, so the
     * form does not shift during a search.
     */
    private void setSearchButtonVisible(boolean visible) {
        if (visible) {
            searchButton.setVisibility(View.VISIBLE);
        } else {
            searchButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showSearchResults() {
        setSearchButtonVisible(true);
        resultSearchConstraintLayout.setVisibility(View.VISIBLE);
        searchFieldConstraintLayout.setVisibility(View.GONE);
        resetSearchImageView.setVisibility(View.GONE);
        setSortVisible(false);
    }

    private void submitSearch() {
        // The title is read as typed, so a title of only spaces still counts as a criterion.
        title = titleEditText.getText().toString();
        // An empty price field means 0. Otherwise commas are removed and the text parsed; text
        // such as "12a" fails, marks the field with an error, shows the button again and returns
        // before the presenter is called.
        if (startPriceSearchEditText.getText().length() > 0) {
            try {
                startPrice = Double.parseDouble(startPriceSearchEditText.getText().toString().replaceAll(",", ""));
            } catch (NumberFormatException e) {
                startPriceSearchEditText.setError(getResources().getString(R.string.WrongDoubleNumber));
                startPriceSearchEditText.setFocusable(true);
                setSearchButtonVisible(true);
                return;
            }
        } else {
            startPrice = 0;
        }
        if (endPriceSearchEditText.getText().length() > 0) {
            try {
                endPrice = Double.parseDouble(endPriceSearchEditText.getText().toString().replaceAll(",", ""));
            } catch (NumberFormatException e) {
                endPriceSearchEditText.setError(getResources().getString(R.string.WrongDoubleNumber));
                endPriceSearchEditText.setFocusable(true);
                setSearchButtonVisible(true);
                return;
            }
        } else {
            endPrice = 0;
        }

        // At least one criterion must be set; the location counts through searchLatitude alone.
        // With every field empty a toast asks for a parameter and the button comes back.
        if (title.length() == 0 &&
                startPrice == 0 &&
                endPrice == 0 &&
                serviceTypeId == 0 &&
                searchLatitude == 0 &&
                searchDate == 0) {
            Toast.makeText(this, R.string.selectOneSearchParameter, Toast.LENGTH_LONG).show();
            setSearchButtonVisible(true);
        } else {
            // The collected values go to the presenter, which then answers through
            // showSearchResults, showEmptyState or showMessage.
            presenter.setupSearch(title, searchLatitude, searchLongitude, searchDate, startPrice, endPrice, sortOrder, filterType);
        }
    }

    public static Intent createIntent(Context context) {
        // Gives callers one place to build the intent that opens this screen.
        return new Intent(context, AdvanceSearchActivity.class);
    }

    private void onSortTypeChanged(RadioGroup radioGroup, int checkedId) {
        // Each radio button carries its sort type as a text tag, which is parsed to an int; a tag
        // of "2" becomes 2.
        RadioButton radioButton = findViewById(checkedId);
        int sortType = Integer.valueOf(radioButton.getTag().toString());
        // A checked id of -1 means nothing is selected, which shows a hint instead of changing the
        // sort.
        if (quickSearchSortRadioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.selectSortType), Toast.LENGTH_LONG).show();
        } else {
            presenter.changeSortType(sortType);
        }
    }

    private void showCurrentLocationMarker() {
        // Sets the fields that initMap then uses to aim the camera.
        Location currentUserLocation = new FindLocation().getLastLocation(this);
        if (currentUserLocation != null) {
            currentLatitude = currentUserLocation.getLatitude();
            currentLongitude = currentUserLocation.getLongitude();
        } else {
            // fall back to a fixed default position
            currentLatitude = 35.715298;
            currentLongitude = 51.404343;
        }
        // This marker is added without clearing, and the first showLocationOnMap call removes it.
        MarkerOptions marker = new MarkerOptions()
                .position(new LatLng(currentLatitude, currentLongitude))
                .icon(BitmapDescriptorFromVector.bitmapDescriptorFromVector(this, R.drawable.ic_place_holder_))
                ;
        googleMap.addMarker(marker);
    }

    private void initMap() {
        // The map's my-location layer is on when either fine or coarse permission is granted. Its
        // built-in button stays off in both cases, because myLocationImageView does that job.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        } else {
            googleMap.setMyLocationEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }


        new GoogleMapOptions()
                .mapType(GoogleMap.MAP_TYPE_NORMAL)
                .rotateGesturesEnabled(false)
                .tiltGesturesEnabled(false);
        // Initialises the maps library before the vector icon is turned into a marker bitmap.
        MapsInitializer.initialize(this);
        // Must run before the camera update, because it fills currentLatitude and
        // currentLongitude, which the update reads.
        showCurrentLocationMarker();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 17);
        googleMap.animateCamera(cameraUpdate);
        // Long presses are listened for only after the map is ready and placed.
        googleMap.setOnMapLongClickListener(this);
    }

    private void setupRecyclerViews() {
        // Both lists scroll vertically, with fixed-size layouts.
        servicesCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        servicesCategoryRecyclerView.setHasFixedSize(true);
        resultSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultSearchRecyclerView.setHasFixedSize(true);
    }

    private void setupSortListener() {
        // Each change of the checked sort option goes to onSortTypeChanged.
        quickSearchSortRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onSortTypeChanged(radioGroup, checkedId));
    }

    private void setSortVisible(Boolean visible) {
        // The sort panel and the sort icon are never visible together: opening the panel hides the
        // icon, and closing it brings the icon back.
        if (visible) {
            sortConstraintLayout.setVisibility(View.VISIBLE);
            sortImageView.setVisibility(View.GONE);
        } else {
            sortConstraintLayout.setVisibility(View.GONE);
            sortImageView.setVisibility(View.VISIBLE);
        }
    }
}
