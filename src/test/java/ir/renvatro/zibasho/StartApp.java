/*
 * Boots the launcher activity of the app's own package in Robolectric with native graphics, lets
 * the main looper settle, prints every shown text and renders the decor view to a PNG. It inherits
 * the server start and stop from AppTestBase.
 */
package ir.renvatro.zibasho;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -B test -Dtest=StartApp` runs the app from the launcher activity that the
 * manifest declares, against the server replacement, prints the text that the screen shows and
 * writes a screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app, so launchers of other installed packages cannot
        // match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("ir.renvatro.zibasho");
        // The first resolved activity is taken, and with no launcher activity get(0) throws.
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // setup runs create, start, post-create and resume, and visible attaches the window, so
        // the decor view is measured and has a size to draw.
        Activity activity = Robolectric.buildActivity(type).setup().visible().get();
        // The condition is always true, so this only idles the main looper once, running work
        // posted during startup.
        waitFor("the first screen", () -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + name + ":");
        for (String text : shownTexts(root)) {
            System.out.println("  " + text);
        }
        // This relies on the window being visible, since createBitmap rejects a width or height of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property "screenshot" overrides the output path.
        File file = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
