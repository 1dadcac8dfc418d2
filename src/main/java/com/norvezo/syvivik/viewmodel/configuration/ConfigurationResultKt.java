/*
 * Static helpers that classify a ConfigurationResult by its runtime type. A Success gives its data
 * and counts as success, and a Failure gives null and counts as failure.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import kotlin.NoWhenBranchMatchedException;

public abstract class ConfigurationResultKt {
  public static <T> T getOrNull(ConfigurationResult<? extends T> $this$orNull) {
    if ($this$orNull instanceof Success) {
      return ((Success<? extends T>)$this$orNull).getData();
    }
    if ($this$orNull instanceof Failure)
      return null; 
    // Input that is neither Success nor Failure, null included, lands here and throws, while
    // isFailure and isSuccess just return false for it.
    throw new NoWhenBranchMatchedException();
  }
  
  public static <T> boolean isFailure(ConfigurationResult<? extends T> $this$isFailure) {
    return $this$isFailure instanceof Failure;
  }
  
  public static <T> boolean isSuccess(ConfigurationResult<? extends T> $this$isSuccess) {
    return $this$isSuccess instanceof Success;
  }
}
