/*
 * Marker interface with no members, typing items carried by FrameIngress channels.
 */
package com.norvezo.reader.tortetix.readers.bridetra;

public interface FrameItem {
}
