/*
 * Supplier whose kind picks the result: 0 builds a StringJoiner from three CharSequences, and any
 * other value allocates an array sized to hold two source arrays.
 */
package app.stream;

import java.util.StringJoiner;
import java.util.function.Supplier;

import org.apache.commons.lang3.ArrayUtils;

public final class JoinerOrArraySupplier implements Supplier {

    public final Object first;
    public final Object second;
    public final Object third;

    public final int kind;

    public JoinerOrArraySupplier(Object first, Object second, Object third, int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        return switch (kind) {
            case 0 -> new StringJoiner((CharSequence) first, (CharSequence) second, (CharSequence) third);
            default -> {
                Object[] second = (Object[]) this.second;
                Object[] third = (Object[]) this.third;

                // For source arrays of length 2 and 3 this gives 5; the contents are not copied
                // here.
                int length = second.length + third.length;

                yield ArrayUtils.newInstance((Class)this.first, length);
            }
        };
    }
}
