/*
 * Builds ReaderPhotoRepoImpl with its no-argument constructor; one lazily created factory instance
 * serves every create() call, yet get() returns a new repo each time.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;

public final class ReaderPhotoRepoImpl_Factory implements Factory<ReaderPhotoRepoImpl> {
  @Override
  public ReaderPhotoRepoImpl get() {
    return newInstance();
  }

  public static ReaderPhotoRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderPhotoRepoImpl newInstance() {
    return new ReaderPhotoRepoImpl();
  }

  private static final class InstanceHolder {
    static final ReaderPhotoRepoImpl_Factory INSTANCE = new ReaderPhotoRepoImpl_Factory();
  }
}
