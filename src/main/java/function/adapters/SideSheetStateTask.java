package function.adapters;

import android.view.View;

import androidx.camera.camera2.internal.S0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.material.sidesheet.SideSheetBehavior;

import tasks.CompleterRunnable;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableRunnable;

import viewcommands.ViewCommand;
import viewcommands.ViewCommandArguments;

/**
 * An adapter wrapping {@link SideSheetStateTask#target} ({@link FailableRunnable},
 * {@link CallbackToFutureAdapter.Resolver} and {@link ViewCommand}).
 */
public final class SideSheetStateTask implements FailableRunnable, CallbackToFutureAdapter.Resolver, ViewCommand
{
    /**
     * Target instance.
     */
    private final Object target;
    /**
     * Saved state.
     */
    private final int state;

    /**
     * Creates a new task wrapping the given value and {@link SideSheetStateTask#target}.
     *
     * @param client
     *        target instance.
     * @param state
     *        level to be set.
     */
    public SideSheetStateTask(final Object client, final int state)
    {
        target = client;
        // One object serves three interfaces, and each casts the target to a different type. Only
        // the methods matching the target's real type can succeed.
        this.state = state;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer)
    {
        S0_2 client = ((S0_2)target);
        // Throws NullPointerException for a null target before c.execute is reached.
        client.getClass();
        client.c.execute(new CompleterRunnable(client, completer, state, 6));
        // The returned string is the future's debug tag. With state 2 it reads
        // setExposureCompensationIndex[2].
        return "setExposureCompensationIndex[" + state + "]";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean perform(View view, ViewCommandArguments commandActionInfo)
    {
        int sideSheetValue = SideSheetBehavior.y;
        ((SideSheetBehavior<?>)this.target).setState(state);
        // Always reports the command as handled.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
        // Here the target must implement FailableIntConsumer, otherwise ClassCastException.
        Failable.p((FailableIntConsumer)this.target, this.state);
    }
}
