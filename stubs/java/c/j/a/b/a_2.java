package c.j.a.b;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.List;

/** Photo-filter library stand-in: a filter, an ordered list of sub-filters applied in turn. */
public class a_2 {
    private final List<b_2> subFilters;

    public a_2(b_2... subFilters) {
        this.subFilters = Arrays.asList(subFilters);
    }

    /** Returns a mutable ARGB_8888 copy of bitmap with every sub-filter applied. */
    public Bitmap a(Bitmap bitmap) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (b_2 subFilter : subFilters) {
            result = subFilter.a(result);
        }
        return result;
    }
}
