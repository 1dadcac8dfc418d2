/*
 * Single-method interface whose whenAvailable takes a ResultHandler that receives a Provider.
 */
package app.provider;

public interface ProviderAvailability {
  void whenAvailable(ResultHandler resultHandler);
}
