/*
 * Holds application-wide state behind the static instance set in onCreate: a lazily built Retrofit
 * APIService, the client's header values kept in a private preferences file, and in-memory
 * provider, service and calendar selections. The static preference accessors need onCreate to have
 * run first, because settings() reads instance.
 */
package ir.renvatro.zibasho.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Provider;
import ir.renvatro.zibasho.model.ProviderCalendar;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.resource.Config;
import ir.renvatro.zibasho.serverapi.APIService;
import ir.renvatro.zibasho.utils.ssl_helper.HttpClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: reachable from everywhere through instance. It holds the server API, the
 * signed-in client's drawer header values (full name, profile picture address, balance), kept in
 * preferences so they outlive the process (a null value reads back as ""), and the provider,
 * picked services and calendars that the provider screens hand on to the basket.
 */
public class App extends Application {
    /**
     * Preference file name and keys. Renaming any of them leaves the stored values unread, and the
     * getters return their defaults.
     */
    private static final String SETTINGS = "app_settings";
    private static final String FULL_NAME = "first_setting";
    private static final String PROFILE_PICTURE_URL = "second_setting";
    private static final String BALANCE = "balance";

    public static App instance;

    private APIService apiService;
    private Provider provider;
    private List<Service> services = new ArrayList<>();
    private List<ProviderCalendar> calendars = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so that the static accessors and other helpers that reach the
        // context through App.instance work.
        instance = this;
        // Every view inflated through a ViewPump-wrapped context gets the default font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath(getString(R.string.defaultFontPath))
                        .build()))
                .build());
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Built on first use, against the base URL of that moment.
     */
    public synchronized APIService getApiService() {
        // synchronized, so concurrent first calls build a single service, and every later call
        // returns that same instance.
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .client(HttpClient.createHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return apiService;
    }

    private static SharedPreferences settings() {
        return instance.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    public static String getFullName() {
        return settings().getString(FULL_NAME, "");
    }

    public static void setFullName(String value) {
        settings().edit().putString(FULL_NAME, value).apply();
    }

    public static String getProfilePictureUrl() {
        return settings().getString(PROFILE_PICTURE_URL, "");
    }

    public static void setProfilePictureUrl(String value) {
        settings().edit().putString(PROFILE_PICTURE_URL, value).apply();
    }

    public static double getBalance() {
        // SharedPreferences has no double type, so the balance is stored as its raw long bits and
        // rebuilt exactly. The default is the bits of 0.0, so an unset balance reads as 0.
        return Double.longBitsToDouble(settings().getLong(BALANCE, Double.doubleToLongBits(0)));
    }

    public static void setBalance(double balance) {
        settings().edit().putLong(BALANCE, Double.doubleToLongBits(balance)).apply();
    }

    /**
     * Null until a provider screen sets it. It is held only in memory, so it is lost with the
     * process.
     */
    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        // Keeps the caller's list itself, so later changes to that list show through getServices.
        // Passing null replaces the empty default list, and getServices then returns null.
        this.services = services;
    }

    public List<ProviderCalendar> getCalendars() {
        return calendars;
    }

    public void setCalendars(List<ProviderCalendar> calendars) {
        this.calendars = calendars;
    }
}
