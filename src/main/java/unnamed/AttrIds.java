/*
 * Holds three integer type constants, 0 to 2, and the platform attribute ids for name, id and tag.
 */
package unnamed;

class AttrIds {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ZERO = 0;
    public static final int[] nameIdTagAttrs = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
}
