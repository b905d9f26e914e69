/*
 * Binding for the pro member screen: seven views are found by id into slots 1 through 7, with the
 * root in slot 0. Only loginButton receives the listener set through ClickBindingBase, so the
 * listener never reaches closeButton or the other views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/** Binds activity_pro_member; the click listener goes to the login button. */
public final class ActivityProMemberBinding extends ClickBindingBase {
    /**
     * These slot numbers must match the bindings indexes cast in the constructor; the 8 passed to
     * mapBindings is the seven ids plus the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.avatarImage, 1);
        viewIdMap.put(R.id.nameText, 2);
        viewIdMap.put(R.id.loginButton, 3);
        viewIdMap.put(R.id.expiryContainer, 4);
        viewIdMap.put(R.id.expiryText, 5);
        viewIdMap.put(R.id.confettiView, 6);
        viewIdMap.put(R.id.closeButton, 7);
    }

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText, expiryText;
    @NonNull
    public final Button loginButton, closeButton;
    @NonNull
    public final LinearLayout expiryContainer;
    @NonNull
    public final KonfettiView confettiView;

    public ActivityProMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ActivityProMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        avatarImage = (ImageView) bindings[1];
        nameText = (TextView) bindings[2];
        loginButton = (Button) bindings[3];
        expiryContainer = (LinearLayout) bindings[4];
        expiryText = (TextView) bindings[5];
        confettiView = (KonfettiView) bindings[6];
        closeButton = (Button) bindings[7];
        // Runs after every view field is set, since the rebind it requests reaches clickViews,
        // which reads loginButton.
        invalidateAll();
    }

    @Override
    View[] clickViews() {
        // closeButton is left out, so setting the click listener does not make it respond.
        return new View[]{loginButton};
    }
}
