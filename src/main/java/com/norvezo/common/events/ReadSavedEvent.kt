package com.norvezo.common.events

import com.norvezo.common.model.Read
import org.greenrobot.eventbus.EventBus

/**
 * Posted on the event bus each time a read has been written to the database; subscribers (the
 * read screen) look at the saved read.
 */
class ReadSavedEvent(val read: Read) {
    companion object {
        @JvmStatic
        fun postReadSavedEvent(read: Read) {
            EventBus.getDefault().post(ReadSavedEvent(read))
        }
    }
}
