/*
 * Builds a z6.a_2 around the sdkinternal k_2 instance fetched from the container.
 */
package app.mlkit.components;

import com.google.mlkit.common.sdkinternal.k_2;

import l6.g_2;
import l6.l_2;

public final class ExecutorComponent implements l_2 {
    @Override // l6.l_2
    public final Object create(g_2 container) {
        return new z6.a_2(container.get(k_2.class));
    }
}
