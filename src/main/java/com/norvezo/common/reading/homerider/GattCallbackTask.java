/*
 * Wraps one of two static helper calls on a stored callback object as a Runnable, so the call can
 * be handed to anything that accepts a Runnable and run later.
 */
package com.norvezo.common.reading.homerider;

public final class GattCallbackTask implements Runnable {
    public final int action;
    public final BirdzBtzTransponder$gattCallback$1 callback;

    public GattCallbackTask(BirdzBtzTransponder$gattCallback$1 callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only 0 selects the services-discovered helper; every other code, not just 1, falls
        // through to the descriptor-write helper.
        switch (this.action) {
            case 0:
                BirdzBtzTransponder$gattCallback$1.onServicesDiscovered$enableModeChangeNotificationFromServices(this.callback);
                return;
            default:
                BirdzBtzTransponder$gattCallback$1.onDescriptorWrite$enableModeChangeNotificationAfterDelay(this.callback);
                return;
        }
    }
}
