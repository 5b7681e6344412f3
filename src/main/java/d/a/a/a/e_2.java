/*
 * Holds two int constants, one assigned in a static initializer.
 */
package d.a.a.a;

public final class e_2
{

    public static final int viewpump_tag_id = 0x7f080169;

    public static final int viewpump_layout_res;

    static
    {
        viewpump_layout_res = 0x7f080168;
    }
}
