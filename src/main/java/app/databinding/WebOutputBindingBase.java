/*
 * Gives typed, final access to a web output layout's two views, the default output container and
 * the web view, which the subclass finds and passes in; it has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.custom.view.BetterWebView;

/**
 * Base for layout_web_output: a web view with a default output panel.
 */
public abstract class WebOutputBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout lloutputdefault;
    @NonNull
    public final BetterWebView wvOutput;

    public WebOutputBindingBase(Object _bindingComponent, View _root, LinearLayout lloutputdefault, BetterWebView wvOutput) {
        super(_bindingComponent, _root, 0);
        this.lloutputdefault = lloutputdefault;
        this.wvOutput = wvOutput;
    }
}
