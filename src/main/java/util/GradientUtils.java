/*
 * Builds a two-colour GradientDrawable from colour resources, resolving each one through
 * ContextCompat; colorRes1 is the starting colour in the given orientation.
 */
package util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

public final class GradientUtils {
    private GradientUtils() {
    }

    public static GradientDrawable createGradient(Context context, int colorRes1, int colorRes2,
            GradientDrawable.Orientation orientation) {
        return new GradientDrawable(orientation, new int[]{
                ContextCompat.getColor(context, colorRes1), ContextCompat.getColor(context, colorRes2)});
    }
}
