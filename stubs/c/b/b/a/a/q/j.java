// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.a.q;

/** A loaded native ad; a() destroys it. */
public abstract class j {
    public abstract void a();
}
