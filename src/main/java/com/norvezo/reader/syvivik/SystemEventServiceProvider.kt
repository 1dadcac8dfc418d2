/*
 * Returns the given SystemEventService unchanged as its ISystemEventService interface.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.system.ISystemEventService

object SystemEventServiceProvider {
    fun provideSystemEventService(
        systemEventListener: SystemEventService
    ) : ISystemEventService {
        return systemEventListener
    }
}
