/*
 * Supplies an IWebPhotoService for dependency injection: each get() pulls a WebPhotoServiceImpl
 * from implProvider and passes it through WebPhotoServiceModule, which decides what is returned.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.IWebPhotoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebPhotoServiceFactory implements Factory {
    public final Provider implProvider;

    public WebPhotoServiceFactory(Provider implProvider) {
        this.implProvider = implProvider;
    }

    public static WebPhotoServiceFactory create(Provider implProvider) {
        return new WebPhotoServiceFactory(implProvider);
    }

    public static IWebPhotoService provideWebPhotoService(WebPhotoServiceImpl impl) {
        return Preconditions.checkNotNullFromProvides(WebPhotoServiceModule.INSTANCE.provideWebPhotoService(impl));
    }

    @Override
    public IWebPhotoService get() {
        // The cast fails with ClassCastException if the provider yields anything other than a
        // WebPhotoServiceImpl, and a null module result throws in provideWebPhotoService.
        return provideWebPhotoService((WebPhotoServiceImpl) implProvider.get());
    }
}
