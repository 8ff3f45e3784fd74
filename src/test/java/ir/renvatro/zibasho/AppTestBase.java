/*
 * Base for Robolectric tests that drive the app against a local server replacement: each test gets
 * a fresh server before it runs and loses it after, with RxJava hooks reset. Static helpers sign a
 * client in, wait on the main looper for replies from server threads, and collect the texts on
 * screen. holdRequests and restartServerWith change the io scheduler or the server's data for one
 * test only, which the @After step undoes.
 */
package ir.renvatro.zibasho;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.enums.PlatformType;
import ir.renvatro.zibasho.model.LoginResult;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.GetDeviceName;
import server.AppServer;

/**
 * Runs the app in Robolectric against the server replacement of stubs/server, started afresh for
 * each test with "server.url" pointed at it: on a free 127.0.0.1 port, kept for the later tests
 * since Config.imageBaseUrl keeps the address it first read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // The app reads these properties to find the server, so they must be set before any code
        // that reads them runs.
        System.setProperty("server.port", String.valueOf(server.port()));
        System.setProperty("server.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Lets posted work finish (ButterKnife re-enables clicks through a post).
        shadowOf(Looper.getMainLooper()).idle();
        // Clears any io scheduler hook installed by holdRequests, so a held scheduler does not
        // leak into the next test.
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Holds the app's requests until triggerActions sends them (until the test ends, or setIoSchedulerHandler(null)). */
    protected static TestScheduler holdRequests() {
        // A TestScheduler runs queued work only when triggerActions or advanceTimeBy is called on
        // it, so every request scheduled on io waits until the test releases it.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        return io;
    }

    /**
     * Restarts the server replacement, on the same port, over a copy of its data file that the
     * change has edited (for lists longer than a page).
     */
    protected void restartServerWith(Consumer<JsonObject> change) throws IOException {
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        change.accept(data);
        Path copy = Files.createTempFile("data", ".json");
        Files.writeString(copy, data.toString());
        // The old server stops first so its port is free for the new one.
        server.stop();
        server = AppServer.start(copy);
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Fifteen seconds in all, after which fail throws an AssertionError and ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs the tasks posted to the main thread, which is where server replies are
            // delivered, so the condition sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep lets the server's threads answer before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Signs a client in through the server replacement and stores the session as
     * AuthenticationPresenter does after LoginByVerifyCode (the Persian locale that it sets for Iran
     * aside). signIn() signs in the data file's first client (Sara, 00989121111111, with favourites
     * and a balance); signIn(number) the client of that number, a new one for a new number.
     */
    public static LoginResult signIn(String... mobileNumber) {
        // With no argument, the default number is used; any further arguments are ignored.
        String number = mobileNumber.length > 0 ? mobileNumber[0] : "00989121111111";
        // Holds either the LoginResult or the Throwable from either step, whichever comes first,
        // so waiting for a non-null value covers both outcomes.
        AtomicReference<Object> reply = new AtomicReference<>();
        ServerAPIHelper api = ServerAPIHelper.getInstance();
        // Once the code request completes, the login is sent with the code the server replacement
        // recorded for that number, and an error from either step is stored in reply.
        api.sendLoginVerifyCode(number).subscribe(() -> api.loginByVerifyCode(number, AppServer.lastVerifyCode(number),
                PlatformType.Android.getValue(), "2.1.1", DataStorageHelper.getInstance().getUniqueId(),
                GetDeviceName.getDeviceName()).subscribe(reply::set, reply::set), reply::set);
        waitFor("sign-in", () -> reply.get() != null);
        // If reply holds a Throwable, this cast throws ClassCastException, so a failed sign-in
        // fails the calling test here.
        LoginResult data = (LoginResult) reply.get();
        DataStorageHelper.getInstance().setToken(data.getToken());
        DataStorageHelper.getInstance().setClientId(data.getClientID());
        App.setFullName(data.getFullName(App.instance));
        App.setProfilePictureUrl(data.getProfilePictureURL());
        App.setBalance(data.getWalletBalance());
        DataBaseQuery dataBaseQuery = new DataBaseQuery();
        // Favourites go into the local database one by one, which gives the same starting state as
        // a real login.
        data.getFavoriteOffices().forEach(dataBaseQuery::addFavoriteOffice);
        data.getFavoriteProviders().forEach(dataBaseQuery::addFavoriteProvider);
        data.getFavoriteServices().forEach(dataBaseQuery::addFavoriteService);
        return data;
    }

    /** The texts that the shown views of the tree hold, in layout order. */
    public static List<String> shownTexts(View view) {
        // Visits the tree depth first, so parents come before children and siblings come in
        // child-index order.
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A GONE or INVISIBLE view hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so empty labels do not shift positions in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
