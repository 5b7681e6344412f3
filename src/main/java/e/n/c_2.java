package e.n;

/**
 * A class, as e.m.b.c_2 refers to it.
 */
public interface c_2<T> {
}
