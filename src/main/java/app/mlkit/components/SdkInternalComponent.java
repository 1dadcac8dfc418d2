/*
 * Ignores the container and returns a new sdkinternal l_2 with no arguments.
 */
package app.mlkit.components;

import l6.g_2;
import l6.l_2;

public final class SdkInternalComponent implements l_2 {
    @Override // l6.l_2
    public final Object create(g_2 container) {
        return new com.google.mlkit.common.sdkinternal.l_2();
    }
}
