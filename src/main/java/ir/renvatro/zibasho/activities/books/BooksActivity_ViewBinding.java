/*
 * Generated binder for the books screen. The base toolbar binder binds its views first, then the
 * pager and tab layout are looked up by id. unbind clears these two and then lets the base class
 * clear its own fields.
 */
package ir.renvatro.zibasho.activities.books;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class BooksActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  private BooksActivity target;

  @UiThread
  public BooksActivity_ViewBinding(BooksActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BooksActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    // Called last, after this class has cleared its own fields and target.
    super.unbind();
  }
}
