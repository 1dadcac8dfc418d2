/*
 * Keeps task state in plain fields: the setters record progress, status, the cancelled, done and
 * cancelable flags and an error code, and the getters return them unchanged. Listener registration
 * does nothing, so no change is ever reported. Sub-tasks are separate instances that share no
 * state with their creator. The interrupted state is derived from the cancelled flag and the error
 * code.
 */
package com.bridetra.metering.izar.module.config.basic.impl.access;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskChangeListener;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;

/**
 * Simple task controller that only stores state; listeners are ignored.
 *
 */
public final class TaskControllerImpl implements ITaskController
{
	/**
	 * cancelable flag
	 */
	private boolean cancelable = true;

	/**
	 * cancelled flag
	 */
	private boolean cancelled;

	/**
	 * done flag
	 */
	private boolean done;

	/**
	 * error message if required
	 */
	private IEnumErrorCode<?> errorMessage;

	/**
	 * progress of this task
	 */
	private double progress;

	/**
	 * status if required
	 */
	private String status;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setProgress(final double progress)
	{
		this.progress = progress;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setProgressTimer(final double progress, final double fullTime)
	{
		// fullTime is not stored, so this behaves exactly like setProgress(progress).
		this.progress = progress;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setStatus(final String status)
	{
		this.status = status;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setProgress(final String status, final double progress)
	{
		this.progress = progress;
		this.status = status;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setProgressTimer(final String status, final double progress, final double fullTime)
	{
		this.status = status;
		// fullTime is dropped here too; only the status text and progress value are kept.
		this.progress = progress;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final <T extends Enum<T>> void setStatus(final T status)
	{
		// Stores the constant's name, so a constant DONE is read back from getStatus as "DONE"; a
		// null status throws NullPointerException on name().
		this.status = status.name();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final <T extends Enum<T>> void setProgress(final T status, final double progress)
	{
		this.progress = progress;
		this.status = status.name();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void addListener(final ITaskChangeListener listener)
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final ITaskController createSubTask(final double weight)
	{
		// The weight is ignored; the new controller starts with default state (cancelable true,
		// progress 0.0, no status) and its progress never reaches this one.
		return new TaskControllerImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final IEnumErrorCode<?> getErrorMessage()
	{
		return this.errorMessage;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final double getProgress()
	{
		return this.progress;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getStatus()
	{
		return this.status;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isCancelable()
	{
		return this.cancelable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isCancelled()
	{
		return this.cancelled;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isDone()
	{
		return this.done;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isError()
	{
		// An error exists only while an error code is set; passing null to setErrorMessage clears
		// it again.
		return this.errorMessage != null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isInterrupted()
	{
		// True after setCancelled or while an error code is set; a done task with neither counts
		// as not interrupted.
		return isCancelled() || isError();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void removeListener(final ITaskChangeListener listener)
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setCancelable(final boolean cancelable)
	{
		this.cancelable = cancelable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setCancelled()
	{
		// Set regardless of the cancelable flag, and no method resets it to false.
		this.cancelled = true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setDone()
	{
		// Once set, done stays true for the life of this instance.
		this.done = true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setErrorMessage(final IEnumErrorCode<?> errorMessage)
	{
		this.errorMessage = errorMessage;
	}

}
