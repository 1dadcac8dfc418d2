/*
 * Acts as a flow collector that passes each emitted value, cast to H0.j_2, to the held c_2
 * instance's updateBounds. It then returns Unit at once, so collection never suspends here.
 */
package com.valentinilk.shimmer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BoundsCollector implements FlowCollector {
   public final c_2 boundsHolder;

   public BoundsCollector(c_2 boundsHolder) {
      this.boundsHolder = boundsHolder;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      // The untyped bridge casts and delegates, so a value of any other type throws
      // ClassCastException.
      return this.emit((H0.j_2)value, continuation);
   }

   public final Object emit(H0.j_2 value, Continuation<? super Unit> continuation) {
      this.boundsHolder.updateBounds(value);
      return Unit.INSTANCE;
   }
}
