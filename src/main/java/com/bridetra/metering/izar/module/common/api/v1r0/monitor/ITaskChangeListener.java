/*
 * Callback interface whose methods receive each change to a task's status text, progress,
 * cancelability, cancellation, completion or error.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.monitor;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

public interface ITaskChangeListener {

	void statusChanged(String message);

	void progressChanged(double percentage);

	void cancelableChanged(boolean newState);

	void cancelledSet();

	void doneSet();

	void errorSet(IEnumErrorCode<?> errorMessage);

}
