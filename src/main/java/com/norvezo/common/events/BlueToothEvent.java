/*
 * Immutable value carrying a Bluetooth-related message, the transponder it concerns and the
 * notification type used to present it; all three are set only by the constructor.
 */
package com.norvezo.common.events;

import com.norvezo.common.model.Transponder;
import com.norvezo.common.ui.notifications.NotificationType;

public class BlueToothEvent {

    private String message;

    private Transponder transponder;

    private NotificationType notificationType;

    /**
     * No argument is checked, so any of them may be null and the getters return it unchanged.
     */
    public BlueToothEvent( String message,  Transponder transponder, NotificationType notificationType) {
        this.message=message;
        this.transponder=transponder;
        this.notificationType=notificationType;
    }

    public String getMessage() {
        return message;
    }

    public NotificationType getNotificationType(){
        return notificationType;
    }

    public Transponder getTransponder(){
        return transponder;
    }
}
