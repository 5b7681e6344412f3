/*
 * Holds a shared instance a whose method a returns its argument unchanged.
 */
package e.m.b;

/**
 * Turns a property reference into its reflected form; with no reflection at hand that is the
 * reference itself.
 */
public class k {
    public static final k a = new k();

    public e.n.f_2 a(i property) {
        return property;
    }
}
