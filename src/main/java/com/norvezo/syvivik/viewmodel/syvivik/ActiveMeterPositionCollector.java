/*
 * Forwards each RouteSequenceData that a flow emits to
 * SyviVikViewModelState.onRefreshCurrentActiveMeterPosition, one value at a time, in emission
 * order.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.domain.RouteSequenceData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ActiveMeterPositionCollector implements FlowCollector<RouteSequenceData> {
  public final SyviVikViewModelState viewModelState;

  @Override
  public Object emit(RouteSequenceData routeSequenceData, Continuation<? super Unit> continuation) {
    viewModelState.onRefreshCurrentActiveMeterPosition(routeSequenceData);
    // Returning Unit directly, rather than the suspension marker, tells the flow that this emit
    // finished without suspending.
    return Unit.INSTANCE;
  }

  public ActiveMeterPositionCollector(SyviVikViewModelState viewModelState) {
    this.viewModelState = viewModelState;
  }
}
