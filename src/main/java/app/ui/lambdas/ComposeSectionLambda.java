/*
 * Implements a two-argument callback whose behavior is picked by kind. Kind 0 and any kind other
 * than 0, 1 or 2 read the arguments as a Composer and a changed-flags int and emit UI: a checkbox
 * for kind 0, and otherwise either a grid or a single row of TorteTixStatusCounts. Kinds 1 and 2
 * read a packed value and a second object, build draggable anchors, and return them paired with
 * the target's current target value. Each constructor fixes kind together with the type target
 * must have, so a mismatch only shows up as a ClassCastException inside invoke.
 */
package app.ui.lambdas;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.layout.C1_2;
import androidx.compose.material3.Id;
import androidx.compose.material3.i1_2;
import androidx.compose.material3.i8_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.tortetix.status.TorteTixStatusCounts;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSectionLambda implements Function2 {
    /**
     * Chooses the branch in invoke. It is set once in a constructor and read on every call.
     */
    public final int kind;
    /**
     * In kind 0 this is the checkbox's checked value. In kind 2 it decides whether the offset is
     * nonzero. In the default branch it gates the grid and is also passed to the single row.
     */
    public final boolean flag;
    /**
     * In kind 0 it is passed as the checkbox's enabled argument. In kind 2 it picks a positive or
     * negative offset. In the default branch the grid needs it together with flag.
     */
    public final boolean enabledFlag;
    public final Object target;

    /**
     * target must match what the kind's branch casts it to: a Function1 for 0, Id for 1, i8_2 for
     * 2, and TorteTixStatusCounts otherwise.
     */
    public ComposeSectionLambda(int kind, Object target, boolean flag, boolean enabledFlag) {
        this.kind = kind;
        this.flag = flag;
        this.enabledFlag = enabledFlag;
        this.target = target;
    }

    /**
     * Fixes kind 1, so invoke's anchor branch casts target to Id. isExpanded is stored in flag and
     * leftHanded in enabledFlag.
     */
    public ComposeSectionLambda(Id anchoredDraggableState, boolean isExpanded, boolean leftHanded) {
        this.kind = 1;
        this.flag = isExpanded;
        this.enabledFlag = leftHanded;
        this.target = anchoredDraggableState;
    }

    /**
     * Fixes kind 0. The mapping is crossed: leftHanded becomes flag, which is the checkbox's
     * checked value, and isExpanded becomes enabledFlag, which is its enabled value.
     */
    public ComposeSectionLambda(boolean leftHanded, boolean isExpanded,
                                 Function1 breakpoints) {
        this.kind = 0;
        this.flag = leftHanded;
        this.target = breakpoints;
        this.enabledFlag = isExpanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // If the low two bits of changed equal 2, the caller reports unchanged inputs and
                // the composer may skip the body through the else path. For example, changed 2
                // gives false, while changed 0 or 3 gives true.
                if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-915714955, changed, -1,
                                "com.norvezo.reader.ui.compose.MenuItemWithCheckBoxOnTheRight.<anonymous> (SelectableMenuItem.kt:83)");
                    }
                    Function1 d = (Function1) target;
                    boolean z = composer.changed(d);
                    Object materialized = composer.rememberedValue();
                    // The wrapper is rebuilt only when d differs from the value stored at the last
                    // composition, or when nothing is stored yet. Otherwise the remembered
                    // instance is reused, so the checkbox gets the same callback object across
                    // recompositions.
                    if (z || materialized == Composer.Companion.getEmpty()) {
                        materialized = new DeferredLambda((Function1) d, 5);
                        composer.updateRememberedValue(materialized);
                    }
                    Function1 mutableState = (Function1) materialized;
                    i1_2.Checkbox(flag, mutableState, null, enabledFlag, null, null, composer, 0, 0x34);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped body must still move the composer past this group, or the slot
                    // positions of later groups would not line up.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                l1.y_2 size = (l1.y_2) p1;
                l1.c_2 d = (l1.c_2) p2;
                // Returns a pair: anchors built from the size, flag and enabledFlag, and the
                // current target value of the Id held in target.
                return TuplesKt.to((Object) AnchoredDraggableKt.DraggableAnchors(new androidx.compose.foundation.text.selection.b_2(1, size, flag, enabledFlag)), (Object) ((Id) target).getTargetValue());
            }
            case 2: {
                float contentHeightPx;
                l1.y_2 size = (l1.y_2) p1;
                l1.c_2 d = (l1.c_2) p2;
                // The offset is the signed int in the high 32 bits of the packed value, negated
                // when enabledFlag is false, and 0 when flag is false. For example, high bits of
                // 400 give 400.0f, or -400.0f when enabledFlag is false.
                if (flag) {
                    contentHeightPx = enabledFlag ? (float) (int) (size.unbox_impl() >> 32) : -(float) (int) (size.unbox_impl() >> 32);
                } else {
                    contentHeightPx = 0.0f;
                }
                Object draggableAnchors = androidx.compose.material3.internal.AnchoredDraggableKt.DraggableAnchors(new C1_2(contentHeightPx, 6));
                return TuplesKt.to(draggableAnchors, (Object) ((i8_2) target).getTargetValue());
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-587652842, changed, -1,
                                "com.norvezo.reader.bravarix.ui.TorteTixStatusBar.<anonymous> (BravaRixScreens.kt:969)");
                    }
                    // The grid needs both flags to be true. Every other combination renders the
                    // single row, which also receives flag.
                    if (flag && enabledFlag) {
                        // The two layouts use distinct group keys, so switching between them
                        // replaces the group's content instead of reusing slots from the other
                        // layout.
                        composer.startReplaceGroup(-479056175);
                        BravaRixScreensKt.TorteTixStatusGrid((TorteTixStatusCounts) target, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-478990641);
                        BravaRixScreensKt.TorteTixStatusSingleRow((TorteTixStatusCounts) target, flag, composer, 0);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
