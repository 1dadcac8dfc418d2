/*
 * Java deserialization stream that looks up classes through the loader that loaded this class,
 * rather than through the default resolution.
 */
package app.parcel;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class ClassLoaderObjectInputStream extends ObjectInputStream {

    public ClassLoaderObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    // Resolves classes through this class's own loader before falling back to the default lookup.
    @Override
    public final Class resolveClass(ObjectStreamClass desc)
            throws IOException, ClassNotFoundException {
        // Passing false for initialize means the static initializers of a class named in the
        // stream don't run just because it is resolved here.
        Class<?> clazz = Class
                .forName(desc.getName(), false, ClassLoaderObjectInputStream.class.getClassLoader());
        if (clazz != null) {
            return clazz;
        }
        return super.resolveClass(desc);
    }
}
