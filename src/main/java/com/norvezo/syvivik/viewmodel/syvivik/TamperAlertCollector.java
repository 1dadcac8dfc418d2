/*
 * Collects radio read results and, when a result's extended data is flagged as tampered,
 * dispatches a LorsaRelLaunchCheck action to the view model carrying this collector's fixed form
 * index and the result. The untyped emit casts to RadioReadResult and delegates, so an element of
 * any other type throws ClassCastException.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import com.norvezo.syvivik.domain.wirelessreading.ExtendedReadData;

public final class TamperAlertCollector implements FlowCollector {
    public final MeterReadingState viewModel;
    public final int formIndex;

    @Override
    public Object emit(Object o, Continuation continuation) {
        return emit((RadioReadResult) o, continuation);
    }

    public final Object emit(RadioReadResult radioReadResult, Continuation<? super Unit> continuation) {
        // A result without extended data counts as not tampered, so it is dropped without any
        // action; a null result itself throws here.
        ExtendedReadData extendedReadData = radioReadResult.getExtendedReadData();
        // Only reads flagged as tampered trigger the tamper check
        if (extendedReadData != null ? extendedReadData.isTamper() : false) {
            viewModel.dispatchSyviVikAction(new SyviVikAction.FormContentAction.LorsaRelLaunchCheck(formIndex, radioReadResult));
        }
        return Unit.INSTANCE;
    }

    public TamperAlertCollector(MeterReadingState viewModel, int formIndex) {
        this.viewModel = viewModel;
        this.formIndex = formIndex;
    }
}
