/*
 * Declares the steps of configuring meter hardware, mostly as Kotlin suspend functions: each such
 * call takes a trailing Continuation and returns either a HardwareChangeResult2 or the coroutine
 * suspension marker. There are start calls per tool or brand (NFC, RFCT, Itron, Norrivia), which
 * take overWhatIndex. There are also completed and skipped calls, which take proceedIndex instead.
 * Every suspend call except saveAssetAttributeForm carries the billed job, any existing
 * HardwareChange and a new-meter form to preserve, so the caller's in-progress data travels with
 * each step.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import com.norvezo.domain.wirelessreading.RadioReadingJob;
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm;
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm;
import com.norvezo.syvivik.viewmodel.syvivik.NorriviaConfigurationForm;
import com.norvezo.syvivik.viewmodel.syvivik.RadianConfigurationForm;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikBase;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikNfcInput;

import app.garralin.HardwareChange;

import kotlin.coroutines.Continuation;

public interface HardwareConfigurationCoordinator {
    /**
     * Returns nothing. It is the only call here that is not a suspend function.
     */
    void canShowNFC();

    /**
     * Same parameter order as configureWithRFCT. Only the second argument differs: a
     * SyviVikNfcInput instead of a SyviVikBase form.
     */
    Object configureWithNFC(
        int overWhatIndex,
        SyviVikNfcInput result,
        RadioReadingJob billedJob,
        HardwareChange existingHardwareChange,
        SubmittedNewMeterForm newMeterFormToPreserve,
        Continuation<? super HardwareChangeResult2> continuation
    );

    Object configureWithRFCT(
        int overWhatIndex,
        SyviVikBase form,
        RadioReadingJob billedJob,
        HardwareChange existingHardwareChange,
        SubmittedNewMeterForm newMeterFormToPreserve,
        Continuation<? super HardwareChangeResult2> continuation
    );

    /**
     * The Itron and Norrivia calls take both overWhatIndex and proceedIndex. The NFC and RFCT calls
     * take only overWhatIndex.
     */
    Object configureItronMeter(
        int overWhatIndex,
        int proceedIndex,
        RadianConfigurationForm form,
        RadioReadingJob billedJob,
        HardwareChange existingHardwareChange,
        SubmittedNewMeterForm newMeterFormToPreserve,
        Continuation<? super HardwareChangeResult2> continuation
    );

    Object configureNorriviaMeter(
        int overWhatIndex,
        int proceedIndex,
        NorriviaConfigurationForm form,
        RadioReadingJob billedJob,
        HardwareChange existingHardwareChange,
        SubmittedNewMeterForm newMeterFormToPreserve,
        Continuation<? super HardwareChangeResult2> continuation
    );

    /**
     * Carries the NFC outcome as a String block. The RFCT counterpart below has the same shape,
     * with its String named data.
     */
    Object completedNFCConfiguration(
        int proceedIndex,
        RadioReadingJob billedJob,
        String forBlock,
        HardwareChange existingHardwareChange,
        SubmittedNewMeterForm newMeterFormToPreserve,
        Continuation<? super HardwareChangeResult2> continuation
    );

    Object completedRfctConfiguration(
        int proceedIndex,
        RadioReadingJob billedJob,
        String data,
        HardwareChange existingHardwareChange,
        SubmittedNewMeterForm newMeterFormToPreserve,
        Continuation<? super HardwareChangeResult2> continuation
    );

    /**
     * Same shape as completedRfctConfiguration, minus the String payload.
     */
    Object skippedRFCTConfiguration(
        int proceedIndex,
        RadioReadingJob billedJob,
        HardwareChange existingHardwareChange,
        SubmittedNewMeterForm newMeterFormToPreserve,
        Continuation<? super HardwareChangeResult2> continuation
    );

    /**
     * proceedIndex is a boxed Integer here, so unlike every other index it may be null. There is
     * no form-to-preserve argument; a SubmittedNewMeterForm arrives as miuFormToComplete, before
     * the MIU form and the job.
     */
    Object saveAssetAttributeForm(
        Integer proceedIndex,
        SubmittedNewMeterForm miuFormToComplete,
        SubmittedMiuForm miuForm,
        RadioReadingJob forMiu,
        HardwareChange existingHardwareChange,
        Continuation<? super HardwareChangeResult2> continuation
    );
}
