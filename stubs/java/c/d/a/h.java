package c.d.a;

/** The colour-picker stand-in's dimension names, from the R that aapt makes of stubs/res. */
public final class h {
    public static final int default_slider_height = R.dimen.default_slider_height;
}
