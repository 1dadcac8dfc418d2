/*
 * Supplier whose get delegates to getValue, paired with a setter for that value.
 */
package data.supplier;

import java.util.function.Supplier;

public interface ValueProvider extends Supplier {
    @Deprecated
    Object getValue();

    void setValue(Object value);

    @Override
    default Object get() {
        return getValue();
    }
}
