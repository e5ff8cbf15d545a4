package c.j.a.b.a;

import c.j.a.b.b_2;

/** Photo-filter library stand-in: brightness, adding the value to R, G and B. */
public class a_2 extends b_2 {
    private final int value;

    public a_2(int value) {
        this.value = value;
    }

    @Override
    protected float a(float channel, float grey) {
        return channel + value;
    }
}
