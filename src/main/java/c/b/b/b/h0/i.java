/*
 * Gives the Java class that can hold a class reference's values. Reference types come back
 * unchanged, and each primitive maps to its wrapper. The only primitive left after the eight
 * checks is void, so that case falls through to Void.
 */
package c.b.b.b.h0;

/**
 * The Java class behind a class reference.
 */
public final class i {

    /**
     * The class's Java object type: a primitive class gives its box.
     */
    public static Class<?> a(e.n.c_2 type) {
        // Fails with ClassCastException for any class reference that is not an e.m.b.c_2.
        Class<?> javaClass = ((e.m.b.c_2) type).b;
        if (!javaClass.isPrimitive()) return javaClass;
        if (javaClass == int.class) return Integer.class;
        if (javaClass == long.class) return Long.class;
        if (javaClass == boolean.class) return Boolean.class;
        if (javaClass == double.class) return Double.class;
        if (javaClass == float.class) return Float.class;
        if (javaClass == char.class) return Character.class;
        if (javaClass == byte.class) return Byte.class;
        if (javaClass == short.class) return Short.class;
        return Void.class;
    }
}
