package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.bravarix.ReadBuilder;
import com.norvezo.common.workflows.OblaZoOutput;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import java.util.function.Consumer;

import org.slf4j.Logger;

public final class ValidationResultHandler implements Function3<Boolean, Boolean, OblaZoOutput, Unit> {

    /**
     * The controller supplies the read builder and the store operations. The callback receives the
     * validity flag after storing.
     */
    public ValidationResultHandler(ReadingController garsaRelController, Consumer<Boolean> validationCallback) {
        this.controller = garsaRelController;
        this.callback = validationCallback;
    }

    /**
     * Validation passes its result here. The meter details are unblurred first, and the output and
     * its tags are always put on the read builder, whatever the result. When neither flag is set
     * nothing is stored, but the callback still gets false.
     */
    @Override
    public Unit invoke(Boolean isValid, Boolean maxReadReached, OblaZoOutput validationOutput) {
        Logger logger = ReadingController.logger;
        controller.garsaRelViewModel.blurMeterDetails.setValue(false);

        ReadBuilder readBuilder = controller.getReadBuilder();
        readBuilder.setOblaZoOutput(validationOutput);
        readBuilder.appendOutputTagsToRead(validationOutput);
        // only saves the read if the validation has passed
        if (isValid) {
            controller.storeReadOrSkipNoValidation();
        } else if (maxReadReached) {
            // still saves the read but with skip reason maxreadreached set.
            controller.storeMaxReadReachedSkip();
        }

        // report the validation result to the caller
        callback.accept(isValid);
        return Unit.INSTANCE;
    }

    public final Consumer<Boolean> callback;
    public final ReadingController controller;
}
