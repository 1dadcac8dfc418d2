/*
 * Declares a host that provides saveable state to composable content under a key, and can drop a
 * key's state.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;

import functions.SuspendFunction2;

public interface SaveableStateHost {

    void SaveableStateProvider(Object key, SuspendFunction2 content, Composer composer, int changed);

    void removeState(Object key);

}
