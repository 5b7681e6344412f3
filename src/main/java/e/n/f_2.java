package e.n;

/**
 * A property, as e.m.b.j refers to it.
 */
public interface f_2 extends b_2 {
}
