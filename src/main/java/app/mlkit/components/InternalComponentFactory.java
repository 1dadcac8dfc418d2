/*
 * Builds an sdkinternal f_2 from the container's provider for sdkinternal l_2, not from a resolved
 * l_2 instance.
 */
package app.mlkit.components;

import l6.g_2;
import l6.l_2;

public final class InternalComponentFactory implements l_2 {
    @Override // l6.l_2
    public final Object create(g_2 container) {
        return new com.google.mlkit.common.sdkinternal.f_2(container.getProvider(com.google.mlkit.common.sdkinternal.l_2.class));
    }
}
