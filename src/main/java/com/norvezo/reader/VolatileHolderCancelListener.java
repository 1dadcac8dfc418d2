/*
 * Links a CancelListener to a shared VolatileHolder and writes Boolean.FALSE into the holder on
 * cancel, so code reading the holder sees it.
 */
package com.norvezo.reader;

import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.ui.async.CancelListener;

public final class VolatileHolderCancelListener implements CancelListener {

    @Override
    public void onCancel() {
        // a false value signals cancellation
        holder.value = Boolean.FALSE;
    }
    public VolatileHolderCancelListener(VolatileHolder holder) { this.holder = holder; }
    public final VolatileHolder holder;
}
