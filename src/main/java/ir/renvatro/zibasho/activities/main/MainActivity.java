/*
 * Runs the app's home screen: a navigation drawer, a search field in the toolbar, and a fragment
 * container that switches between a features fragment and a quick-search fragment. onCreate binds
 * the views, starts a location-settings check, shows the features fragment, wires the drawer and
 * the language list, and asks for permissions; the search view only exists after
 * onCreateOptionsMenu, which then styles it and attaches its query listener. Drawer taps close the
 * drawer and reach navigateTo a moment later, and some destinations require login. The drawer
 * header is refilled from the name, picture and balance held in App on every resume. Back presses
 * first close the language panel or the sort panel, then return to the features fragment, and exit
 * only on a second press within three seconds.
 */
package ir.renvatro.zibasho.activities.main;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.navigation.NavigationView;
import com.gun0912.tedpermission.TedPermissionResult;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.about_us.AboutUsActivity;
import ir.renvatro.zibasho.activities.advance_search.AdvanceSearchActivity;
import ir.renvatro.zibasho.activities.books.BooksActivity;
import ir.renvatro.zibasho.activities.favorites.FavoritesActivity;
import ir.renvatro.zibasho.activities.message_inbox.MessageInboxActivity;
import ir.renvatro.zibasho.activities.near_by_me.NearByMeActivity;
import ir.renvatro.zibasho.activities.profile.ProfileActivity;
import ir.renvatro.zibasho.activities.terms_and_conditions.TermsAndConditionsActivity;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.fragments.features.FeaturesViewFragment;
import ir.renvatro.zibasho.fragments.quicksearch.QuickSearchFragment;
import ir.renvatro.zibasho.utils.CheckPermissionHandler;
import ir.renvatro.zibasho.utils.LoadImageHelper;
import ir.renvatro.zibasho.utils.LoginHelper;
import ir.renvatro.zibasho.utils.locale.LocaleHelper;
import ir.renvatro.zibasho.view.CustomAlertDialog;
import ir.renvatro.zibasho.view.CustomConfirmDialog;
import ir.renvatro.zibasho.view.CustomTypefaceSpan;

import jp.wasabeef.blurry.Blurry;

public class MainActivity extends ToolbarActivityBase implements NavigationView.OnNavigationItemSelectedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, CustomAlertDialog.ListenToDialogButtonClick, CustomConfirmDialog.ListenToConfirmButtonClick, SelectLanguageListener {

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @BindView(R.id.progress_search)
    ProgressBar progressSearch;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    @BindView(R.id.selectLanguageRecyclerView)
    RecyclerView selectLanguageRecyclerView;

    @BindView(R.id.selectLanguageConstraintLayout)
    ConstraintLayout selectLanguageConstraintLayout;

    /**
     * Replaced by a new instance on every showFeaturesFragment call; onBackPressed checks its
     * visibility and onPause calls into it, so it must be set before either runs.
     */
    private FeaturesViewFragment featuresFragment;
    /**
     * Null until the first submitted search; after that the same instance is reused and gets a new
     * "query" argument each time.
     */
    private QuickSearchFragment quickSearchFragment;

    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * True for three seconds after the first back press on the features screen; a second press
     * inside that window exits.
     */
    private boolean exitPending;

    /**
     * Null until onCreateOptionsMenu assigns it, which is why showFeaturesFragment checks it
     * before calling setupSearchView.
     */
    public SearchView searchView;

    CircleImageView profileImageView;

    TextView balanceTextView, fullNameTextView;

    /**
     * Set to this in onCreate and read only by onLanguageSelected.
     */
    private Activity activity;

    /**
     * Built in requestLocationSettings from onCreate and disconnected in onDestroy.
     */
    private GoogleApiClient googleApiClient;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, starting this while an instance is already in the task closes
     * the activities above it instead of stacking a second copy; onDialogAccept relies on this
     * after logout.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Asks Play services whether the device settings meet a high-accuracy request. If they don't
     * and the problem can be resolved, onLocationSettingsResult shows the system dialog. The
     * client is connected here and disconnected in onDestroy.
     */
    private void requestLocationSettings() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        googleApiClient.connect();

        // The 30 s interval and 5 s fastest interval only describe the request being checked
        // against the settings; no location updates are requested here.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Marks location as required for the app to continue, which changes how Play services
        // presents the resolution dialog.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi
                        .checkLocationSettings(googleApiClient, builder.build());

        // The callback runs once Play services has answered, so the dialog can appear after
        // onCreate has returned.
        result.setResultCallback((locationSettingsResult) -> onLocationSettingsResult(locationSettingsResult));
    }

    /**
     * Hides the exit item for guests, then re-titles every top-level item and every item of a
     * first-level submenu in the app font.
     */
    private void setupNavigationMenu() {
        Menu navigationMenu = navigationView.getMenu();
        if (!LoginHelper.isLoggedIn(this))
            navigationMenu.findItem(R.id.exitNavigation).setVisible(false);

        for (int i = 0; i < navigationMenu.size(); i++) {
            MenuItem mi = navigationMenu.getItem(i);

            //for aapplying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem);
                }
            }

            //the method we have created in activity
            applyFontToMenuItem(mi);
        }
    }

    /**
     * Blurs a capture of the whole drawer layout (radius 25, downsampled by 3) into the backdrop
     * image, then shows the language panel above it; onBackPressed hides the panel again while the
     * features fragment is showing.
     */
    private void showLanguageSelector() {
        Blurry.with(this)
                .radius(25)
                .sampling(3)
                .capture(drawer)
                .into(findViewById(R.id.blurryImageView));

        selectLanguageConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void setupLanguageList() {
        // The list holds the fixed set of Languages constants, so a fixed size lets the recycler
        // skip re-measuring itself.
        selectLanguageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectLanguageRecyclerView.setHasFixedSize(true);

        // This activity is passed as the listener, so a tap on a row ends in onLanguageSelected.
        SelectLanguageAdaptor selectLanguageAdaptor = new SelectLanguageAdaptor(this, this);
        selectLanguageRecyclerView.setAdapter(selectLanguageAdaptor);
    }

    /**
     * Acts only on RESOLUTION_REQUIRED; every other status code, including success, leaves the
     * screen as it is.
     */
    private void onLocationSettingsResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        result.getLocationSettingsStates();
        // Ask the user to turn on location settings when they can be resolved
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // Request code 1000 brings the user's answer back to onActivityResult; if the
                // dialog cannot be launched, the exception is caught and nothing is shown.
                status.startResolutionForResult(MainActivity.this, 1000);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    /**
     * The result of subscribe is not kept, which the lint suppression covers. Errors go to an
     * empty handler, and each result goes to onPermissionResult.
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        CheckPermissionHandler.requestAllPermissions(this)
                .subscribe((result) -> onPermissionResult(result), throwable -> {
                });
    }

    @Override
    public void onConnectionSuspended(int cause) {
        showToast("Suspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        showToast("Failed");
    }

    private void onPermissionResult(TedPermissionResult result) throws Exception {
        // A denial only shows a long toast; the screen keeps working without the permissions.
        if (!result.isGranted())
            Toast.makeText(this, R.string.PermissionDenied, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs from a post delayed three seconds in onBackPressed, ending the double-press window.
     */
    private void resetExitPending() {
        exitPending = false;
    }

    /**
     * Enables the home arrow, then lets the drawer toggle follow drawer events; syncState makes
     * the toolbar icon match whether the drawer is open or closed right now.
     */
    private void setupToolbar() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    /**
     * Each call builds a fresh fragment, so returning here from quick search or from back presses
     * rebuilds the features screen from scratch. During onCreate searchView is still null, and
     * onCreateOptionsMenu does the setup instead.
     */
    private void showFeaturesFragment() {
        featuresFragment = new FeaturesViewFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, featuresFragment);
        ft.commit();
        if (searchView != null)
            setupSearchView();
    }

    /**
     * Requires searchView to be non-null. Links the field to this activity's searchable
     * configuration, lets it span the whole toolbar through the maximum width, and moves the close
     * button to the start.
     */
    public void setupSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setLayoutParams(new ActionBar.LayoutParams(Gravity.START));

        ImageView closeButtonImage = searchView.findViewById(R.id.search_close_btn);
        // The cast assumes the close button's parent lays out with LinearLayout parameters.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) closeButtonImage.getLayoutParams();
        params.gravity = Gravity.START;
        closeButtonImage.setLayoutParams(params);

        // search_src_text is the id of the SearchView's inner text field, styled here with white
        // text and hint.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        searchEditText.setBackground(getResources().getDrawable(R.drawable.search_view_background));
        // setTextSize with a single float uses sp units, so this is 14 sp.
        searchEditText.setTextSize(14);
        setSearchQueryListener();
    }

    private void showQuickSearch(String query) {
        // The container may have been hidden by onQueryTextChange while the user typed, so it is
        // shown again before the results fragment goes in.
        fragmentContainer.setVisibility(View.VISIBLE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        // The fragment is created once; later searches only swap its "query" argument before
        // replacing the container content.
        if (quickSearchFragment == null)
            quickSearchFragment = new QuickSearchFragment();
        quickSearchFragment.setArguments(bundle);
        ft.replace(R.id.fragmentContainer, quickSearchFragment);
        ft.commit();
    }

    /**
     * Does nothing while searchView is null.
     */
    public void setSearchQueryListener() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    showQuickSearch(query);
                    // Returning false leaves the SearchView free to perform its default submit
                    // action as well.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // For example, typing "a" hides the container; deleting back to "" shows it
                    // again.
                    if (newText.length() > 0)
                        fragmentContainer.setVisibility(View.GONE);
                    else
                        fragmentContainer.setVisibility(View.VISIBLE);
                    return false;
                }
            });
        }
    }

    /**
     * Uses the application context, and any exception while showing the toast is logged instead of
     * thrown.
     */
    private void showToast(String msg) {
        try {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("error", "Window has been closed");
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        final int id = menuItem.getItemId();
        drawer.closeDrawers();
        // Navigation runs on the main thread 200 ms later, after the drawer has started closing.
        new Handler().postDelayed(() -> navigateTo(id), 200);
        // Returning true shows the tapped item as selected.
        return true;
    }

    /**
     * Applying font to menu item which has given as parameter
     */
    private void applyFontToMenuItem(MenuItem menuItem) {

        //apply font to menu item
        Typeface font = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.defaultFontPath));
        // A new Typeface is created from the asset path for every item this runs on.
        SpannableString mNewTitle = new SpannableString(menuItem.getTitle());
        // The span covers the whole title, from 0 to its length.
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(mNewTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1000 is the request code passed with the location resolution dialog in
        // onLocationSettingsResult.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            intent.getStringExtra("result");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come first, because every later step reads the bound views.
        ButterKnife.bind(this);
        setupToolbar(HOME_NONE);
        // Starts the location check while the rest of onCreate continues.
        requestLocationSettings();

        activity = this;

        showFeaturesFragment();
        // Must run before any updateUserInfo call, because it looks up the header views that
        // method writes to.
        setupNavigationDrawer();
        setupLanguageList();
        requestPermissions();

        // Clears the first-login flag so later launches read it as false.
        if (DataStorageHelper.getInstance().isFirstLogin())
            DataStorageHelper.getInstance().setFirstLogin(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem mSearchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Both callbacks return true so expanding and collapsing go ahead; collapsing returns to
        // the features screen only while quick-search results are showing.
        mSearchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                if (quickSearchFragment != null)
                    if (quickSearchFragment.isVisible())
                        showFeaturesFragment();
                return true;
            }
        });

        setupSearchView();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disconnects the Play services client created in onCreate before the activity is torn
        // down.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (mDrawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        featuresFragment.onDestroyView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header each time the screen returns to the front, so changes made on other
        // screens show here.
        updateUserInfo();
    }

    /**
     * Each id is tested on its own, and menu ids differ, so at most one branch fires. Books,
     * account, favorites and inbox open only for a logged-in user; guests get the login prompt
     * instead.
     */
    private void navigateTo(int id) {

        if (id == R.id.advanceSearchNavigation)
            startActivity(AdvanceSearchActivity.createIntent(getApplicationContext()));

        if (id == R.id.myBooksNavigation)
            if (LoginHelper.isLoggedIn(this))
                startActivity(BooksActivity.createIntent(getApplication()));
            else
                new LoginHelper().showLoginAlarm(this);

        if (id == R.id.nearByMeNavigation)
            startActivity(NearByMeActivity.createIntent(getApplicationContext()));

        if (id == R.id.myAccountNavigation)
            if (LoginHelper.isLoggedIn(this))
                startActivity(ProfileActivity.newIntent(getApplicationContext()));
            else
                new LoginHelper().showLoginAlarm(this);

        if (id == R.id.favoritesNavigation)
            if (LoginHelper.isLoggedIn(this))
                startActivity(FavoritesActivity.createIntent(getApplicationContext()));
            else
                new LoginHelper().showLoginAlarm(this);

        if (id == R.id.messageInboxNavigation)
            if (LoginHelper.isLoggedIn(this))
                startActivity(MessageInboxActivity.createIntent(getApplicationContext()));
            else
                new LoginHelper().showLoginAlarm(this);

        if (id == R.id.aboutUsNavigation)
            startActivity(AboutUsActivity.createIntent(getApplicationContext()));

        if (id == R.id.termsAndConditionsNavigation)
            startActivity(TermsAndConditionsActivity.createIntent(getApplicationContext()));

        if (id == R.id.changeLanguage) {
            showLanguageSelector();
        }

        if (id == R.id.exitNavigation) {
            showLogoutDialog();
        }
    }

    /**
     * Applies the same login gate as the account item in the drawer.
     */
    private void onProfileClick(View view) {
        if (LoginHelper.isLoggedIn(this))
            startActivity(ProfileActivity.newIntent(getApplicationContext()));
        else
            new LoginHelper().showLoginAlarm(this);
    }

    private void setupNavigationDrawer() {
        // The balance, picture and name views live in the first drawer header rather than in the
        // bound layout, so they are looked up here.
        View headerview = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);
        balanceTextView = headerview.findViewById(R.id.accountBallanceTextView);
        profileImageView = headerview.findViewById(R.id.profilePictureImageView);
        fullNameTextView = headerview.findViewById(R.id.fullNameTextView);

        profileImageView.setOnClickListener((v) -> onProfileClick(v));
        setupNavigationMenu();
        updateUserInfo();
        setupToolbar();

    }

    private void showLogoutDialog() {
        // This activity is the button listener, so accept leads to onDialogAccept and cancel to
        // onDialogCancel.
        new CustomAlertDialog(this, this, getResources()
                .getString(R.string.sureLogOut)).show();
    }

    /**
     * Empties the values updateUserInfo reads: the full name is shown as the name, and the
     * profile picture address is the profile image source.
     */
    private void clearUserSession() {
        App.setFullName("");
        App.setProfilePictureUrl("");
        // A zero balance makes updateUserInfo take its "0" branch.
        App.setBalance(0);
    }

    /**
     * The balance is rounded to a whole number, e.g. 12345.6 shows as "<Balance>: 12346 <toman>",
     * and zero shows "0". An empty profile picture address shows the placeholder avatar.
     */
    private void updateUserInfo() {
        String fullName = App.getFullName();
        String profilePictureUrl = App.getProfilePictureUrl();
        // Math.round gives the nearest whole number with halves rounded up, e.g. 12.5 gives 13 and
        // -12.5 gives -12.
        String balance = App.getBalance() != 0 ? getString(R.string.Balance) + ": " + Math.round(App.getBalance()) + " " + getString(R.string.toman) : getString(R.string.Balance) + ": 0 " + getString(R.string.toman);

        balanceTextView.setText(balance);
        if (profilePictureUrl.length() > 0)
            LoadImageHelper.loadImageFit(this, profileImageView, profilePictureUrl, R.drawable.profilepicture_avatar);
        else
            LoadImageHelper.loadImageResource(this, profileImageView, R.drawable.profilepicture_avatar, R.drawable.profilepicture_avatar);

        fullNameTextView.setText(fullName);
    }

    /**
     * Clears stored data and starts this activity again through the CLEAR_TOP intent, then
     * refreshes the header and empties the session values in App.
     */
    @Override
    public void onDialogAccept() {
        DataStorageHelper.getInstance().clear();
        startActivity(createIntent(getBaseContext()));
        updateUserInfo();
        clearUserSession();
    }

    @Override
    public void onDialogCancel() {

    }

    /**
     * Called by a CustomConfirmDialog that has this activity as its listener; confirming opens the
     * profile screen.
     */
    @Override
    public void onConfirm() {
        startActivity(ProfileActivity.newIntent(getBaseContext()));
    }

    @Override
    public void onLanguageSelected(String languageCode) {
        LocaleHelper.setLocale(this, languageCode);
        // Recreating rebuilds the activity so its views load resources for the new locale; the
        // list row has already called setLocale with the same code.
        activity.recreate();
    }

    /**
     * Cases run in this order. On the features screen, an open language panel is closed first;
     * otherwise the first press shows a toast and a second press within three seconds calls
     * finishAffinity. In quick search with the sort panel open, the panel is hidden. Anything else
     * returns to the features screen.
     */
    @Override
    public void onBackPressed() {

        if (featuresFragment != null && featuresFragment.isVisible()) {
            if (selectLanguageConstraintLayout.getVisibility() == View.VISIBLE) {
                selectLanguageConstraintLayout.setVisibility(View.GONE);
            } else {
                if (exitPending) {
                    finishAffinity();
                } else {
                    Toast.makeText(this, R.string.clickExitAgain, Toast.LENGTH_SHORT).show();
                    exitPending = true;
                    // The Handler is tied to the main thread's looper, so the reset runs on the UI
                    // thread.
                    new Handler().postDelayed(() -> resetExitPending(), 3 * 1000);
                }
            }

        } else if (quickSearchFragment != null && quickSearchFragment.isVisible() && quickSearchFragment.isSortVisible()) {
            quickSearchFragment.setSortVisible(false);
        } else {
            showFeaturesFragment();
        }
    }
}
