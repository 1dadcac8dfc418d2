/*
 * Contract for starting NFC or RFCT configuration for an integer id and reporting that one has
 * occurred. Each method takes a Continuation and returns Object, the shape of a Kotlin suspend
 * function seen from Java. NFC calls complete with a kotlin Result, and RFCT calls complete with
 * an RfctResult.
 */
package app.garralin;

import com.norvezo.syvivik.viewmodel.configuration.ReadLauncherProvider;
import com.norvezo.syvivik.viewmodel.configuration.RfctResult;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import radio.ActionCallback;
import radio.SemanticsBlock;

public interface ConfigurationGateway {
    Object launchNfc_gIAlu_s(int i, Continuation<? super Result<? extends ReadLauncherProvider>> continuation);

    Object launchRFCT(int i, Continuation<? super RfctResult> continuation);

    Object notifyNfcToolConfigurationOccurred_BWLJW6A(int i, String str, ActionCallback actionCallback, Continuation<? super Result<Unit>> continuation);

    Object notifyRfctConfigurationOccurred(int i, String str, ActionCallback actionCallback, SemanticsBlock semantics, Continuation<? super RfctResult> continuation);
}
