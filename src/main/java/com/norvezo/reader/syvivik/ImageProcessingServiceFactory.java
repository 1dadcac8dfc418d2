/*
 * Dagger factory that turns the ImageProcessingServiceImpl from its provider into an
 * IImageProcessingService via ImageProcessingProvider, and rejects a null result.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.domain.IImageProcessingService;
import com.norvezo.opticalscanner.ImageProcessingServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImageProcessingServiceFactory implements Factory {
    public final Provider provider;

    @Override
    public IImageProcessingService get() {
        // The provider's value is cast to ImageProcessingServiceImpl, so a provider of any other
        // type fails here with ClassCastException; the provider is queried again on every get
        // call.
        return provideImageProcessingService((ImageProcessingServiceImpl) this.provider.get());
    }

    public ImageProcessingServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static ImageProcessingServiceFactory create(Provider provider) {
        return new ImageProcessingServiceFactory(provider);
    }

    public static IImageProcessingService provideImageProcessingService(ImageProcessingServiceImpl imageProcessingServiceImpl) {
        return Preconditions.checkNotNullFromProvides(ImageProcessingProvider.INSTANCE.provideImageProcessingService(imageProcessingServiceImpl));
    }
}
