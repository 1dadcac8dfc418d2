/*
 * Builds SelectReaderCodeViewModel objects from a single saved-state provider: get pulls one
 * SavedStateHandle and passes it to newInstance, which calls the constructor.
 */
package com.norvezo.syvivik.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectReaderCodeViewModel_Factory implements Factory<SelectReaderCodeViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  public SelectReaderCodeViewModel_Factory(
      Provider<SavedStateHandle> stateHandleProvider) {
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public SelectReaderCodeViewModel get() {
    // Yields a new view model per call; this factory caches nothing.
    return newInstance(stateHandleProvider.get());
  }

  public static SelectReaderCodeViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider) {
    return new SelectReaderCodeViewModel_Factory(stateHandleProvider);
  }

  /**
   * Static route for callers that already hold the handle.
   */
  public static SelectReaderCodeViewModel newInstance(SavedStateHandle stateHandle) {
    return new SelectReaderCodeViewModel(stateHandle);
  }
}
