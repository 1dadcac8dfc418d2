/*
 * Checks the current attributes snapshot once and, when the condition holds, dispatches a single
 * RequestRadioRead action with false; it always returns Unit without suspending.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.domain.CurrentSavedReadType;
import com.norvezo.syvivik.domain.wirelessreading.CollectionMethodScenario;
import com.norvezo.syvivik.state.MeterAttributes2;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Once the meter has been loaded, requests a radio read if a transponder was just created
// and no reading has been saved yet.

public final class TransponderCreatedCheck implements IWhenLoadedActivation {

    public static final TransponderCreatedCheck instance = new TransponderCreatedCheck();

    @Override
    public Object whenLoaded(MeterReadingState state, Continuation<? super Unit> continuation) {

        // Reads the current value of the attributes holder, so later changes are not seen by this
        // check.
        MeterAttributes2 attributes = state.getSyviVikContent().getAttributesState().getAttributes().getValue();
        CollectionMethodScenario scenario = attributes.getCollectionMethodScenario();
        // Any saved read type other than None counts as a read; for example None with
        // TransponderCreated triggers the request, while any other combination skips it.
        Boolean hasRead = attributes.getCurrentSavedReadType() != CurrentSavedReadType.None;
        if( scenario == CollectionMethodScenario.TransponderCreated && !hasRead) {
            state.dispatchSyviVikAction(new SyviVikAction.FormContentAction.RequestRadioRead(false));
        }
        return Unit.INSTANCE;
    }
}
