// Stand-in for the BlurView library's blur controller (what BlurView.setupWith returns): the root
// to blur, the background drawn under it, the algorithm and the radius.
package app.blur;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class BlurSettings {
    public final ViewGroup root;
    public Drawable frameBackground;
    public ScriptBlurAlgorithm algorithm;
    public float radius;

    public BlurSettings(ViewGroup root) {
        this.root = root;
    }
}
