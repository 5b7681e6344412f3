/*
 * Both fields are public and mutable; i assigns c_4 in its constructor.
 */
package e.m.b;

/**
 * A callable reference: b caches its reflected form, c_4 is the bound receiver (null when unbound).
 */
public abstract class a_2 implements e.n.b_2 {
    public e.n.b_2 b;
    public Object c_4;
}
