/*
 * Runs one of two SyncViewModel refreshes as a background task, chosen by the action code given at
 * construction.
 */
package com.norvezo.reader.screens.sync;

import com.norvezo.common.ui.async.BackgroundTask;

public final class SyncActionTask implements BackgroundTask.RunnableWithExceptions {
    public final int action;
    public final SyncViewModel viewModel;

    public SyncActionTask(SyncViewModel syncViewModel, int action) {
        this.action = action;
        this.viewModel = syncViewModel;
    }

    @Override
    public final void run() {
        SyncViewModel syncViewModel = this.viewModel;
        // Action 0 updates the sync statistics; every other value, not just 1, refreshes the
        // stranded photo count.
        switch (this.action) {
            case 0:
                SyncViewModel.Companion companion = SyncViewModel.Companion;
                syncViewModel.updateSyncStats();
                return;
            default:
                SyncViewModel.Companion companion2 = SyncViewModel.Companion;
                syncViewModel.updateStrandedPhotoCount();
                return;
        }
    }
}
