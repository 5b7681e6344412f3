/*
 * The constructor only stores the receiver, owner, name and signature as given, with no checks.
 */
package e.m.b;

/**
 * A property reference: e is its owner, f its name, g its signature.
 */
public class i extends j {
    public final Object e;
    public final String f;
    public final String g;

    public i(Object receiver, Object owner, String name, String signature) {
        c_4 = receiver;
        e = owner;
        f = name;
        g = signature;
    }
}
