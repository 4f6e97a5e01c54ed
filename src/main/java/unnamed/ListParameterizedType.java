/*
 * Describes the generic type ArrayList<X> at run time. JsonRequestHelper.parseJson hands it to
 * Gson so that a JSON array becomes an ArrayList of the given element class.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

class ListParameterizedType<X> implements ParameterizedType {
    private Class<?> clazz;

    public ListParameterizedType(Class<X> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{clazz};
    }

    @Override
    public Type getRawType() {
        return ArrayList.class;
    }

    @Override
    public Type getOwnerType() {
        // Null because ArrayList is a top-level class with no enclosing type.
        return null;
    }
}
