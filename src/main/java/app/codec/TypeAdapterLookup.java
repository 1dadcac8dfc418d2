package app.codec;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Picks the Gson adapter a generated entity adapter writes a field value with: the adapter of the
 * declared type, or of the value's runtime class when the declared type is a plain class (or
 * type variable) and the value is of a subclass, so that subclasses keep their own fields.
 */
public final class TypeAdapterLookup {

    private TypeAdapterLookup() {
    }

    public static <T> TypeAdapter<T> adapterFor(Gson gson, Class<T> declaredType, Object value) {
        return adapterFor(gson, TypeToken.get(declaredType), value);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static TypeAdapter adapterFor(Gson gson, Type declaredType, Object value) {
        return adapterFor(gson, (TypeToken) TypeToken.get(declaredType), value);
    }

    @SuppressWarnings("unchecked")
    public static <T> TypeAdapter<T> adapterFor(Gson gson, TypeToken<T> declaredType, Object value) {
        Type type = declaredType.getType();
        if (value != null && (type instanceof Class || type instanceof TypeVariable)
                && value.getClass() != declaredType.getRawType()) {
            return (TypeAdapter<T>) gson.getAdapter(value.getClass());
        }
        return gson.getAdapter(declaredType);
    }
}
