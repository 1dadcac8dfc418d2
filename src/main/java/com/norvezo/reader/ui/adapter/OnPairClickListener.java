/*
 * Click callback that receives an id paired with a meter id.
 */
package com.norvezo.reader.ui.adapter;

public interface OnPairClickListener {
    void onClick(String id, String meterId);
}
