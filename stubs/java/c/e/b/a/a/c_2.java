package c.e.b.a.a;

/** Ad-service stand-in: an ad request, built by new c_2.a_2().a(); its field a is what a load takes. */
public class c_2 {
    public final c_2 a = this;

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
