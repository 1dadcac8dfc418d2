/*
 * Routes a view click to a static handler on the captured OfflineMapsActivity. Kind 0 starts the
 * download-region flow, and every other kind opens the downloaded-region list.
 */
package com.norvezo.reader.screens.offlinemode;

/**
 * Click listener for views of [OfflineMapsActivity].
 */
public final class OfflineMapsClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final OfflineMapsActivity activity;

    public OfflineMapsClickListener(OfflineMapsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        int selected = kind;
        OfflineMapsActivity offlineMapsActivity = activity;
        // The switch has only one explicit case, so any kind other than 0, including a negative
        // one, reaches onDownloadedListClick.
        switch (selected) {
            case 0:
                OfflineMapsActivity.onDownloadRegionClick(offlineMapsActivity, view);
                return;
            default:
                OfflineMapsActivity.onDownloadedListClick(offlineMapsActivity, view);
                return;
        }
    }
}
