/*
 * Chooses its target from the selector fixed at construction. Selector 0 casts the value to
 * Integer for MeterReadingState$dispatchSyviVikAction$20.apply. Selector 1 casts it to
 * DeferrableMeterReadingState for SyviVikViewModelState$1$1.apply.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import callback.ValueCallback;

/** Shared callback that forwards to one of several lambdas, chosen by selector. */
public final class SyviVikCallbackMapper implements ValueCallback {
  public final int selector;

  public SyviVikCallbackMapper(int selector) {
    this.selector = selector;
  }
  
  @Override
  public final Object invoke(Object value) {
    switch (selector) {
      case 0:
        return MeterReadingState$dispatchSyviVikAction$20.apply((Integer) value);
      case 1:
        return SyviVikViewModelState$1$1.apply((DeferrableMeterReadingState) value);
      // Every other selector, for example 2 or -1, sends the value to
      // SyviVikViewModel.onActiveMeterState. A value of the wrong type for the chosen branch fails
      // its cast with ClassCastException.
      default:
        return SyviVikViewModel.onActiveMeterState((DeferrableMeterReadingState) value);
    }
  }
}
