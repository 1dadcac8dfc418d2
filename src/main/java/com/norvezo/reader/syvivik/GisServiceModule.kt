/*
 * Exposes the GIS settings implementation as its IGisSettingsService interface.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.IGisSettingsService

object GisServiceModule {

    fun provideGisSettingsService(
        settingsImpl: GisModule.GisSettingsServiceImpl
    ) : IGisSettingsService =
        settingsImpl

}
