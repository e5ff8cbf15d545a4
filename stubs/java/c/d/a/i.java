package c.d.a;

/** The colour-picker stand-in's view ids, from the R that aapt makes of stubs/res. */
public final class i {
    public static final int image_preview = R.id.image_preview;
}
