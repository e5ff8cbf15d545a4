package c.d.a;

/** Colour-picker stand-in: told each colour picked on the wheel. */
public interface d {
    void a(int color);
}
