/*
 * Composable content that forwards a stored id, event flow, view model and change flags to
 * ActivityLaunchingEffects or GroupSkipPromptEffects. The constructor's argument order fixes the
 * target: flow before view model selects activity launching, and view model before flow selects
 * the skip prompt. Each callee receives the flow and view model in the same order as its
 * constructor.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharedFlow;

public final class LaunchingEffectsContent implements Function2 {
    // 0 = activity launching effects, 1 = group skip prompt effects (chosen by constructor)
    public final int classId;
    public final int changed;
    public final int eventsId;
    public final SharedFlow events;
    public final SyviVikViewModelContract viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // Both branches OR bit 1 into the stored flags and pass the result through
                // updateChangedFlags before calling the effect.
                ActivityLaunchingEffectsKt.ActivityLaunchingEffects(this.eventsId, this.events, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                GroupSkipPromptEffectsKt.GroupSkipPromptEffects(this.eventsId, this.viewModel, this.events, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public LaunchingEffectsContent(int i, SharedFlow sharedFlow, SyviVikViewModelContract syviVikViewModelContract, int i2) {
        this.classId = 0;
        this.eventsId = i;
        this.events = sharedFlow;
        this.viewModel = syviVikViewModelContract;
        this.changed = i2;
    }

    public LaunchingEffectsContent(int i, SyviVikViewModelContract syviVikViewModelContract, SharedFlow sharedFlow, int i2) {
        this.classId = 1;
        this.eventsId = i;
        this.viewModel = syviVikViewModelContract;
        this.events = sharedFlow;
        this.changed = i2;
    }
}
