package com.norvezo.reader.syvivik

import com.norvezo.domain.IWebPhotoService

object WebPhotoServiceModule {

    /**
     * Exposes the web photo service implementation through its interface, as the same instance.
     */
    fun provideWebPhotoService(
        impl: WebPhotoServiceImpl
    ) : IWebPhotoService =
        impl

}
