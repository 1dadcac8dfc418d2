/*
 * Adds hardware-change operations to the configuration contract: loading change data for an ad hoc
 * read, a new meter, a replaced meter or a replaced MIU, checking transponder and NFC
 * availability, listing configuration profiles, configuring a meter after a read, and sending a
 * progress request. The inherited launch and notify methods are declared again with the id named
 * syviVikId and a raw Continuation, so they keep the parent's erasure. Methods returning Object
 * complete through their Continuation, while hasTransponderForCollectionMethod and
 * loadConfigurationProfilesForMeter answer synchronously.
 */
package app.garralin;

import com.norvezo.domain.utils.data.IdNamePairDto;
import com.norvezo.domain.wirelessreading.RadioReadingJob;
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs;
import com.norvezo.syvivik.viewmodel.syvivik.RadianConfigurationForm;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import radio.ActionCallback;
import radio.SemanticsBlock;

public interface HardwareChangeGateway extends ConfigurationGateway {
    /**
     * Result<Unit> carries only success or failure; no value comes back from configuring the
     * meter.
     */
    Object configureRadianMeterAfterRead_BWLJW6A(int syviVikId, RadioReadingJob job, RadianConfigurationForm configurationForm, Continuation<? super Result<Unit>> continuation);

    boolean hasTransponderForCollectionMethod(int syviVikId);

    Object isNfcInstalled(int syviVikId, Continuation<? super Boolean> continuation);

    @Override
    Object launchNfc_gIAlu_s(int syviVikId, Continuation continuation);

    @Override
    Object launchRFCT(int syviVikId, Continuation continuation);

    /**
     * Each load method takes one GarraLinArgs.Parameters subtype and completes with the matching
     * HardwareChange subtype, so the caller picks the flow by which parameters it holds.
     */
    Object loadAdhocMeterHardwareChange(GarraLinArgs.Parameters.AdhocRead adhocRead, Continuation<? super HardwareChange.AdhocMeterRead> continuation);

    /**
     * Returns the list directly instead of through a Continuation, so it must not wait on
     * asynchronous work.
     */
    List<IdNamePairDto> loadConfigurationProfilesForMeter(int syviVikId);

    Object loadNewMeterHardwareChange(GarraLinArgs.Parameters.AddNewMeter addNewMeter, Continuation<? super HardwareChange.NewMeter> continuation);

    Object loadReplaceMeterHardwareChange(GarraLinArgs.Parameters.ReplaceMeter replaceMeter, Continuation<? super HardwareChange.ReplacingMeter> continuation);

    Object loadReplacingMiuHardwareChange(GarraLinArgs.Parameters.ReplaceMiu replaceMiu, Continuation<? super HardwareChange.MiuOperation> continuation);

    @Override
    Object notifyNfcToolConfigurationOccurred_BWLJW6A(int syviVikId, String transponderId, ActionCallback actionCallback, Continuation continuation);

    @Override
    Object notifyRfctConfigurationOccurred(int syviVikId, String transponderId, ActionCallback actionCallback, SemanticsBlock semantics, Continuation continuation);

    /**
     * Takes any HostBase, so SyviVikHost and SyviVikHostAlias can both be passed.
     */
    Object sendProgressHardwareChangeRequest(HostBase hostBase, Continuation<? super HardwareChangeResult> continuation);
}
