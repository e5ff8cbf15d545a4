package c.d.a;

/** The colour-picker stand-in's layout names, from the R that aapt makes of stubs/res. */
public final class j {
    public static final int color_preview = R.layout.color_preview;
    public static final int color_selector = R.layout.color_selector;
    public static final int picker_edit = R.layout.picker_edit;
}
