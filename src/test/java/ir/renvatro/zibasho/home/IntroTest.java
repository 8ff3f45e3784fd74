/*
 * Walks the intro activity page by page with its forward and back buttons. After each tap it lets
 * 500 ms pass so the page change finishes, then checks the title, which buttons show and which
 * page dot is drawn white. Native graphics mode is needed because the dots are read as real pixel
 * colours through childColours. Begin on the last page starts MainActivity and finishes the intro.
 */
package ir.renvatro.zibasho.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.introcuce.IntroduceActivity;
import ir.renvatro.zibasho.activities.main.MainActivity;

/** Job 1: the launcher's four intro pages, forward and back, and begin. */
public class IntroTest extends HomeTestBase {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagesForwardAndBackThenBeginOpensHome() {
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        TextView title = intro.findViewById(R.id.titleIntroTextView);
        View forward = intro.findViewById(R.id.forwardButtonImageView);
        View back = intro.findViewById(R.id.backButtonImageView);
        View begin = intro.findViewById(R.id.beginButtonImageView);
        ViewGroup dots = intro.findViewById(R.id.pageIndicatorLinearLayout);
        // The current page's dot is white and the rest use pagerIndicator, so the colour list
        // gives the position; on page 4, for example, it reads other, other, other, white.
        int white = intro.getColor(R.color.white), other = intro.getColor(R.color.pagerIndicator);
        assertEquals("the first page's dot marked", asList(white, other, other, other), childColours(dots));
        // Saved so the dots' position can be compared on the last page, where Begin takes
        // Forward's place.
        int dotsBottom = dots.getBottom();
        List<String> titles = new ArrayList<>(asList(title.getText().toString()));
        // The back button is hidden on the first page.
        assertEquals(View.GONE, back.getVisibility());
        for (int page = 2; page <= 4; page++) {
            forward.performClick();
            idle(500);
            titles.add(title.getText().toString());
        }
        assertEquals(asList("Find beauty services", "Pick a time", "Book and pay", "Share your opinion"), titles);
        // The fourth page's image is tinted white with SRC_IN.
        assertEquals(new PorterDuffColorFilter(intro.getColor(R.color.white), PorterDuff.Mode.SRC_IN),
                ((ImageView) intro.findViewById(R.id.pageImageView4)).getColorFilter());
        assertEquals(asList(View.GONE, View.VISIBLE), asList(forward.getVisibility(), begin.getVisibility()));
        assertEquals(asList(other, other, other, white), childColours(dots));
        assertEquals("the dots keep their place above Begin", dotsBottom, dots.getBottom());
        assertTrue(dots.getBottom() <= begin.getTop());

        // Back from page 4 returns to page 3 and shows Forward again in place of Begin.
        back.performClick();
        idle(500);
        assertEquals(asList("Book and pay", View.VISIBLE, View.GONE),
                asList(title.getText().toString(), forward.getVisibility(), begin.getVisibility()));

        // Forward is tapped once more so that Begin is visible before it is clicked.
        forward.performClick();
        idle(500);
        begin.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
