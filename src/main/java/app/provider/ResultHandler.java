package app.provider;

/**
 * Callback passed to ProviderAvailability.whenAvailable. handle receives the Provider.
 */
public interface ResultHandler {
  void handle(Provider provider);
}
