package e.m.b;

/**
 * Marks a reference backed by a Java class.
 */
public interface b_2 {
}
