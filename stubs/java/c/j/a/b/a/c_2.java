package c.j.a.b.a;

import c.j.a.b.b_2;

/** Photo-filter library stand-in: contrast, scaling each channel's distance from 128 by the value. */
public class c_2 extends b_2 {
    private final float value;

    public c_2(float value) {
        this.value = value;
    }

    @Override
    protected float a(float channel, float grey) {
        return (channel - 128) * value + 128;
    }
}
