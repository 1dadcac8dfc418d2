/*
 * Adapts the workflow view model to an ActionCallback. Invoking it dispatches the Previous action
 * to the held view model and returns Kotlin's Unit.
 */
package com.norvezo.workflow.activity;

import callback.ActionCallback;
import com.norvezo.workflow.viewmodel.Previous;
import com.norvezo.workflow.viewmodel.WorkflowViewModel2;
import kotlin.Unit;

public final class DispatchAction implements ActionCallback {
   public final WorkflowViewModel2 viewModel;

   public DispatchAction(WorkflowViewModel2 viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke() {
      this.dispatchPrevious();
      // The callback's invoke must return an Object, so Unit.INSTANCE stands in for no result.
      return Unit.INSTANCE;
   }

   public final void dispatchPrevious() {
      this.viewModel.dispatch(Previous.INSTANCE);
   }
}
