package e.m.b;

/**
 * Class reference that only wraps the Java class, used when Kotlin reflection is not available.
 */
public final class c_2 implements e.n.c_2<Object>, b_2 {
    public final Class<?> b;

    public c_2(Class<?> jClass) {
        // A null class fails at once: g_2.a gets the parameter name, then throw null raises
        // NullPointerException.
        if (jClass == null) {
            g_2.a("jClass");
            throw null;
        }

        this.b = jClass;
    }

    @Override
    public String toString() {
        return b.toString() + " (Kotlin reflection is not available)";
    }


    @Override
    public boolean equals(Object other) {
        // hashCode hashes the same derived value, keeping it consistent with equals.
        return other instanceof c_2 && g_2.a(c.b.b.b.h0.i.a(this), c.b.b.b.h0.i.a((e.n.c_2) other));
    }

    @Override
    public int hashCode() {
        return c.b.b.b.h0.i.a(this).hashCode();
    }
}
