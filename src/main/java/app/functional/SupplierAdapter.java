/*
 * Adapts either of two failable supplier types to java.util.function.Supplier. The variant is
 * fixed at construction and decides the cast: org.apache.commons.lang3.function.FailableSupplier
 * for 0 and the nested Functions.FailableSupplier for any other value. A non-null target of the
 * other type throws ClassCastException on get.
 */
package app.functional;

import java.util.function.Supplier;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableSupplier;

public final class SupplierAdapter implements Supplier {
    // Selects which wrapped supplier type this instance calls.
    public final int variant;
    public final Object target;

    public SupplierAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                return Failable.m((FailableSupplier) this.target);
            default:
                return Functions.h((Functions.FailableSupplier) this.target);
        }
    }
}
