/*
 * Two-value kind of event, Disappearance or Occurrence, stored in each LeakEvent.
 */
package com.norrivia.waveflow.structure;

public enum EventType {
	Disappearance,
	Occurrence
}
