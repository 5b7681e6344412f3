package e.n;

/**
 * A callable: the common type of the references in e.m.b.
 */
public interface b_2 {
}
