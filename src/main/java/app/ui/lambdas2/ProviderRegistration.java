/*
 * Handle for one registered provider: unregister takes the provider out of the list stored under
 * its key, keeping the key only while others remain.
 */
package app.ui.lambdas2;

import androidx.collection.d0_2;

import java.util.Collection;
import java.util.List;

public final class ProviderRegistration implements MeterListItemProvider {
    public final d0_2 registry;
    public final String key;
    public final t9.a_2 provider;

    public ProviderRegistration(d0_2 registry, String key, t9.a_2 provider) {
        this.registry = registry;
        this.key = key;
        this.provider = provider;
    }

    @Override
    public void unregister() {
        d0_2 registry = this.registry;
        String key = this.key;
        // The list is written back only when still non-empty, so removing the last provider drops
        // the key; no list means no change.
        List list = (List) registry.remove(key);
        if (list != null) {
            list.remove(this.provider);
        }
        Collection collection = (Collection) list;
        if (collection == null || collection.isEmpty()) {
            return;
        }
        registry.set(key, list);
    }
}
