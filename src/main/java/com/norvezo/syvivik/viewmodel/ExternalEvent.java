/*
 * Marker interface with no members; implementing it lets a class travel through
 * MeterReadingEventChannel.sendExternalEvent.
 */
package com.norvezo.syvivik.viewmodel;

public interface ExternalEvent {
}
