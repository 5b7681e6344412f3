// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.e.a;

/** Media content made from a native ad's media. */
public class oe2 {
    public final Object a;

    public oe2(Object media) {
        a = media;
    }
}
