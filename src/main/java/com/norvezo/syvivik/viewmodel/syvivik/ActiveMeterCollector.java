/*
 * Reports a meter count, and exposes the active meter's reading state and pending-change flag as
 * Compose State values that are collected during composition.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface ActiveMeterCollector {
  int meterCount();
  
  State<DeferrableMeterReadingState> collectActiveMeterAsState(Composer composer, int changed);
  
  State<Boolean> collectActiveMeterHasPendingChanges(Composer composer, int changed);
}
