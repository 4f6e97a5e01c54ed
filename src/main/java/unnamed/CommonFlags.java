/*
 * Holds one flag constant; the private constructor keeps the class from being instantiated.
 */
package unnamed;

public final class CommonFlags {
    /**
     * The value 1 is the one MenuItemIconHolder checks to pick its light layout.
     */
    public static final int FLAG_ONE = 1;

    private CommonFlags() {
    }
}
