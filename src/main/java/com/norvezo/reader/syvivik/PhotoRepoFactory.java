/*
 * Dagger factory that converts each ReaderPhotoRepoImpl its provider yields into a non-null
 * PhotoRepository.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.garralin.PhotoRepository;

public final class PhotoRepoFactory implements Factory {
    public final Provider provider;

    @Override
    public PhotoRepository get() {
        // The provider must yield a ReaderPhotoRepoImpl; SyviVikModule2 decides which
        // PhotoRepository is exposed for it.
        return providePhotoRepo((ReaderPhotoRepoImpl) this.provider.get());
    }

    public PhotoRepoFactory(Provider provider) {
        this.provider = provider;
    }

    public static PhotoRepoFactory create(Provider provider) {
        // The provider is stored and only read when get is called, so creating the factory builds
        // no repository.
        return new PhotoRepoFactory(provider);
    }

    public static PhotoRepository providePhotoRepo(ReaderPhotoRepoImpl readerPhotoRepoImpl) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers of get never see null.
        return Preconditions.checkNotNullFromProvides(SyviVikModule2.INSTANCE.providePhotoRepo(readerPhotoRepoImpl));
    }
}
