/*
 * Extends the read-only task status view with setters for progress, status text, cancellation,
 * cancelability, errors and completion, plus creation of sub-task controllers. The constants name
 * fixed progress points from 0.0 to 1.0 as fractions of one, not as percents.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.monitor;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

public interface ITaskController extends ITaskStatus {

	/**
	 * Interface fields are implicitly public static final, so each constant is shared by every
	 * implementation. For example, PROGRESS_50_PERCENT is 0.50 and PROGRESS_COMPLETE is 1.00.
	 */
	final double PROGRESS_00_PERCENT = 0.00d;
	final double PROGRESS_05_PERCENT = 0.05d;

	final double PROGRESS_10_PERCENT = 0.10d;
	final double PROGRESS_15_PERCENT = 0.15d;

	final double PROGRESS_20_PERCENT = 0.20d;
	final double PROGRESS_25_PERCENT = 0.25d;

	final double PROGRESS_30_PERCENT = 0.30d;
	final double PROGRESS_40_PERCENT = 0.40d;

	final double PROGRESS_50_PERCENT = 0.50d;
	final double PROGRESS_60_PERCENT = 0.60d;

	final double PROGRESS_70_PERCENT = 0.70d;
	final double PROGRESS_75_PERCENT = 0.75d;

	final double PROGRESS_80_PERCENT = 0.80d;
	final double PROGRESS_90_PERCENT = 0.90d;

	final double PROGRESS_95_PERCENT = 0.95d;
	final double PROGRESS_99_PERCENT = 0.99d;

	final double PROGRESS_COMPLETE = 1.00d;

	/**
	 * Returns another ITaskController, so a sub-task can be driven through the same setters and
	 * constants as its parent.
	 */
	ITaskController createSubTask(double subProgress);

	void setProgress(double progress);

	@Deprecated
	void setProgress(String status, double progress);

	void setProgressTimer(double aValue, double progress);

	<T extends Enum<T>> void setProgress(T enumeration, double progress);

	@Deprecated
	void setProgressTimer(String status, double progress, double progressHint);

	void setStatus(String status);

	<T extends Enum<T>> void setStatus(T key);

	void setCancelled();

	void setCancelable(boolean cancelable);

	void setErrorMessage(IEnumErrorCode<?> enumeration);

	void setDone();

	boolean isCancelable();

}
