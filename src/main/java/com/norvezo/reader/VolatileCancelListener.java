/*
 * Cancel callback that writes false into the shared VolatileHolder, so any task holding the same
 * holder can observe the cancel.
 */
package com.norvezo.reader;

import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.ui.async.CancelListener;

public final class VolatileCancelListener implements CancelListener {

    public final VolatileHolder<Boolean> holder;

    public VolatileCancelListener(VolatileHolder<Boolean> holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel() {
        holder.value = Boolean.FALSE;
    }
}
