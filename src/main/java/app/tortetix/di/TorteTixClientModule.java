package app.tortetix.di;

import android.content.Context;

import com.norvezo.reader.tortetix.service.TorteTixServiceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for TorteTixServiceModule's service client, built from a Context. The module
 * function is Kotlin-internal, so it is reached under its module-mangled name.
 */
public final class TorteTixClientModule implements Factory<TorteTixServiceClient> {
  public final Provider<Context> contextProvider;

  public TorteTixClientModule(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorteTixServiceClient get() {
    // Unscoped like the module: a new client on each call.
    return provideTorteTixServiceClient$app(contextProvider.get());
  }

  public static TorteTixClientModule create(Provider<Context> contextProvider) {
    return new TorteTixClientModule(contextProvider);
  }

  public static TorteTixServiceClient provideTorteTixServiceClient$app(
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        TorteTixServiceModule.INSTANCE.provideTorteTixServiceClient$app(context));
  }
}
