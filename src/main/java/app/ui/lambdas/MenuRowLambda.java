/*
 * Holds the arguments for one of two composable calls, a menu item with a tick on the left or the
 * status bar, and repeats that call when invoked with a Composer. caseIndex, fixed by the
 * constructor, selects the branch, and the shared fields are cast back to the callee's parameter
 * types before the call.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;
import androidx.compose.ui.Modifier;

import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;

import tortetix.TorteTixStatusCounts;
import functions.Action;
import functions.SuspendFunction2;
import kotlin.Unit;

public final class MenuRowLambda implements SuspendFunction2 {

    /**
     * 0 selects the menu item; 1, and any other value, falls to the status bar default.
     */
    public final int caseIndex;
    public final Object arg0;
    public final Object arg1;

    public final int changedBits;
    public final boolean flag;
    public final boolean flag2;
    public final int otherBits;

    public MenuRowLambda(boolean enabled, Action onClick, boolean selected,
                         SuspendFunction2 itemContent,
                         int changedBits, int otherBits) {
        // enabled goes to flag and onClick to arg0; invoke passes flag before arg0, which restores
        // the parameter order.
        this.caseIndex = 0;
        this.arg0 = onClick;
        this.flag = enabled;
        this.flag2 = selected;
        this.arg1 = itemContent;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public MenuRowLambda(TorteTixStatusCounts torteTixStatusCounts,
                         boolean watchEnabled, boolean alertNearEnabled, Modifier modifier,
                         int changedBits, int otherBits) {
        this.caseIndex = 1;
        this.arg0 = torteTixStatusCounts;
        this.flag = watchEnabled;
        this.flag2 = alertNearEnabled;
        this.arg1 = modifier;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The changed mask has its lowest bit set, for example 4 becomes 5, while
                // otherBits is passed unchanged.
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                RouteNameMenuContent.MenuItemWithTickOnTheLeft(this.flag, (Action) this.arg0, this.flag2, (SuspendFunction2) this.arg1, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                BravaRixScreensKt.TorteTixStatusBar((TorteTixStatusCounts) this.arg0, this.flag, this.flag2, (Modifier) this.arg1, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
        }
    }
}
