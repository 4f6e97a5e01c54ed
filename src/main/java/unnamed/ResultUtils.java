/*
 * Non-instantiable holder with no members besides its private constructor.
 */
package unnamed;

public final class ResultUtils {

    private ResultUtils() {
    }
}
