package com.norvezo.common.ui;

import android.view.View;

/**
 * Click on one item of a list adapter: the clicked view and the item's position in the adapter.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
