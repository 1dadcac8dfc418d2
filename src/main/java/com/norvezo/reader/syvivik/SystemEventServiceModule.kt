/*
 * Exposes SystemEventService as its ISystemEventService interface.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.system.ISystemEventService

object SystemEventServiceModule {

    fun provideSystemEventService(
        systemEventListener: SystemEventService
    ): ISystemEventService {
        return systemEventListener
    }

}
