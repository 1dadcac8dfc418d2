/*
 * WhenLoadedHandler shared through INSTANCE that reads the attributes value current when it runs.
 * It dispatches a FormContentBusyAction built with false only when the collection method scenario
 * is TransponderCreated and the current saved read type is None. In every other case it only
 * returns Unit.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.domain.CurrentSavedReadType;
import com.norvezo.domain.wirelessreading.CollectionMethodScenario;
import com.norvezo.syvivik.state.SyviVikState2;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SyviVikDispatchLoadHandler implements WhenLoadedHandler {
    public static final SyviVikDispatchLoadHandler INSTANCE = new SyviVikDispatchLoadHandler();

    @Override // com.norvezo.syvivik.viewmodel.WhenLoadedHandler
    public final Object whenLoaded(MeterReadingState meterReadingState, Continuation<? super Unit> continuation) {
        SyviVikState2 value = meterReadingState.getSyviVikContent().getAttributesState().getAttributes().getValue();
        CollectionMethodScenario collectionMethodScenario = value.getCollectionMethodScenario();
        CurrentSavedReadType currentSavedReadType = value.getCurrentSavedReadType();
        // Both tests must hold: for example, TransponderCreated with any saved read type other
        // than None dispatches nothing, and so does None with any other scenario.
        if (collectionMethodScenario == CollectionMethodScenario.TransponderCreated && currentSavedReadType == CurrentSavedReadType.None) {
            meterReadingState.dispatchSyviVikAction(new SyviVikAction.FormContentAction.FormContentBusyAction(false, 1, null));
        }
        return Unit.INSTANCE;
    }
}
