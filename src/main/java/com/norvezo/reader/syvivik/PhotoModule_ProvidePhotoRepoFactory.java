/*
 * Supplies IReaderPhotoRepo to Dagger: get() takes a ReaderPhotoRepoImpl from its provider and
 * passes it to PhotoModule.INSTANCE.providePhotoRepo, whose non-null result is returned.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.viewmodel.injected.IReaderPhotoRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoModule_ProvidePhotoRepoFactory implements Factory<IReaderPhotoRepo> {
  private final Provider<ReaderPhotoRepoImpl> readerPhotoRepoImplProvider;

  public PhotoModule_ProvidePhotoRepoFactory(
      Provider<ReaderPhotoRepoImpl> readerPhotoRepoImplProvider) {
    this.readerPhotoRepoImplProvider = readerPhotoRepoImplProvider;
  }

  @Override
  public IReaderPhotoRepo get() {
    // The implementation is requested again on each call rather than cached here.
    return providePhotoRepo(readerPhotoRepoImplProvider.get());
  }

  public static PhotoModule_ProvidePhotoRepoFactory create(
      Provider<ReaderPhotoRepoImpl> readerPhotoRepoImplProvider) {
    return new PhotoModule_ProvidePhotoRepoFactory(readerPhotoRepoImplProvider);
  }

  public static IReaderPhotoRepo providePhotoRepo(ReaderPhotoRepoImpl readerPhotoRepoImpl) {
    // A null from providePhotoRepo makes this throw, so injected repos are never null.
    return Preconditions.checkNotNullFromProvides(PhotoModule.INSTANCE.providePhotoRepo(readerPhotoRepoImpl));
  }
}
