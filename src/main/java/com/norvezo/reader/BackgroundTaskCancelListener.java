/*
 * Cancel callback that writes false into a shared VolatileHolder, so a task reading the same
 * holder, such as CancellableCountdownTask, sees the cancellation.
 */
package com.norvezo.reader;

import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.ui.async.CancelListener;

public final class BackgroundTaskCancelListener implements CancelListener {

    public final VolatileHolder<Boolean> holder;

    public BackgroundTaskCancelListener(VolatileHolder<Boolean> holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel() {
        holder.value = false;
    }
}
