package c.j.a.c;

/** Photo-filter library stand-in: told the filter chosen from the thumbnails. */
public interface a_2 {
    void a(c.j.a.b.a_2 filter);
}
