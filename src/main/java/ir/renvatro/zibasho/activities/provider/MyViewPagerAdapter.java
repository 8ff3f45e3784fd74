/*
 * Pager adapter over two parallel lists. addFragment appends a page and its tab title together, so
 * the same index in both lists describes one page, and getCount, getItem and getPageTitle read
 * them by position.
 */
package ir.renvatro.zibasho.activities.provider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MyViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Nothing here signals a data change to the pager, so pages are added before the adapter is
     * attached, as ProviderActivity does in setupProvider.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
