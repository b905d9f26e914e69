// Stand-in for the BlurView library's RenderScript blur algorithm: a plain box blur in Java.
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

public class ScriptBlurAlgorithm {
    public ScriptBlurAlgorithm(Context context) {
    }

    /** Blurs the bitmap in place (rows, then columns) and returns it. */
    public Bitmap blur(Bitmap bitmap, float radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), r = Math.max(1, (int) radius);
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        pass(px, w, h, 1, w, r);
        pass(px, h, w, w, 1, r);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with its neighbours within r along lines of len pixels, step apart. */
    private static void pass(int[] px, int len, int lines, int step, int lineStep, int r) {
        int[] out = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int[] sum = new int[4];
                int n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = px[base + k * step];
                    for (int ch = 0; ch < 4; ch++) sum[ch] += (c >>> (ch * 8)) & 0xFF;
                }
                out[i] = 0;
                for (int ch = 0; ch < 4; ch++) out[i] |= (sum[ch] / n) << (ch * 8);
            }
            for (int i = 0; i < len; i++) px[base + i * step] = out[i];
        }
    }
}
