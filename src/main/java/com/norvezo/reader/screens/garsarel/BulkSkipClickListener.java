package com.norvezo.reader.screens.garsarel;

import android.content.DialogInterface;

import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.SkipCallbacks;

/**
 * Button handler for the group skip dialog. Variant 0 skips only the current meter; any other
 * value skips the whole group.
 */
public final class BulkSkipClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final SkipCallbacks skipController;

    public BulkSkipClickListener(SkipCallbacks skipCallbacks, int variant) {
        this.variant = variant;
        this.skipController = skipCallbacks;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SkipCallbacks skipCallbacks = this.skipController;
        switch (this.variant) {
            case 0:
                skipCallbacks.skipCurrentMeterOnly();
                return;
            default:
                skipCallbacks.skipGroup();
                return;
        }
    }
}
