/*
 * Serves a fixed list of prebuilt views as ViewPager pages instead of fragments. setItems replaces
 * the list and notifies the pager; instantiateItem adds the stored view to the container and
 * returns that view as the page key, which isViewFromObject compares by identity and destroyItem
 * removes again.
 */
package ir.renvatro.zibasho.activities.introcuce;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PageviewAdaptor extends PagerAdapter {

    private List<View> pages = new ArrayList<>();

    PageviewAdaptor() {
    }

    void setItems(@Nullable List<View> pages) {
        this.pages.clear();
        // A null or empty argument leaves zero pages, so getCount returns 0.
        if (pages != null && !pages.isEmpty()) {
            this.pages.addAll(pages);
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View view = pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page after
        // notifyDataSetChanged, since no page keeps its old position.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
