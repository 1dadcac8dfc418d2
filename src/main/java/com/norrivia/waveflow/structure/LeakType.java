/*
 * Two kinds of leak, Burst or Residual, stored in each LeakEvent.
 */
package com.norrivia.waveflow.structure;

public enum LeakType {
Burst,
Residual
}
