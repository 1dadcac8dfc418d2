/*
 * Catches one LifecycleCallback up with a zzd fragment. run reads the fragment's field b and calls
 * the callback's lifecycle methods in the fixed order onCreate, onStart, onResume, onStop,
 * onDestroy, calling each method whose threshold b reaches.
 */
package api.result;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;

/* Replays the lifecycle events the fragment has already gone through to a newly added callback. */
public final class LifecycleDispatchRunnable implements Runnable {
    public final String key;
    public final LifecycleCallback lifecycleCallback;
    public final zzd lifecycleFragment;

    public LifecycleDispatchRunnable(zzd lifecycleFragment, LifecycleCallback lifecycleCallback, String str) {
        this.lifecycleFragment = lifecycleFragment;
        this.lifecycleCallback = lifecycleCallback;
        this.key = str;
    }

    @Override
    public final void run() {
        // Each threshold is checked separately, and b is read again at each check. A b of 3 gives
        // onCreate, onStart and onResume, and a b of 0 gives no call at all.
        if (this.lifecycleFragment.b > 0) {
            LifecycleCallback lifecycleCallback = this.lifecycleCallback;
            Bundle bundle = this.lifecycleFragment.c;
            // When c is null, onCreate gets null. Otherwise it gets the bundle stored in c under
            // key, which is null if there is none.
            lifecycleCallback.onCreate(bundle != null ? bundle.getBundle(this.key) : null);
        }
        if (this.lifecycleFragment.b >= 2) {
            this.lifecycleCallback.onStart();
        }
        if (this.lifecycleFragment.b >= 3) {
            this.lifecycleCallback.onResume();
        }
        if (this.lifecycleFragment.b >= 4) {
            this.lifecycleCallback.onStop();
        }
        if (this.lifecycleFragment.b >= 5) {
            this.lifecycleCallback.onDestroy();
        }
    }
}
