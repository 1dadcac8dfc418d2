/*
 * Sends the lone worker toggle request to the server off the main thread. It turns any thrown
 * exception into an error response, so the caller gets a response object rather than an exception.
 * Only a successful lone worker response updates the reader config.
 */
package com.norvezo.reader.screens.settings;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.NorvezoError;
import com.norvezo.common.remote.response.NorvezoResponse;
import com.norvezo.common.remote.response.xml.ErrorXmlResponse;
import com.norvezo.common.remote.response.xml.LoneWorkerXmlResponse;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.async.BackgroundTask2;

/**
 * Background task that toggles the lone worker state on the server and stores the result in the config.
 */
public final class ToggleLoneWorkerTask implements BackgroundTask2<String, NorvezoResponse> {
	public final NorvezoApi api;
	public final SettingsActivity.GeneralPreferenceFragment fragment;
	public final ReaderConfig config;

	public ToggleLoneWorkerTask(SettingsActivity.GeneralPreferenceFragment fragment, ReaderConfig config) {
		this.fragment = fragment;
		this.config = config;
		this.api = new NorvezoApi(fragment.getContext());
	}

	@Override
	public AsyncTaskResult<NorvezoResponse> doInBackground(ProgressReporter progressReporter, String... params) {
		NorvezoResponse response;
		try {
			// The username must be at index 0 and the password at index 1. A shorter array throws
			// inside the try, so the generic catch turns it into an error response.
			final String username = params[0];
			final String password = params[1];

			response = api.toggleLoneWorker(username, password);
		} catch (final NorvezoError e) {
			// An error the server reports already carries its own response, and that response is
			// passed on.
			response = e.getErrorResponse();
		} catch (final Exception e) {
			SettingsActivity.LOG.error("toggle lone worker", e);
			// Other exceptions are logged and wrapped with the localized server-exception text
			// plus the exception's message.
			response = new ErrorXmlResponse(fragment.getString(R.string.error_server_exception), e.getLocalizedMessage());
		}
		// Unsuccessful responses and other response types leave the config unchanged.
		if (response.isSuccessful() && response instanceof LoneWorkerXmlResponse) {
			// The config is the inverse of the lock state: unlocked makes the lone worker active,
			// and locked makes it inactive.
			if (!((LoneWorkerXmlResponse) response).isLocked()) {
				config.setLoneWorkerActive(true);
			} else {
				config.setLoneWorkerActive(false);
			}
		}
		return new AsyncTaskResult<>(response);
	}

}
