/*
 * Two static helpers. One always throws a NullPointerException naming the parameter. The other is
 * an equality that accepts nulls and otherwise defers to the first argument's equals.
 */
package e.m.b;

/**
 * Checks behind the references.
 */
public final class g_2 {

    /**
     * Fails for a parameter that was given null.
     */
    public static void a(String parameterName) {
        throw new NullPointerException("Parameter " + parameterName + " must not be null");
    }

    /**
     * Equality that takes nulls: two nulls are equal.
     */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
