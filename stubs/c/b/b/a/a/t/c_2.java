// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.a.t;

/** Initialisation listener under its short name. */
public interface c_2 {
    void a(b_2 status);
}
