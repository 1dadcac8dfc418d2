/*
 * Result contract that gives the carried value or null, and tests for success or failure.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface ConfigurationResult<T> {
  T getOrNull();
  
  boolean isFailure();
  
  boolean isSuccess();
}
