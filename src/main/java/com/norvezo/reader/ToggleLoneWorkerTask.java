/*
 * Background task that asks the server to toggle lone-worker mode with the stored credentials and
 * mirrors the result into ReaderConfig.
 */
package com.norvezo.reader;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.xml.LoneWorkerXmlResponse;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.ui.async.BackgroundTask;

public final class ToggleLoneWorkerTask implements BackgroundTask.CallableTask {
    public final NorvezoApi api;
    public final ReaderConfig config;

    public ToggleLoneWorkerTask(NorvezoApi api, ReaderConfig config) {
        this.api = api;
        this.config = config;
    }

    @Override // com.norvezo.common.ui.async.BackgroundTask.CallableTask
    public final Object call(ProgressReporter progressReporter) throws Exception {
        int taskId = LocationAwareActivity.ASYNC_TOGGLE_LONE_WORKER;
        ReaderConfig readerConfig = this.config;
        String username = readerConfig.getUsername();
        String password = readerConfig.getPassword();
        LoneWorkerXmlResponse toggleLoneWorker = this.api.toggleLoneWorker(username, password);
        // On an unsuccessful response the local flag is left unchanged.
        if (toggleLoneWorker.isSuccessful()) {
            // A locked response sets lone worker inactive, and an unlocked one sets it active.
            if (toggleLoneWorker.isLocked()) {
                readerConfig.setLoneWorkerActive(false);
            } else {
                readerConfig.setLoneWorkerActive(true);
            }
        }
        // The whole response is returned, whether it succeeded or not, so the task callback can
        // inspect it.
        return toggleLoneWorker;
    }
}
