package com.norvezo.reader.tortetix.readers.bridetra;

/**
 * Marker type with no members; it is the element type of BridetraReader2.getItems().
 */
public interface BridetraReadItem {
}
