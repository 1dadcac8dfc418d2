/*
 * Takes a what-0 message carrying a ToastRecord and cancels that record through the ToastMessage's
 * cancelRecordLocked with code 2, but only while the record is still its current or next one.
 */
package app.messaging;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler implements Handler.Callback {

    public final ToastMessage dispatcher;

    public MessageHandler(ToastMessage dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false lets the Handler process any other message code itself.
        if (message.what != 0) {
            return false;
        }
        ToastMessage manager = this.dispatcher;
        ToastRecord toast = (ToastRecord) message.obj;
        synchronized (manager.lock) {
            // Only act on a record that is still the current or the queued one
            if (manager.currentRecord == toast || manager.nextRecord == toast) {
                manager.cancelRecordLocked(toast, 2);
            }
        }
        return true;
    }
}
