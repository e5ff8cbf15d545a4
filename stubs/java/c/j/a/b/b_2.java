package c.j.a.b;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Photo-filter library stand-in (the outside library is not served): a sub-filter that maps each
 * colour channel of every pixel, given the pixel's grey (luminance). Channels clamp to 0..255 and
 * alpha stays.
 */
public abstract class b_2 {

    protected abstract float a(float channel, float grey);

    /** Returns a mutable ARGB_8888 copy of bitmap with this sub-filter applied. */
    public Bitmap a(Bitmap bitmap) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth(), height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int index = 0; index < pixels.length; index++) {
            int pixel = pixels[index];
            int red = Color.red(pixel), green = Color.green(pixel), blue = Color.blue(pixel);
            float grey = 0.299f * red + 0.587f * green + 0.114f * blue;
            pixels[index] = Color.argb(Color.alpha(pixel), clamp(a(red, grey)), clamp(a(green, grey)), clamp(a(blue, grey)));
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
