/*
 * Holds the extra key under which an item number is passed.
 */
package unnamed;

public final class ProductKeys {
    public static final String itemNumberKey = "ITEM_NUMBER";

    private ProductKeys() {
    }
}
