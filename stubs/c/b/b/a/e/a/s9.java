// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.e.a;

/** The mediation adapter creator that the loader is built with; the stand-in has no adapters. */
public class s9 {
}
