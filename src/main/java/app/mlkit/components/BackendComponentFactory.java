/*
 * Ignores the container and returns whatever the static sdkinternal b_2.create() produces.
 */
package app.mlkit.components;

import l6.g_2;
import l6.l_2;

public final class BackendComponentFactory implements l_2 {
    @Override // l6.l_2
    public final Object create(g_2 container) {
        return com.google.mlkit.common.sdkinternal.b_2.create();
    }
}
