/*
 * Serves two unrelated jobs through its three generic fields, depending on which interface method
 * is called. As a supplier, get streams a directory's files. As a background runnable, run checks
 * which photo paths still exist after a MediaStore delete request, logs the outcome and reports
 * leftovers to the SyncViewModel. The casts in each method set what the fields must hold: for run,
 * payload is a List of String paths and target is a SyncViewModel.
 */
package com.norvezo.reader.screens.sync;

import com.norvezo.common.ui.async.BackgroundTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

import suppliers.ThrowingSupplier;

public final class MediaDeleteRequestTask implements BackgroundTask.RunnableWithExceptions, ThrowingSupplier {
    public final Object payload;
    public final boolean approved;
    public final Object target;

    public MediaDeleteRequestTask(Object payload, Object target, boolean approved) {
        this.payload = payload;
        this.approved = approved;
        this.target = target;
    }

    // Streams the files of a directory: payload is the directory, approved the recursive flag, target the extensions
    @Override
    public final Object get() throws IOException {
        File file = (File) this.payload;
        return FileUtils.streamFiles(file, this.approved, (String[]) this.target);
    }

    @Override
    public final void run() {
        // Each element is later cast to String, so the list must hold only path strings.
        List<?> paths = (List<?>) this.payload;

        SyncViewModel.Companion companion = SyncViewModel.Companion;

        boolean approved = this.approved;
        SyncViewModel viewModel = (SyncViewModel) this.target;

        List<Object> remaining = new ArrayList<>();
        for (Object obj : paths) {
            if (new File((String) obj).exists()) {
                remaining.add(obj);
            }
        }
        // A file that no longer exists counts as deleted. For example, with 5 paths of which 2
        // still exist, deleted is 3 and the log reads "3 of 5 photos deleted".
        int deleted = paths.size() - remaining.size();
        String msg = "MediaStore delete request " + (approved ? "approved" : "dismissed") + ": " + deleted + " of " + paths.size() + " photos deleted";
        SyncViewModel.log.info(msg);
        for (Object path : remaining) {
            SyncViewModel.log.warn("Still on the device after the delete request: " + (String) path);
        }
        // An error with the leftover count is posted only when files remain, but the stranded
        // photo count is refreshed in every case.
        if (!remaining.isEmpty()) {
            viewModel.postPhotoCountError(remaining.size());
        }
        viewModel.updateStrandedPhotoCount();
    }
}
