/*
 * Supplies IReplaceMeterRepo from ReplaceMeterModule.INSTANCE.provideRepo, which takes no inputs,
 * so the factory needs no providers and one shared instance is enough.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.viewmodel.injected.IReplaceMeterRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplaceMeterModule_ProvideRepoFactory implements Factory<IReplaceMeterRepo> {
  @Override
  public IReplaceMeterRepo get() {
    return provideRepo();
  }

  public static ReplaceMeterModule_ProvideRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IReplaceMeterRepo provideRepo() {
    // A null result from provideRepo throws here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(ReplaceMeterModule.INSTANCE.provideRepo());
  }

  private static final class InstanceHolder {
    static final ReplaceMeterModule_ProvideRepoFactory INSTANCE = new ReplaceMeterModule_ProvideRepoFactory();
  }
}
