/*
 * Read-only view of a task's cancellation, status text, progress, error, completion and
 * interruption, plus registration of change listeners.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.monitor;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

public interface ITaskStatus {

	boolean isCancelled();

	String getStatus();

	double getProgress();

	IEnumErrorCode<?> getErrorMessage();

	boolean isError();

	boolean isDone();

	boolean isInterrupted();

	void addListener(ITaskChangeListener listener);

	void removeListener(ITaskChangeListener listener);

}
