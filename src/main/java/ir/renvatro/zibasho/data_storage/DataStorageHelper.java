/*
 * Keeps the session in a private preferences file, reached through an eagerly created singleton.
 * Each accessor reopens that file through App.instance, so the application must already be
 * created. getUniqueId creates its id on first use. clear ends a session by removing the session
 * keys and emptying the favourites database.
 */
package ir.renvatro.zibasho.data_storage;

import android.content.Context;
import android.content.SharedPreferences;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.enums.Countries;
import ir.renvatro.zibasho.utils.locale.LocaleHelper;

import java.util.Locale;
import java.util.UUID;

/**
 * The session, kept in SharedPreferences: token, client id (R.integer.client_id_default_value
 * while nobody is logged in), country, this installation's unique id and the first-login flag.
 * The current language is the one LocaleHelper saved.
 */
public class DataStorageHelper {
    private static final String PREFERENCES = "session";
    private static final String TOKEN = "token";
    private static final String CLIENT_ID = "client_id";
    private static final String COUNTRY_ID = "country_id";
    private static final String UNIQUE_ID = "unique_id";
    private static final String FIRST_LOGIN = "first_login";

    /**
     * Created when the class loads. It holds no state of its own beyond the preference keys.
     */
    private static final DataStorageHelper instance = new DataStorageHelper();

    private DataStorageHelper() {
    }

    public static DataStorageHelper getInstance() {
        return instance;
    }

    /**
     * Looked up on each use, so it always belongs to the running application.
     */
    private Context context() {
        return App.instance.getContext();
    }

    private SharedPreferences preferences() {
        return context().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Empty while logged out, so the Authorization header always has a value.
     */
    public String getToken() {
        return preferences().getString(TOKEN, "");
    }

    public void setToken(String token) {
        preferences().edit().putString(TOKEN, token).apply();
    }

    public int getClientId() {
        // The default comes from resources, so with no stored id this returns that resource value
        // rather than 0.
        return preferences().getInt(CLIENT_ID, context().getResources().getInteger(R.integer.client_id_default_value));
    }

    public void setClientId(int clientId) {
        preferences().edit().putInt(CLIENT_ID, clientId).apply();
    }

    /**
     * Iran until a country is picked on the login screen.
     */
    public int getCountryId() {
        return preferences().getInt(COUNTRY_ID, Countries.IRAN.getId());
    }

    public void setCountryId(int countryId) {
        preferences().edit().putInt(COUNTRY_ID, countryId).apply();
    }

    /**
     * The language code LocaleHelper saved, the device language before any was chosen.
     */
    public String getCurrentLanguage() {
        return LocaleHelper.getSavedLanguage(context(), Locale.getDefault().getLanguage());
    }

    /**
     * Made once per installation and kept across logins.
     */
    public synchronized String getUniqueId() {
        // synchronized, so two first calls cannot each create and store a different id. A null
        // read means no id has been stored yet.
        String uniqueId = preferences().getString(UNIQUE_ID, null);
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so the next read already sees the id.
            preferences().edit().putString(UNIQUE_ID, uniqueId).apply();
        }
        return uniqueId;
    }

    public boolean isFirstLogin() {
        // Defaults to true, so a fresh installation counts as a first login.
        return preferences().getBoolean(FIRST_LOGIN, true);
    }

    public void setFirstLogin(boolean firstLogin) {
        preferences().edit().putBoolean(FIRST_LOGIN, firstLogin).apply();
    }

    /**
     * Logs out: drops the token, the client id, the country and the local favourites. The unique
     * id and the first-login flag belong to the installation and stay.
     */
    public void clear() {
        // After this, getToken returns "", and getClientId and getCountryId fall back to their
        // defaults, the resource value and Iran.
        preferences().edit().remove(TOKEN).remove(CLIENT_ID).remove(COUNTRY_ID).apply();
        // Opens the favourites database on the calling thread.
        new DataBaseQuery().clearFavorites();
    }
}
