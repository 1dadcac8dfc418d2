/*
 * Kotlin zero-argument function whose invoke result depends only on the index fixed at
 * construction. Depending on that index it returns serializers from the workflow types, scanner
 * state, a REST initializer, the Unit value, or executors and coroutine dispatchers. The instance
 * caches nothing, so each invoke repeats the call for its index.
 */
package com.norvezo.domain.workflows;

import com.norvezo.network.NorvezoRest;
import com.norvezo.opticalscanner.ScanningState;
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity;
import com.norvezo.reader.tortetix.runtime.WorkerDispatchers;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.ExecutorsKt;

import kotlin.jvm.functions.Function0;

/** Zero-argument callbacks for serializers and background reading executors, chosen by index. */
public final class WorkflowSupplier implements Function0
{
	public final int $index$;

	public WorkflowSupplier(final int $index) { this.$index$ = $index; }

	@Override
	public final Object invoke()
	{
		// The index is positional. 0 to 14 return serializers, 15 to 18 return singletons and
		// initializers, and the rest return background reading executors. Renumbering cases
		// changes what existing instances return. Index 29 and any out-of-range index reach the
		// default Norvovia ingress executor.
		switch($index$)
		{
			case 0: return WorkflowProperties.MeterWorkflowProperties.getRegisterIdMapSerializer();
			case 1: return WorkflowProperties.None.getNoneSerializer();
			case 2: return WorkflowResult.stepResultsSerializer();
			case 3: return WorkflowResult.workflowPropertiesSerializer();
			case 4: return WorkflowResults.childSerializers$lambda$2$lambda$0();
			case 5: return WorkflowStep.createSerializer();
			case 6: return WorkflowStep.AddMultiplePhotos.flagFilterSerializer();
			case 7: return WorkflowStep.AddPhoto.flagFilterSerializer();
			case 8: return WorkflowStep.Challenge.flagFilterSerializer();
			case 9: return WorkflowStep.Message.flagFilterSerializer();
			case 10: return WorkflowStep.NumericInput.flagFilterSerializer();
			case 11: return WorkflowStep.Selection.flagFilterSerializer();
			case 12: return WorkflowStep.Selection.choicesSerializer();
			case 13: return WorkflowStep.TextInput.flagFilterSerializer();
			case 14: return WorkflowSteps.childSerializers$lambda$5$lambda$4();
			case 15: return NorvezoRest.lazyInitializer();
			// Returns the value of the companion's getNULL as scanner state.
			case 16: return ScanningState.Companion.getNULL();
			case 17: return BarcodeScanningActivity.createProposedResultState();
			// Returns Kotlin's Unit singleton, for callers that expect a value from a function
			// with no result.
			case 18: return kotlin.Unit.INSTANCE;
			// The createExecutor cases differ only in the name string they pass.
			case 19: return WorkerDispatchers.createExecutor("TorteTixWorkerThread");
			case 20: return WorkerDispatchers.createExecutor("TorteTixHomeriderFrameIngressThread");
			// These cases read an executor from a holder through getValue, cast it to
			// ExecutorService and wrap it with ExecutorsKt.from as a coroutine dispatcher. A
			// holder whose value is not an ExecutorService throws ClassCastException here.
			case 21: return ExecutorsKt.from((ExecutorService) WorkerDispatchers.homeriderFrameIngressExecutor.getValue());
			case 22: return WorkerDispatchers.createExecutor("TorteTixIzarFrameIngressThread");
			case 23: return ExecutorsKt.from((ExecutorService) WorkerDispatchers.izarFrameIngressExecutor.getValue());
			case 24: return ExecutorsKt.from((ExecutorService) WorkerDispatchers.norvoviaFrameIngressExecutor.getValue());
			case 25: return WorkerDispatchers.createExecutor("TorteTixIOWriteThread");
			case 26: return ExecutorsKt.from((ExecutorService) WorkerDispatchers.ioWriteExecutor.getValue());
			case 27: return WorkerDispatchers.createExecutor("TorteTixIOReadThread");
			case 28: return ExecutorsKt.from((ExecutorService) WorkerDispatchers.ioReadExecutor.getValue());
			default: return WorkerDispatchers.createExecutor("TorteTixNorvoviaFrameIngressThread");
		}
	}
}
