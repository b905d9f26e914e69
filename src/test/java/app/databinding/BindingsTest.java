/*
 * Checks generated data-binding classes by inflating each layout with the app theme, or by taking
 * the binding from a running SignUpActivity. assertMapped counts the distinct view fields of the
 * generated base class and requires each one to sit in the inflated tree. assertListener sets a
 * click listener through the binding, flushes pending bindings and compares the views that carry
 * it, in layout order, with the expected ones, then clears it with null.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.modules.signup.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private static <T extends ViewDataBinding> T inflate(int layout, int viewFields) throws Exception {
        // Wraps the application in AppTheme so that the theme attributes these layouts use resolve
        // during inflation.
        T b = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme)), layout, null, false);
        assertMapped(b, viewFields);
        return b;
    }

    /** Every view field of the base is set, distinct and in the binding's tree. */
    private static void assertMapped(ViewDataBinding b, int viewFields) throws Exception {
        Set<View> views = new HashSet<>();
        // The view fields are declared on the generated abstract binding, while the runtime object
        // is its implementation subclass; this is why getSuperclass is used.
        for (Field f : b.getClass().getSuperclass().getDeclaredFields()) {
            if (View.class.isAssignableFrom(f.getType())) views.add((View) f.get(b));
        }
        // The set drops duplicates, so the count also proves the fields hold distinct views, for
        // example 19 for the discount timer.
        assertEquals(viewFields, views.size());
        assertTrue(views(b.getRoot(), new ArrayList<>(), false).containsAll(views));
    }

    /** The listener goes on exactly the bound views, a click there reaches it, and null takes it off. */
    private static void assertListener(ViewDataBinding b, Consumer<View.OnClickListener> setter, View... bound) {
        List<View> clicked = new ArrayList<>();
        setter.accept(clicked::add);
        // Binding changes are otherwise applied on the next frame, so without this call no view
        // would have the listener yet.
        b.executePendingBindings();
        // views() walks each parent before its children, so the bound views must appear in exactly
        // that order.
        assertEquals(Arrays.asList(bound), views(b.getRoot(), new ArrayList<>(), true));
        for (View v : bound) v.performClick();
        // Each click must reach the listener once, in the same order.
        assertEquals(Arrays.asList(bound), clicked);
        setter.accept(null);
        b.executePendingBindings();
        // After a null listener, no view anywhere in the tree may report a click listener.
        assertEquals(0, views(b.getRoot(), new ArrayList<>(), true).size());
    }

    /** The views of the tree in layout order; only those with a click listener when listening. */
    private static List<View> views(View v, List<View> out, boolean listening) {
        // Pre-order traversal: a view is added before its children, which fixes the layout order
        // used in the comparisons.
        if (!listening || v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out, listening);
        }
        return out;
    }

    @Test
    public void discountTimerBinding() throws Exception {
        DiscountTimerBinding b = inflate(R.layout.layout_discount_timer, 19);
        // The root layout is itself one of the 19 mapped views.
        assertSame(b.getRoot(), b.rootLayout);
        assertEquals(R.id.text_colon_d, b.textColonD.getId());
        assertEquals(R.id.text_time_second, b.textTimeSecond.getId());
        assertEquals(R.id.image_discount, b.imageDiscount.getId());
        // Only iconView and button get the listener, in that order.
        assertListener(b, b::setClickListener, b.iconView, b.button);
    }

    @Test
    public void signUpActivityShowsSignUpBinding() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The binding is recovered from a view inside the content that SignUpActivity.initViews
        // set.
        SignUpBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.linear_account));
        assertMapped(b, 5);
        // initViews passes the activity as the listener, so the binding must hold that exact
        // object.
        assertSame(activity, b.clickListener);
        assertEquals(R.id.progress_sync, b.progressBar.getId());
        // Four of the five mapped views carry the listener, in layout order.
        assertListener(b, b::setClickListener, b.imageView, b.titleText, b.subtitleText, b.progressBar);
    }

    @Test
    public void singleTextBinding() throws Exception {
        SingleTextBinding b = inflate(R.layout.layout_single_text, 1);
        // In this single-view layout the text view is the root.
        assertSame(b.getRoot(), b.textView);
    }

    @Test
    public void toolbarTabsBinding() throws Exception {
        ToolbarTabsBinding b = inflate(R.layout.layout_toolbar_tabs, 5);
        assertSame(b.getRoot(), b.coordinatorLayout);
        assertEquals(R.id.toolbar_title, b.toolbarTitle.getId());
        assertEquals(R.id.tab_layout, b.tabLayout.getId());
    }

    @Test
    public void webOutputBinding() throws Exception {
        WebOutputBinding b = inflate(R.layout.layout_web_output, 2);
        assertEquals(R.id.wvOutput, b.wvOutput.getId());
        assertEquals(R.id.lloutputdefault, b.lloutputdefault.getId());
    }
}
