/*
 * Compares instances by the e, f and g fields they have once cast to i, plus c_4, and hashes them
 * from the same three fields. Any instance that equals or toString casts to i must really be an i,
 * or ClassCastException is thrown. Field b is filled lazily with this object, after a call to
 * k.a.a, and is then reused.
 */
package e.m.b;

/**
 * Base class for property references, compared by owner, name, signature and bound receiver.
 */
public abstract class j extends a_2 implements e.n.f_2 {

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof j) {
            j that = (j) other;
            // c_4 is checked through g_2.a rather than equals, while e, f and g are dereferenced
            // directly.
            return ((i) this).e.equals(((i) that).e)
                && ((i) this).f.equals(((i) that).f)
                && ((i) this).g.equals(((i) that).g)
                && g_2.a(c_4, that.c_4);
        }
        if (other instanceof e.n.f_2) {
            e.n.b_2 reflected = b;
            // The first comparison with a non-j f_2 stores this object in b, so later calls skip
            // this block.
            if (reflected == null) {
                i self = (i) this;
                reflected = self;
                k.a.a(self);
                b = reflected;
            }
            return other.equals(reflected);
        }
        return false;
    }


    @Override
    public int hashCode() {
        // c_4 is left out, so instances equal on e, f and g share a hash. For example, hashes 1, 2
        // and 3 give (1*31+2)*31+3 = 1026.
        return (((i) this).e.hashCode() * 31 + ((i) this).f.hashCode()) * 31
                + ((i) this).g.hashCode();
    }

    @Override
    public String toString() {
        e.n.b_2 reflected = b;
        if (reflected == null) {
            i self = (i) this;
            reflected = self;
            k.a.a(self);
            b = reflected;
        }
        // b is only ever set to this in this class, so this path returns the fixed property text
        // unless b was assigned elsewhere.
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + ((i) this).f + " (Kotlin reflection is not available)";
    }
}
