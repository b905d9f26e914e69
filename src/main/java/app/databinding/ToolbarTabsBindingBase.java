/*
 * Stores the five views of a toolbar-and-tabs layout as final fields. It has no variables, so it
 * only gives typed access to views that the subclass finds and passes to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for layout_toolbar_tabs: toolbar with title, tabs and pager in a coordinator layout.
 */
public abstract class ToolbarTabsBindingBase extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ViewPager viewpager;

    public ToolbarTabsBindingBase(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout, TabLayout tabLayout,
                                  Toolbar toolbar, TextView toolbarTitle, ViewPager viewpager) {
        // 0 means no observable local fields are tracked; tabLayout and viewpager are only stored,
        // and nothing in this class links the tabs to the pager.
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewpager = viewpager;
    }
}
