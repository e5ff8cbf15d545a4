package c.e.b.a.a;

/** Ad-service stand-in: the interstitial ad's listener, told when a load fails. */
public abstract class a {

    public void a(int errorCode) {
    }
}
