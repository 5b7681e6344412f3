package b.s.d;

/**
 * The base that DashboardFragmentState extends; nothing calls it.
 */
public class k {
}
