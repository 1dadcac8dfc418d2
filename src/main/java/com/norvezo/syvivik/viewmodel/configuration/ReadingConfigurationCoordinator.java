/*
 * Contract for the hardware configuration steps of a reading job. Each step takes the
 * RadioReadingJob, the HardwareChangeResult and the NewMeterForm, plus its own inputs. Each is a
 * Kotlin suspend function, seen from Java through its trailing Continuation parameter.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import com.norvezo.domain.system.TorteTixCoordinator;
import com.norvezo.domain.wirelessreading.RadioReadingJob;
import com.norvezo.syvivik.state.garralin.AssetAttributeForm;
import com.norvezo.syvivik.state.garralin.NewMeterForm;
import com.norvezo.syvivik.viewmodel.syvivik.NorriviaConfigurationForm;
import com.norvezo.syvivik.viewmodel.syvivik.NfcMeterSelection;
import com.norvezo.syvivik.viewmodel.syvivik.RadianConfigurationForm;
import com.norvezo.syvivik.viewmodel.syvivik.RfctMeterSelection;

import hardwarechange.HardwareChangeResult;

import kotlin.coroutines.Continuation;

/**
 * Suspending steps of hardware configuration. Each configure, complete, skip or save call resolves
 * to the next GarraLinUiState.
 */
public interface ReadingConfigurationCoordinator {
    /**
     * Apart from getReadingCoordinator, this is the only method that does not suspend. It returns
     * void, so it yields no GarraLinUiState.
     */
    void canShowNFC();

    /**
     * The completed steps for NFC and RFCT also take a String and place NewMeterForm after
     * HardwareChangeResult, whereas saveAssetAttributeForm puts NewMeterForm before the job.
     */
    Object completedNFCConfiguration(int i, RadioReadingJob radioReadingJob, String str, HardwareChangeResult hardwareChangeResult, NewMeterForm newMeterForm, Continuation<? super GarraLinUiState> continuation);

    Object completedRfctConfiguration(int i, RadioReadingJob radioReadingJob, String str, HardwareChangeResult hardwareChangeResult, NewMeterForm newMeterForm, Continuation<? super GarraLinUiState> continuation);

    /**
     * Norrivia and Itron configuration take two ints ahead of their form, whereas the NFC and RFCT
     * steps take one int plus a selection.
     */
    Object configureNorriviaMeter(int i, int i2, NorriviaConfigurationForm norriviaConfigurationForm, RadioReadingJob radioReadingJob, HardwareChangeResult hardwareChangeResult, NewMeterForm newMeterForm, Continuation<? super GarraLinUiState> continuation);

    Object configureItronMeter(int i, int i2, RadianConfigurationForm radianConfigurationForm, RadioReadingJob radioReadingJob, HardwareChangeResult hardwareChangeResult, NewMeterForm newMeterForm, Continuation<? super GarraLinUiState> continuation);

    Object configureWithNFC(int i, NfcMeterSelection nfcMeterSelection, RadioReadingJob radioReadingJob, HardwareChangeResult hardwareChangeResult, NewMeterForm newMeterForm, Continuation<? super GarraLinUiState> continuation);

    Object configureWithRFCT(int i, RfctMeterSelection rfctMeterSelection, RadioReadingJob radioReadingJob, HardwareChangeResult hardwareChangeResult, NewMeterForm newMeterForm, Continuation<? super GarraLinUiState> continuation);

    /**
     * Plain getter that returns a TorteTixCoordinator rather than a step result.
     */
    TorteTixCoordinator getReadingCoordinator();

    /**
     * The first argument is a boxed Integer, unlike the int used by every other step, so null is
     * representable here. This step also needs an AssetAttributeForm.
     */
    Object saveAssetAttributeForm(Integer num, NewMeterForm newMeterForm, AssetAttributeForm assetAttributeForm, RadioReadingJob radioReadingJob, HardwareChangeResult hardwareChangeResult, Continuation<? super GarraLinUiState> continuation);

    /**
     * The skip step takes no String and no selection, only the int, the job, the result and the
     * form.
     */
    Object skippedRFCTConfiguration(int i, RadioReadingJob radioReadingJob, HardwareChangeResult hardwareChangeResult, NewMeterForm newMeterForm, Continuation<? super GarraLinUiState> continuation);
}
