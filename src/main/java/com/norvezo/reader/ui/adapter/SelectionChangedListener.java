/*
 * Receives the number of items selected after each checkbox change in a selectable adapter.
 */
package com.norvezo.reader.ui.adapter;

public interface SelectionChangedListener {
    void selectionChanged( int numSelected );
}
