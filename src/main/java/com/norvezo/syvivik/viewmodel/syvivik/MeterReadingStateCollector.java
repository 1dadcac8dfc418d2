/*
 * Turns each ConfigurationResult from a flow into one SyviVikAction dispatched on
 * MeterReadingState. A success becomes NotifyRfctConfigOccurred, carrying the meter id and the
 * whole result. Anything else becomes a GenericError, whose message text is built from an
 * RfctError through the Context.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import android.content.Context;

import com.norvezo.domain.rfct.RfctError;
import com.norvezo.domain.rfct.RfctErrorMessagesKt;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationResult;
import com.norvezo.syvivik.viewmodel.configuration.Failure;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MeterReadingStateCollector implements FlowCollector<ConfigurationResult<? extends Object>> {
  public final MeterReadingState meterReadingState;
  public final int meterId;
  public final Context context;

  @Override
  public Object emit(ConfigurationResult<? extends Object> result, Continuation<? super Unit> $completion) {
    // This uses the result's own isSuccess, so how a given implementation answers decides the
    // branch.
    if (result.isSuccess()) {
      meterReadingState.dispatchSyviVikAction(new SyviVikAction.NotifyRfctConfigOccurred(meterId, result));
    } else {
      // A non-success result that is not a Failure has no error to read, so it falls back to
      // RfctError.Unknown and still produces an error message.
      RfctError error = result instanceof Failure ? ((Failure)result).getError() : RfctError.Unknown;
      String message = RfctErrorMessagesKt.rfctErrorToMessage(context, error);
      meterReadingState.dispatchSyviVikAction(new SyviVikAction.FormContentAction.GenericError(message));
    } 
    return Unit.INSTANCE;
  }

  public MeterReadingStateCollector(MeterReadingState meterReadingState, int meterId, Context context) {
    this.meterReadingState = meterReadingState;
    this.meterId = meterId;
    this.context = context;
  }
}
