/*
 * Shows the user's bookings in three swipeable tabs (active, done and canceled), each backed by
 * one fixed fragment instance. onCreate inflates the layout, binds the views, sets up the toolbar
 * and then builds the pager. The tab order in setupTabs must match the indexes used in
 * addTabTitles. Selecting the done or canceled tab asks that fragment to reload its list, and back
 * always returns to MainActivity.
 */
package ir.renvatro.zibasho.activities.books;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.main.MainActivity;
import ir.renvatro.zibasho.activities.provider.MyViewPagerAdapter;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.fragments.books.ActiveBooksFragment;
import ir.renvatro.zibasho.fragments.books.CanceledBooksFragment;
import ir.renvatro.zibasho.fragments.books.DoneBooksFragment;

import java.util.Objects;

public class BooksActivity extends ToolbarActivityBase implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    private MyViewPagerAdapter pagerAdapter;
    private ActiveBooksFragment activeFragment = new ActiveBooksFragment();
    private DoneBooksFragment doneFragment = new DoneBooksFragment();
    private CanceledBooksFragment canceledFragment = new CanceledBooksFragment();

    private void addTab(Fragment fragment, String title) {
        // Every fragment gets an empty arguments bundle before it is added to the pager adapter.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        pagerAdapter.addFragment(fragment, title);
    }

    public static Intent createIntent(Context context) {

        Intent intent = new Intent(context, BooksActivity.class);
        // If this activity is already in the task, the activities above it are closed instead of a
        // new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private void addTabView(int index, String title) {
        // Inflated with a null parent, so layout params on the XML root are not applied.
        TextView tabTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_books, null);
        tabTextView.setText(title);
        // Throws if index is past the last tab. Indexes 0 to 2 exist once setupWithViewPager has
        // created the three tabs.
        Objects.requireNonNull(tabLayout.getTabAt(index)).setCustomView(tabTextView);
    }

    private void addTabTitles() {
        addTabView(0, getResources().getString(R.string.active));
        addTabView(1, getResources().getString(R.string.done));
        addTabView(2, getResources().getString(R.string.canceled));
    }

    private void setupTabs() {

        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        addTab(activeFragment, getResources().getString(R.string.active));
        addTab(doneFragment, getResources().getString(R.string.done));
        addTab(canceledFragment, getResources().getString(R.string.canceled));
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive, so none of the fragments is torn down while
        // switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views can be
        // applied only afterwards.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
        addTabTitles();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0, the active tab, triggers no reload here. Reselecting a tab also does
        // nothing, since onTabReselected is empty.
        switch (tab.getPosition()) {
            case 1:
                doneFragment.loadDoneBooks();
                break;
            case 2:
                canceledFragment.loadCanceledBooks();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, rather than returning to the
        // previous one.
        Intent intent = MainActivity.createIntent(this);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
