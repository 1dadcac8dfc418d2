/*
 * Dagger factory that produces a PhotoCaptureSessionCoordinator. It resolves an
 * ILocationTraceController from its provider and passes it to LocationTraceModule.
 */
package com.norvezo.reader.location;

import com.norvezo.domain.location.ILocationTraceController;
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoCaptureCoordinatorProvider implements Factory {
    public final Provider controllerProvider;

    @Override
    public PhotoCaptureSessionCoordinator get() {
        // Asks the provider for a controller on every get and builds the coordinator from it.
        return providePhotoCaptureSessionCoordinator((ILocationTraceController) this.controllerProvider.get());
    }

    public PhotoCaptureCoordinatorProvider(Provider controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    public static PhotoCaptureCoordinatorProvider create(Provider controllerProvider) {
        return new PhotoCaptureCoordinatorProvider(controllerProvider);
    }

    public static PhotoCaptureSessionCoordinator providePhotoCaptureSessionCoordinator(ILocationTraceController controller) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so this factory never returns null.
        return Preconditions.checkNotNullFromProvides(LocationTraceModule.Companion.providePhotoCaptureSessionCoordinator(controller));
    }
}
