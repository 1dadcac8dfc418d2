/*
 * Sticky-event carrier for a request code on the default greenrobot EventBus.
 */
package com.norvezo.common.ui.async;

import org.greenrobot.eventbus.EventBus;

public class EventBusTaskRequest {
    private int requestCode;

    public EventBusTaskRequest(final int requestCode) {
        this.requestCode = requestCode;
    }

    public static EventBusTaskRequest process(final int requestCode) {
        return new EventBusTaskRequest(requestCode);
    }

    /**
     * Removes this sticky event from the event bus.
     */
    public void dismiss() {
        // EventBus removes it only if it equals the stored sticky event of this class, which, with
        // identity equality, means only this exact instance.
        EventBus.getDefault().removeStickyEvent(this);
    }

    public int getRequestCode() {
        return requestCode;
    }
}
