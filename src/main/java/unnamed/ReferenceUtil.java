/*
 * Small helper that tells whether a reference still holds an object.
 */
package unnamed;

import java.lang.ref.Reference;

final class ReferenceUtil {
    private ReferenceUtil() {
    }

    static <T> boolean isAlive(Reference<T> ref) {
        // False for a null reference and also for a cleared one.
        return (null == ref || null == ref.get()) ? false : true;
    }
}
