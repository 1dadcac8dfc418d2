/*
 * A Hilt module in the singleton component binds the trace controller interface to its
 * intent-based implementation. It also provides one PhotoCaptureSessionCoordinator built on that
 * controller.
 */
package com.norvezo.reader.location

import com.norvezo.domain.location.ILocationTraceController
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class LocationTraceModule {

    @Binds
    @Singleton
    abstract fun bindLocationTraceController(
        impl: LocationTraceControllerImpl
    ): ILocationTraceController

    companion object {
        /**
         * The coordinator gets the singleton controller binding declared above.
         */
        @Provides
        @Singleton
        fun providePhotoCaptureSessionCoordinator(controller: ILocationTraceController) = PhotoCaptureSessionCoordinator(controller)
    }
}
