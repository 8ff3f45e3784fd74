/*
 * Gives the home-area tests a shared way to start MainActivity and wait for its slides. It also
 * advances the main looper by a set time, samples the colours of page dots from a drawn bitmap,
 * and finds a shown view by its text. The controller field keeps the last built activity's
 * controller, so tests can read the instance it holds after a recreate.
 */
package ir.renvatro.zibasho.home;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.main.MainActivity;

/** Home screen runs for jobs 1 to 3: start it, let time pass, find a shown text. */
abstract class HomeTestBase extends AppTestBase {
    /**
     * Set by startHome and null until it has run; it holds the last activity built.
     */
    ActivityController<MainActivity> controller;

    /** The home screen, once its feature slides have arrived from the server. */
    MainActivity startHome() {
        // visible() shows the window so the views are laid out with real sizes, which childColours
        // relies on.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity home = controller.get();
        waitFor("feature slides", () -> {
            RecyclerView list = home.findViewById(R.id.rcl_main);
            // The list, its adapter and at least one item must all exist before the slides count
            // as arrived.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return home;
    }

    /** Runs the main looper through the given time (drawer delay, back-twice window). */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The colour drawn at the centre of each child of the group: page dots (native graphics). */
    static List<Integer> childColours(ViewGroup group) {
        // The group must be laid out, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(group.getWidth(), group.getHeight(), Bitmap.Config.ARGB_8888);
        group.draw(new Canvas(bitmap));
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // One pixel is sampled at each child's centre; a child spanning left 10 to right 30,
            // for example, is sampled at x 20. The values are ARGB ints, comparable with getColor.
            colours.add(bitmap.getPixel((child.getLeft() + child.getRight()) / 2, (child.getTop() + child.getBottom()) / 2));
        }
        return colours;
    }

    /** The shown view of the tree whose text is the given one, or null. */
    static View withText(View view, String text) {
        // Hidden branches are skipped whole, so text under a GONE or INVISIBLE parent is never
        // found.
        if (view.getVisibility() != View.VISIBLE)
            return null;
        // contentEquals compares the text as a CharSequence, so spanned text matches without
        // conversion.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }
}
