/*
 * Single-method callback that is given a Firebase inject Provider through handle.
 */
package app.provider;

import com.google.firebase.inject.Provider;

public interface ResultHandler {
  void handle(Provider provider);
}
