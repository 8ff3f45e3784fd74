/*
 * Shows the user's favorite services, providers and offices as three tabs over a pager. On every
 * resume it builds a fresh pager adapter, gives each tab a custom text header and opens on the
 * offices page. Selecting a tab asks that tab's fragment to reload. The three fragment instances
 * live as long as the activity and are added again on each rebuild.
 */
package ir.renvatro.zibasho.activities.favorites;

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
import ir.renvatro.zibasho.activities.provider.MyViewPagerAdapter;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.fragments.favorite.favorite_offices.FavoriteOfficesFragment;
import ir.renvatro.zibasho.fragments.favorite.favorite_services.FavoriteServicesFragment;
import ir.renvatro.zibasho.fragments.favorite.fovorite_provider.FavoriteProvidersFragment;

import java.util.Objects;

public class FavoritesActivity extends ToolbarActivityBase implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.favoriteTablayout)
    TabLayout tabLayout;

    @BindView(R.id.favoriteViewpager)
    ViewPager viewPager;

    private MyViewPagerAdapter pagerAdapter;

    /**
     * Created once with the activity, so each rebuild in setupViewPager hands these same instances
     * to a new adapter.
     */
    private FavoriteOfficesFragment officesFragment = new FavoriteOfficesFragment();
    private FavoriteServicesFragment servicesFragment = new FavoriteServicesFragment();
    private FavoriteProvidersFragment providersFragment = new FavoriteProvidersFragment();

    public static Intent createIntent(Context context) {
        return new Intent(context, FavoritesActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        ButterKnife.bind(this);

        setupToolbar(HOME_BACK);

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every resume, so coming back to this screen rebuilds the pager and returns to
        // the offices page.
        setupViewPager();

    }

    private void setupViewPager() {
        // The addTab order fixes the positions (0 services, 1 providers, 2 offices), which
        // setupTabs and onTabSelected both rely on.
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        addTab(servicesFragment, getResources().getString(R.string.services));
        addTab(providersFragment, getResources().getString(R.string.providers));
        addTab(officesFragment, getResources().getString(R.string.offices));

        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2, all three pages stay alive whichever page is showing.
        viewPager.setOffscreenPageLimit(2);
        // Opens on index 2, the offices page.
        viewPager.setCurrentItem(2);

        tabLayout.setupWithViewPager(viewPager);
        // The listener is added after the current page is set, so this initial selection does not
        // trigger a reload.
        tabLayout.addOnTabSelectedListener(this);
        setupTabs();
    }

    private void setupTabs() {
        createTabView(0, getResources().getString(R.string.services));
        createTabView(1, getResources().getString(R.string.providers));
        createTabView(2, getResources().getString(R.string.offices));
    }

    private void createTabView(int index, String text) {
        TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        tabView.setText(text);
        // requireNonNull throws if no tab exists at the index, so indices must stay within the
        // three tabs added.
        Objects.requireNonNull(tabLayout.getTabAt(index)).setCustomView(tabView);
    }

    private void addTab(Fragment fragment, String title) {

        // Gives each fragment a new empty Bundle, replacing any arguments set before.
        fragment.setArguments(new Bundle());
        pagerAdapter.addFragment(fragment, title);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Positions map to fragments in the order they were added; any other position does
        // nothing.
        switch (tab.getPosition()) {
            case 0:
                servicesFragment.reloadServices();
                break;
            case 1:
                providersFragment.refresh();
                break;
            case 2:
                officesFragment.refresh();
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
