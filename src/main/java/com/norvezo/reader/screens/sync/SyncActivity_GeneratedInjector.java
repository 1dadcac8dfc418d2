/*
 * Declares one method that takes a SyncActivity to be injected.
 */
package com.norvezo.reader.screens.sync;

public interface SyncActivity_GeneratedInjector {
  void injectSyncActivity(SyncActivity syncActivity);
}
