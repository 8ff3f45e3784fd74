/*
 * Runs a four-page swipeable introduction built from plain views, then hands off to the main
 * screen. onCreate inflates the layout, binds the fields through ButterKnife, makes the window
 * fullscreen and left-to-right, and fills a PageviewAdaptor with one inflated page per intro
 * drawable. A page-change listener then drives all per-page UI: the title and description text,
 * the four indicator dots, the back and forward arrows and the animated begin button. The arrow
 * clicks only move the pager, so the listener is the single place that updates the rest of the
 * screen.
 */
package ir.renvatro.zibasho.activities.introcuce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class IntroduceActivity extends AppCompatActivity {

    @BindView(R.id.titleIntroTextView)
    TextView titleIntroTextView;
    @BindView(R.id.descriptionIntroTextView)
    TextView descriptionIntroTextView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.forwardButtonImageView)
    ImageView forwardButtonImageView;
    @BindView(R.id.backButtonImageView)
    ImageView backButtonImageView;
    @BindView(R.id.pageImageView1)
    ImageView pageImageView1;
    @BindView(R.id.pageImageView2)
    ImageView pageImageView2;
    @BindView(R.id.pageImageView3)
    ImageView pageImageView3;
    @BindView(R.id.pageImageView4)
    ImageView pageImageView4;
    @BindView(R.id.beginButtonImageView)
    Button beginButtonImageView;

    @NonNull
    private List<View> createIntroViews() {
        // List order is the swipe order: positions 0 to 3 here must match the four cases in
        // onPageSelected, so a new page also needs a new case and indicator view.
        List<View> pages = new ArrayList<>();
        pages.add(createPageView(R.drawable.intro_1));
        pages.add(createPageView(R.drawable.intro_2));
        pages.add(createPageView(R.drawable.intro_3));
        pages.add(createPageView(R.drawable.intro_4));
        return pages;
    }

    @NonNull
    private View createPageView(int resourceId) {
        // Inflated with no parent because PageviewAdaptor adds the view to the pager container
        // itself in instantiateItem; each call builds a new view, so no two pages share one.
        View pageView = LayoutInflater.from(this).inflate(R.layout.introduce_layout_, null);
        ImageView imageView = pageView.findViewById(R.id.backGroundImageView);
        imageView.setImageResource(resourceId);
        return pageView;
    }

    static {
        // Runs once when the class is loaded, before onCreate inflates anything, so AppCompat can
        // load vector drawables from resources when these layouts are inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, IntroduceActivity.class);
        // If an IntroduceActivity is already in the task, the activities above it are cleared
        // instead of stacking a second intro on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        // Must follow setContentView, because the generated binding looks the views up in the
        // content that was just inflated.
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Forces left-to-right even in right-to-left locales, so page 0 stays on the left and the
        // forward and back arrows keep their direction.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setupViewPager();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each case sets its own text and tints the current page's dot white and the other
                // three with pagerIndicator; SRC_IN keeps only the dot's shape and paints it in
                // that colour. For example, swiping from page 1 to page 2 turns pageImageView3
                // white and pageImageView2 back to pagerIndicator.
                switch (position) {
                    case 0:
                        setTitleAndDescription(R.string.intro_title_1, R.string.intro_1);
                        // The back arrow is hidden only on the first page; case 1 makes it visible
                        // again.
                        backButtonImageView.setVisibility(View.GONE);
                        pageImageView1.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView2.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView3.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView4.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        break;

                    case 1:
                        setTitleAndDescription(R.string.intro_title_2, R.string.intro_2);
                        backButtonImageView.setVisibility(View.VISIBLE);
                        pageImageView1.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView2.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView3.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView4.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        break;

                    case 2:
                        setTitleAndDescription(R.string.intro_title_3, R.string.intro_3);
                        // Restores the forward arrow and stops and hides the bouncing begin button
                        // when the user comes back from the last page.
                        forwardButtonImageView.setVisibility(View.VISIBLE);
                        beginButtonImageView.clearAnimation();
                        beginButtonImageView.setVisibility(View.GONE);
                        pageImageView1.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView2.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView3.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView4.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        break;

                    case 3:
                        setTitleAndDescription(R.string.intro_title_4, R.string.intro_4);
                        // On the last page the begin button replaces the forward arrow.
                        forwardButtonImageView.setVisibility(View.GONE);
                        beginButtonImageView.setVisibility(View.VISIBLE);
                        Animation stayAlive = AnimationUtils.loadAnimation(getBaseContext(), R.anim.up_and_down);
                        beginButtonImageView.startAnimation(stayAlive);
                        pageImageView1.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView2.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView3.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.pagerIndicator), android.graphics.PorterDuff.Mode.SRC_IN);
                        pageImageView4.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        // The listener is set after startAnimation on the same object, so it still
                        // receives this run's end; the copy started in onAnimationEnd is loaded
                        // fresh and has no listener of its own.
                        stayAlive.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                Animation stayAlive = AnimationUtils.loadAnimation(getBaseContext(), R.anim.up_and_down);
                                beginButtonImageView.startAnimation(stayAlive);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setTitleAndDescription(int title, int description) {
        // Both arguments are string resource ids, resolved through the current resources so the
        // text follows the device locale.
        titleIntroTextView.setText(getResources().getString(title));
        descriptionIntroTextView.setText(getResources().getString(description));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void setupViewPager() {
        PageviewAdaptor pageviewAdaptor = new PageviewAdaptor();
        pageviewAdaptor.setItems(createIntroViews());
        viewPager.setAdapter(pageviewAdaptor);
    }

    @OnClick(R.id.forwardButtonImageView)
    public void forwardButtonImageView() {
        // Smooth-scrolls one page forward; onPageSelected then updates the text and indicators.
        // The arrow is hidden on the last page, so it does not ask for a page past the end.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    @OnClick(R.id.backButtonImageView)
    public void backButtonImageView() {
        // Smooth-scrolls one page back; the arrow is gone on page 0, so it is not used to go below
        // the first page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    @OnClick(R.id.beginButtonImageView)
    public void beginButtonImageView() {
        startActivity(MainActivity.createIntent(this));
        // Finishing after starting MainActivity takes the intro off the back stack, so Back does
        // not return to it.
        finish();
    }
}
