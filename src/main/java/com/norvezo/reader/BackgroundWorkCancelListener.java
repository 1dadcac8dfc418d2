/*
 * On cancel, sets the shared VolatileHolder to false; any task given the same holder can read that
 * flag to notice the cancellation.
 */
package com.norvezo.reader;

import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.ui.async.CancelListener;

public final class BackgroundWorkCancelListener implements CancelListener {

    public final VolatileHolder<Boolean> holder;

    public BackgroundWorkCancelListener(VolatileHolder<Boolean> holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel() {
        holder.value = false;
    }
}
