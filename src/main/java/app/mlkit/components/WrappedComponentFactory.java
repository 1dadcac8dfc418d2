/*
 * Builds an sdkinternal c_2 wrapping the sdkinternal b_2 instance that the container supplies.
 */
package app.mlkit.components;

import l6.g_2;
import l6.l_2;

public final class WrappedComponentFactory implements l_2 {
    @Override // l6.l_2
    public final Object create(g_2 container) {
        return new com.google.mlkit.common.sdkinternal.c_2(container.get(com.google.mlkit.common.sdkinternal.b_2.class));
    }
}
