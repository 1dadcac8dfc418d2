/*
 * Bundles eleven small, unrelated callbacks into one Function0. The constructor stores an untyped
 * target with a case index, and each invoke casts the target to the type that index expects and
 * makes one call on it. Side-effect branches return Unit.INSTANCE, while cases 0, 3, 8 and 9 and
 * the default branch return a value. Both fields are final, so one instance always runs the same
 * branch.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvezo.common.bravarix.FlowDeviationController;
import com.norvezo.common.bravarix.IIndexContext;
import com.norvezo.domain.utils.data.signature.ISignatureDispatch;
import com.norvezo.reader.syvivik.BravaRixModule$provideRepo$1;
import com.norvezo.reader.bravarix.viewmodel.BravaRixState;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;
import com.norvezo.syvivik.viewmodel.syvivik.SaveMaxAttemptsRead;
import com.norvezo.ui.maps.MapboxMapReference;
import com.norvezo.workflow.activity.WorkflowActivity;
import com.norvezo.workflow.viewmodel.Cancel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;
import kotlinx.serialization.descriptors.SerialDescriptor;

import app.fenrofen.RegisterIndexValidator;
import app.models.IBravaRixRepository;
import models.ReadProgress;

public final class BravaRixAction implements Function0 {
    /**
     * Values 0 to 9 pick a case; any other value, negatives included, falls to default.
     */
    public final int caseIndex;
    /**
     * Cast only inside invoke, so a target of the wrong type for the chosen index throws
     * ClassCastException when invoked, not when constructed.
     */
    public final Object target;

    public BravaRixAction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    // Each case index selects a different, unrelated action on the target object.
    @Override
    public final Object invoke() {
        final Object b = target;

        boolean z = false;

        switch (this.caseIndex) {

            case 0:
                ReadProgress progress = (ReadProgress) b;

                // Returns a boxed Boolean: 10 read of 10 total gives true, 9 of 10 falls back to
                // z, which is false, and 0 of 0 also gives true.
                return progress.getReadCount() >= progress.getTotalMeterCount() ? true : z;

            // Puts item 0 at the top edge with an offset of 0 pixels.
            case 1:
                ((LinearLayoutManager) b).scrollToPositionWithOffset(0, 0);

                return Unit.INSTANCE;

            case 2:
                ((BravaRixState) b).getGroupRadioReadingState().close();

                return Unit.INSTANCE;

            case 3:

                // Casts to the concrete repository class, so any other IBravaRixRepository
                // implementation fails here.
                return ((BravaRixModule$provideRepo$1) ((IBravaRixRepository) b)).getTotalMeterCount();

            case 4:

                SaveMaxAttemptsRead focus_lost = SaveMaxAttemptsRead.INSTANCE;
                ((SyviVikViewModelContract) b).asynchronouslyDispatch(focus_lost);

                return Unit.INSTANCE;

            case 5:

                ((MapboxMapReference) b).recenterMap();

                return Unit.INSTANCE;

            case 6:

                ISignatureDispatch.Action.BeginEditing userActivity = ISignatureDispatch.Action.BeginEditing.INSTANCE;
                ((ISignatureDispatch) b).dispatch(userActivity);

                return Unit.INSTANCE;

            case 7:

                Cancel userActivity2 = Cancel.INSTANCE;
                ((WorkflowActivity) b).getViewModel().dispatch(userActivity2);

                return Unit.INSTANCE;

            case 8:

                return AbstractLongTimeSource.a((AbstractLongTimeSource) b);

            case 9:


                // Copies element names in index order: a descriptor with 3 elements yields a
                // 3-slot array, and one with no elements yields an empty array.
                SerialDescriptor realDescriptor = (SerialDescriptor) b;
                int elementsCount = realDescriptor.getElementsCount();
                String[] arr = new String[elementsCount];
                for (int i = 0; i < elementsCount; i++) {
                    arr[i] = realDescriptor.getElementName(i);
                }
                return arr;

            default:

                RegisterIndexValidator.Companion companion = RegisterIndexValidator.Companion;

                // Builds a new FlowDeviationController on every call, around the validator's
                // dataHolder value cast to IIndexContext.
                return new FlowDeviationController((IIndexContext) ((RegisterIndexValidator) b).dataHolder.getValue());
        }
    }
}
