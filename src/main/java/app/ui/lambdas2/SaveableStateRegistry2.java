/*
 * Contract for checking saveability, restoring values by key, collecting saved values and
 * registering per-key providers.
 */
package app.ui.lambdas2;

import java.util.List;
import java.util.Map;

public interface SaveableStateRegistry2 {
    boolean canBeSaved(Object value);

    Object consumeRestored(String key);

    Map<String, List<Object>> performSave();

    MeterListItemProvider registerProvider(String key, t9.a_2 valueProvider);
}
