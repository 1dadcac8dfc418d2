/*
 * Builds a y6.d_2.a_2 entry pairing the y6.a_2 class with the container's provider for x6.f_2.
 */
package app.mlkit.components;

import l6.g_2;
import l6.l_2;

public final class ComponentSetEntryFactory implements l_2 {
    @Override // l6.l_2
    public final Object create(g_2 container) {
        return new y6.d_2.a_2(y6.a_2.class, container.getProvider(x6.f_2.class));
    }
}
