package com.norvezo.syvivik.viewmodel.syvivik;

public interface HapticFeedback {
  /**
   * SyviVikActions declares the same method with the same long parameter.
   */
  void performHapticFeedbackIfAvailable(long feedback);
}
