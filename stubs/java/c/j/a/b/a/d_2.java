package c.j.a.b.a;

import c.j.a.b.b_2;

/**
 * Photo-filter library stand-in: saturation, moving each pixel between its grey at 0 and itself
 * at 1, and beyond it above 1.
 */
public class d_2 extends b_2 {
    private final float value;

    public d_2(float value) {
        this.value = value;
    }

    @Override
    protected float a(float channel, float grey) {
        return grey + (channel - grey) * value;
    }
}
