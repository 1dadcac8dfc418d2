/*
 * Runs one of many Compose bodies behind a single (composer, changed) callback. The kind fixed at
 * construction chooses the body, and target supplies the object it works on. Most kinds call a
 * composable on target again, deriving its flags from index with bit 0 set; kinds 2, 3, 5 and 6
 * render one item of a lazy layout by turning a global index into an interval and a position
 * inside it; kinds 4, 20 and 23 hand index and the raw flags to a helper and return its result.
 * Kind 27 binds one adapter row, and any kind outside 0 to 28 falls to the default error dialog.
 * All three fields are final, so every call on an instance repeats the same branch with the same
 * target and index.
 */
package syvivik.dialogs;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.Q7_2;
import androidx.compose.material3.k7_2;
import androidx.compose.material3.nb;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.RenviTiaListItemData;

import com.norvezo.reader.tortetix.status.TorteTixStatusKt;
import com.norvezo.reader.tortetix.status.TorteTixStatusUiState;
import com.norvezo.reader.rdc.activity.GroupFieldRenderer;
import com.norvezo.reader.rdc.activity.composable.fields.DateFieldKt;
import com.norvezo.reader.rdc.activity.composable.fields.TextFieldsKt;
import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.screens.devoptions.DevOptionGridItem;
import com.norvezo.reader.screens.devoptions.DevOptionsScreenKt;
import com.norvezo.reader.screens.leakmonitor.LeakAssessment;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorPanels;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity;
import com.norvezo.reader.screens.progresstracking.ProgressTrackingFragment;
import com.norvezo.reader.screens.replacements.ReplacementActivity;
import com.norvezo.reader.spy.SpyActivity;
import com.norvezo.reader.ui.compose.filters.DropDownPanelKt;
import com.norvezo.reader.utils.ComposableUtilsKt;
import com.norvezo.reader.bravarix.ui.RenviTiaItemComposables;
import com.norvezo.reader.bravarix.ui.MeterListAdapterAction;
import com.norvezo.reader.bravarix.ui.MeterListRecyclerAdapter;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.syvivik.activity.hardware.ErrorMessageDialogKt;

import java.util.List;

// Shared (composer, changed) callback; kind selects which composable body runs for the captured target.
public final class SwitchingComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector read by the switch in invoke. Values 0 to 28 each have their own case, and
     * every other value, negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and works on. Its runtime type must fit the cast of that
     * kind, otherwise invoke throws ClassCastException when that cast runs.
     */
    public final java.lang.Object target;
    /**
     * Its meaning depends on kind: the flags for the repeated call in the kinds that call a
     * composable again, a global item position in the lazy-layout kinds and kind 27, and a plain
     * argument passed through in kinds 4, 20 and 23.
     */
    public final int index;

    /**
     * Parameters arrive as (target, index, kind), in a different order from the fields. Swapping
     * the two ints still compiles but selects the wrong branch with the wrong flags.
     */
    public SwitchingComposeLambda(java.lang.Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * Casts composer to Composer and changed to Integer before branching, so a call with other
     * argument types fails with ClassCastException before any body runs. Most branches return
     * Unit.INSTANCE, but kinds 4, 20 and 23 return whatever their helper returns.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed) {
        java.lang.Object target = this.target;
        int index = this.index;
        int kind = this.kind;
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        java.lang.Integer changedFlags = (java.lang.Integer) changed;
        switch (kind) {
            case 0: {
                // Unboxes the flags argument and discards the value, which throws
                // NullPointerException when changed is null. This kind takes its flags from index
                // instead.
                changedFlags.intValue();
                // Bit 0 is forced on before the value goes through updateChangedFlags. For
                // example, index 0 becomes 1 and index 6 becomes 7, and the result stands in for
                // the changed argument of the called composable.
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ExpiredScheduleDialogKt.ScheduleExpiredDialog((com.norvezo.syvivik.state.SyviVikState) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Same index | 1 recipe as kind 0; only the cast of target and the callee differ.
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ((InfiniteTransition) target).run$animation_core(currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int flags = changedFlags.intValue();
                // The first argument is false only when the low two bits of flags equal 2, as with
                // flags 2 or 6, while flags 0 or 3 give true. Bit 0 is passed as the second
                // argument. When shouldExecute returns false, the body is skipped through
                // skipToGroupEnd.
                if (currentComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        // Tracing starts only while a trace is active and is paired with the
                        // traceEventEnd check after the item call, so the two checks must stay
                        // together around the body.
                        androidx.compose.runtime.ComposerKt.traceEventStart(-824725566, flags, -1, "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item.<anonymous> (LazyListItemProvider.kt:78)");
                    }
                    androidx.compose.foundation.lazy.w_2 itemProvider = (androidx.compose.foundation.lazy.w_2) target;
                    // index counts items across every interval of the content held by the
                    // provider, and get(index) returns the interval that covers it.
                    IntervalList.Interval interval = ((LazyLayoutIntervalContent) itemProvider.b).getIntervals().get(index);
                    // Converts to a position inside that interval. For example, intervals starting
                    // at 0 and 3 with index 5 select the second interval and local index 2.
                    int localIntervalIndex = index - interval.getStartIndex();
                    ((androidx.compose.foundation.lazy.o_2) interval.getValue()).getItem().invoke(itemProvider.getItemScope(), localIntervalIndex, currentComposer, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping the whole group keeps the composer's position in line with the
                    // previous pass when the item body is not run again.
                    currentComposer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int flags = changedFlags.intValue();
                // Same structure as kind 2. This kind differs in its provider and interval value
                // types and passes the singleton v_2.INSTANCE with a fixed last argument of 6,
                // rather than a scope taken from the provider.
                if (currentComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(726189336, flags, -1, "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item.<anonymous> (LazyGridItemProvider.kt:81)");
                    }
                    androidx.compose.foundation.lazy.grid.t_2 itemProvider = (androidx.compose.foundation.lazy.grid.t_2) target;
                    IntervalList.Interval interval = ((LazyLayoutIntervalContent) itemProvider.b).getIntervals().get(index);
                    int localIntervalIndex = index - interval.getStartIndex();
                    ((androidx.compose.foundation.lazy.grid.m_2) interval.getValue()).getItem().invoke(androidx.compose.foundation.lazy.grid.v_2.INSTANCE, localIntervalIndex, currentComposer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int flags = changedFlags.intValue();
                // Hands target, index and the raw flags to LazySaveableStateHolderKt.c and returns
                // its result directly instead of Unit.INSTANCE.
                return LazySaveableStateHolderKt.c((kotlin.jvm.functions.Function3) target, index, currentComposer, flags);
            }
            case 5: {
                int flags = changedFlags.intValue();
                // Same structure as kind 3, with the staggered-grid provider and interval types
                // and n_2.INSTANCE as the first item argument.
                if (currentComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(608834466, flags, -1, "androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl.Item.<anonymous> (LazyStaggeredGridItemProvider.kt:77)");
                    }
                    androidx.compose.foundation.lazy.staggeredgrid.l_2 itemProvider = (androidx.compose.foundation.lazy.staggeredgrid.l_2) target;
                    IntervalList.Interval interval = ((LazyLayoutIntervalContent) itemProvider.b).getIntervals().get(index);
                    int localIntervalIndex = index - interval.getStartIndex();
                    ((androidx.compose.foundation.lazy.staggeredgrid.h_2) interval.getValue()).getItem().invoke(androidx.compose.foundation.lazy.staggeredgrid.n_2.INSTANCE, localIntervalIndex, currentComposer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                int flags = changedFlags.intValue();
                // Same structure as kind 2, except that the interval list comes from the
                // provider's b with no LazyLayoutIntervalContent cast, and its d is the first
                // argument of the item call.
                if (currentComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1142237095, flags, -1, "androidx.compose.foundation.pager.PagerLazyLayoutItemProvider.Item.<anonymous> (LazyLayoutPager.kt:221)");
                    }
                    androidx.compose.foundation.pager.D_2 itemProvider = (androidx.compose.foundation.pager.D_2) target;
                    IntervalList.Interval interval = itemProvider.b.getIntervals().get(index);
                    int localIntervalIndex = index - interval.getStartIndex();
                    ((androidx.compose.foundation.pager.v_2) interval.getValue()).getItem().invoke(itemProvider.d, localIntervalIndex, currentComposer, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                CoreTextFieldKt.TextFieldCursorHandle((TextFieldSelectionManager) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ((TextLinkScope) target).LinksComposables(currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                changedFlags.intValue();
                // Static read kept for its class-initialisation side effect.
                int ignoredStatic = k7_2.d;
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ((k7_2) target).Content(currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                changedFlags.intValue();
                int ignoredStatic = Q7_2.k;
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ((Q7_2) target).Content(currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ((nb) target).ActiveIcon(currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                changedFlags.intValue();
                int ignoredStatic = androidx.compose.material3.internal.Y_2.d;
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ((androidx.compose.material3.internal.Y_2) target).Content(currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                // App composables from here through kind 19 follow the kind 0 recipe, with target
                // cast to the parameter type each callee expects.
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                TorteTixStatusKt.ReadingStatusSection((TorteTixStatusUiState) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                GroupFieldRenderer.RenderGroupField((FieldState.GroupState) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                // getClass on the boxed flags throws NullPointerException when changed is null,
                // just as the unboxing does elsewhere; the value itself is not used.
                changedFlags.getClass();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                DateFieldKt.DateTimeInputFlowRow((androidx.compose.runtime.internal.e) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                TextFieldsKt.RenderParagraph((FieldState.LabelState) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                DevOptionsScreenKt.DevOptionCard((DevOptionGridItem) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                LeakMonitorPanels.LeakTable((List) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                LeakMonitorPanels.FlowMetricsPanelWithStatus((LeakAssessment) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                int flags = changedFlags.intValue();
                // Delegates to a static helper on MeterListActivity with index and the raw flags,
                // returning its result instead of Unit.INSTANCE.
                return MeterListActivity.observeConfigChangeContent((MeterListActivity) target, index, currentComposer, flags);
            }
            case 21: {
                changedFlags.intValue();
                ProgressTrackingActivity.Companion companion = ProgressTrackingActivity.Companion;
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ((ProgressTrackingActivity) target).MeterMapFragment(currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ((ProgressTrackingFragment) target).MeterMapFragment(currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                changedFlags = Integer.valueOf(changedFlags.intValue());
                // Passes index and the unmodified flag value to recomposeSignatureField and
                // returns its result directly.
                return ReplacementActivity.recomposeSignatureField((ReplacementActivity) target, index, currentComposer, changedFlags.intValue());
            }
            case 24: {
                changedFlags.intValue();
                SpyActivity.Companion companion = SpyActivity.Companion;
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ((SpyActivity) target).ExtraActionsTab(currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                changedFlags.getClass();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                DropDownPanelKt.SearchFieldsPanel((androidx.compose.ui.x_2) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                // Here target is a Function1 handed to runAsync, not an object with a composable
                // method of its own.
                ComposableUtilsKt.runAsync((kotlin.jvm.functions.Function1) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                int flags = changedFlags.intValue();
                // Same shouldExecute guard as kind 2. Here, though, index is a row position used
                // as the key into the adapter's groupDataMap rather than into an interval list.
                if (currentComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1978853171, flags, -1, "com.norvezo.reader.bravarix.ui.MeterListRecyclerAdapter.onBindViewHolder.<anonymous> (MeterListRecyclerAdapter.kt:138)");
                    }
                    MeterListRecyclerAdapter adapter = (MeterListRecyclerAdapter) target;
                    // Boxes index as the map key; a row with no entry yields null and takes the
                    // empty-group branch below.
                    RenviTiaListItemData groupData = (RenviTiaListItemData) adapter.groupDataMap.get(Integer.valueOf(index));
                    if (groupData != null) {
                        // Each branch opens and closes a replace group under its own key, so the
                        // composer can tell which branch ran on each pass. Dropping the empty pair
                        // in the else branch would break that pairing when a row's data appears or
                        // disappears between passes.
                        currentComposer.startReplaceGroup(-706197857);
                        RenviTiaItemComposables itemComposables = RenviTiaItemComposables.INSTANCE;
                        // The click action is rebuilt only when the adapter instance or index
                        // changed, or when nothing has been remembered yet. Otherwise the same
                        // instance is reused, so RenviTiaListItem sees a stable callback. The
                        // checks use | rather than || so both record their values on every pass.
                        boolean invalid = currentComposer.changedInstance(adapter) | currentComposer.changed(index);
                        Object rememberedAction = currentComposer.rememberedValue();
                        if (invalid || rememberedAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // The new action captures the adapter, the row index and the constant
                            // 3, and is stored so that later passes can reuse it.
                            rememberedAction = new MeterListAdapterAction(adapter, index, 3);
                            currentComposer.updateRememberedValue(rememberedAction);
                        }
                        // The remembered slot is cast to Function0, so whatever is stored there
                        // must be one; MeterListAdapterAction is the only value this code writes
                        // to it.
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedAction;
                        // The row data, the adapter's groupUiStateFlow and the remembered click
                        // action go to RenviTiaListItem with a fixed flags value of 3072.
                        itemComposables.RenviTiaListItem(groupData, adapter.groupUiStateFlow, onClick, currentComposer, 3072);
                        // Closes the group opened above before the trace end, keeping the start
                        // and end calls balanced.
                        currentComposer.endReplaceGroup();
                    } else {
                        currentComposer.startReplaceGroup(-705905713);
                        currentComposer.endReplaceGroup();
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                // Here target is the NavHostController, handed straight to the toggle button
                // composable.
                BravaRixScreensKt.MeterListAndMapToggleButton((androidx.navigation.NavHostController) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Catches every kind not listed above, including negative values and values above 28.
            // A wrong kind therefore fails with ClassCastException unless target is null or an
            // ErrorHolder.
            default: {
                changedFlags.intValue();
                int forcedFlags = index | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedFlags);
                ErrorMessageDialogKt.ErrorMessageDialog((com.norvezo.syvivik.activity.hardware.ErrorHolder) target, currentComposer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
