package com.norvezo.reader.syvivik

import dagger.Module
import dagger.Provides
import radiomodels.RdcPhotoCaptureHost

/**
 * Binds the photo host the RDC forms save their photos through to the meter photo saver.
 */
@Module
object RdcPhotoCaptureModule {
    @Provides
    fun provideRdcPhotoCaptureHost(impl: MeterPhotoSaver): RdcPhotoCaptureHost = impl
}
