/*
 * Exposes the given SafeguardZoneServiceImpl as ISafeguardZoneService, returning the same
 * instance.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.ISafeguardZoneService

object SafeguardZoneServiceProvider {
    fun provideSafeguardZoneService(
        impl: SafeguardZoneServiceImpl
    ) : ISafeguardZoneService {
        return impl
    }
}
