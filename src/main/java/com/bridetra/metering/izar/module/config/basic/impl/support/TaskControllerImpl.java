/*
 * Keeps a task's progress, status text, error and completion flags in plain fields, with no link
 * to other controllers. Setters overwrite the fields and getters read them back. The error state
 * depends on whether an error message is held, and the interrupted state on cancellation or error.
 */
package com.bridetra.metering.izar.module.config.basic.impl.support;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskChangeListener;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;

public final class TaskControllerImpl implements ITaskController
{
    private double progress;
    private boolean done;
    private String status;
    private IEnumErrorCode<?> errorMessage;
    private boolean cancelled;
    /**
     * Starts as true; setCancelled does not check it.
     */
    private boolean cancelable = true;

    @Override
    public final ITaskController createSubTask(final double workload)
    {
        // Returns a new controller with its own fresh state. The workload is not used, and nothing
        // set on the child shows up in this controller.
        return new TaskControllerImpl();
    }

    @Override
    public final IEnumErrorCode<?> getErrorMessage()
    {
        return errorMessage;
    }

    @Override
    public final double getProgress()
    {
        return progress;
    }

    @Override
    public final String getStatus()
    {
        return status;
    }

    @Override
    public final boolean isCancelable()
    {
        return cancelable;
    }

    @Override
    public final boolean isCancelled()
    {
        return cancelled;
    }

    @Override
    public final boolean isDone()
    {
        return done;
    }

    @Override
    public final boolean isError()
    {
        // A non-null message means an error, so setErrorMessage(null) clears the error state.
        return errorMessage != null;
    }

    @Override
    public final boolean isInterrupted()
    {
        // True once the task is cancelled, or while an error message is held.
        return isCancelled() || isError();
    }

    @Override
    public final void setCancelable(final boolean cancelable)
    {
        this.cancelable = cancelable;
    }

    @Override
    public final void setCancelled()
    {
        // Cancelled and done are one-way flags, since no method resets them.
        cancelled = true;
    }

    @Override
    public final void setDone()
    {
        done = true;
    }

    @Override
    public final void setErrorMessage(final IEnumErrorCode<?> message)
    {
        errorMessage = message;
    }

    @Override
    public final void setProgress(final double progress)
    {
        this.progress = progress;
    }

    @Override
    public final void setProgressTimer(final double t0, final double t1)
    {
        // Only the start value t0 is stored as progress; t1 is not kept.
        progress = t0;
    }

    @Override
    public final void setStatus(final String status)
    {
        this.status = status;
    }

    @Override
    public final void setProgress(final String status, final double progress)
    {
        this.progress = progress;
        this.status = status;
    }

    @Override
    public final void setProgressTimer(final String status, final double t0, final double t1)
    {
        this.status = status;
        progress = t0;
    }

    @Override
    public final <T extends Enum<T>> void setStatus(final T status)
    {
        // Enum statuses are stored by constant name, so a constant X gives the status text "X"; a
        // null enum throws NullPointerException.
        this.status = status.name();
    }

    @Override
    public final <T extends Enum<T>> void setProgress(final T status, final double progress)
    {
        this.progress = progress;
        this.status = status.name();
    }

    @Override
    public final void addListener(final ITaskChangeListener listener)
    {
    }

    @Override
    public final void removeListener(final ITaskChangeListener listener)
    {
    }
}
