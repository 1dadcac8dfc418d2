/*
 * Pairs one target with an int and serves three interfaces, each of which reads the target as a
 * different type: V0_2 for attachCompleter, SideSheetBehavior for perform and FailableIntConsumer
 * for run. Only the method that matches the target's actual type can succeed; the others throw
 * ClassCastException.
 */
package app.functional;

import accessibility.CommandArguments;
import accessibility.ViewCommand;

import android.view.View;

import androidx.camera.camera2.internal.V0_2;
import androidx.concurrent.futures.i_2;
import androidx.concurrent.futures.j_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableRunnable;

public final class IndexRunnableAdapter implements FailableRunnable, j_2, ViewCommand {
    public final Object target;
    public final int value;

    public IndexRunnableAdapter(Object obj, int i) {
        this.target = obj;
        this.value = i;
    }

    @Override // androidx.concurrent.futures.j_2
    public Object attachCompleter(i_2 completer) {
        V0_2 control = (V0_2) this.target;
        int i = this.value;
        control.c.execute(new androidx.activity.l_2(control, completer, i, 4));
        // The returned string only labels the operation. An index of 2 yields
        // setExposureCompensationIndex[2].
        return "setExposureCompensationIndex[" + i + "]";
    }

    @Override // accessibility.ViewCommand
    public boolean perform(View view, CommandArguments arguments) {
        int i = SideSheetBehavior.y;
        ((SideSheetBehavior) this.target).setState(this.value);
        // Reports success in every case once the stored value has been passed to setState.
        return true;
    }

    @Override
    public void run() {
        Failable.p((FailableIntConsumer) this.target, this.value);
    }
}
