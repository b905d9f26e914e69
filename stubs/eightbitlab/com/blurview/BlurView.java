// Stand-in for the BlurView library (eightbitlab.com.blurview.BlurView): when enabled, draws a
// blurred, downscaled copy of the root view it was set up with behind its own children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.blur.BlurSettings;

public class BlurView extends FrameLayout {
    private static final int SCALE = 8;
    private BlurSettings settings;
    private boolean blurEnabled = true;
    private boolean capturing;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurSettings setupWith(ViewGroup root) {
        settings = new BlurSettings(root);
        invalidate();
        return settings;
    }

    public void setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) return; // the root is being drawn into the blur bitmap: leave this view out
        if (blurEnabled && settings != null && settings.algorithm != null && getWidth() > 0 && getHeight() > 0) {
            // A new bitmap is allocated on every draw here, whereas the library keeps one bitmap
            // and reuses it.
            Bitmap small = Bitmap.createBitmap((getWidth() + SCALE - 1) / SCALE, (getHeight() + SCALE - 1) / SCALE, Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            int[] own = new int[2], root = new int[2];
            getLocationInWindow(own);
            settings.root.getLocationInWindow(root);
            smallCanvas.scale(1f / SCALE, 1f / SCALE);
            smallCanvas.translate(root[0] - own[0], root[1] - own[1]);
            if (settings.frameBackground != null) settings.frameBackground.draw(smallCanvas);
            capturing = true;
            settings.root.draw(smallCanvas);
            capturing = false;
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(settings.algorithm.blur(small, settings.radius), 0, 0, null);
            canvas.restore();
        }
        super.draw(canvas);
    }
}
