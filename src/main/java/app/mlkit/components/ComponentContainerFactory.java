/*
 * Gathers the container's set of y6.d_2.a_2 entries and builds one y6.d_2 from it.
 */
package app.mlkit.components;

import java.util.Set;

import l6.g_2;
import l6.l_2;

public final class ComponentContainerFactory implements l_2 {
    @Override // l6.l_2
    public final Object create(g_2 container) {
        Set set = container.setOf(y6.d_2.a_2.class);
        return new y6.d_2(set);
    }
}
