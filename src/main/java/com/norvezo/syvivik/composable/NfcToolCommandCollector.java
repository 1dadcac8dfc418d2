package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.syvivik.state.garralin.ConfigurationToolHandler;
import com.norvezo.syvivik.state.garralin.NfcInitKeys;
import com.norvezo.syvivik.state.garralin.NfcRead;
import com.norvezo.syvivik.state.garralin.NfcToolLaunchCommand;
import com.norvezo.syvivik.state.garralin.NfcTransferKeys;
import com.norvezo.syvivik.state.garralin.UpdateLicense;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.launch.contracts.NfcTransferKeysLaunchInput;

/**
 * Turns each NFC tool command from a flow into exactly one activity launch, then reports the
 * command id to the handler. Launchers are bound by constructor position, so swapping arguments
 * routes commands to the wrong activity.
 */
public final class NfcToolCommandCollector implements FlowCollector {
    public final ManagedActivityResultLauncher includeSkipsLauncher;
    public final ManagedActivityResultLauncher nfcToolLauncher;
    public final ManagedActivityResultLauncher nfcSettingsLauncher;
    public final ManagedActivityResultLauncher nfcSettingsLauncher2;
    public final ConfigurationToolHandler hardwareState;

    @Override
    public Object emit(Object p1, Continuation p2) {
        return emit((NfcToolLaunchCommand) p1, (Continuation<? super Unit>) p2);
    }

    public NfcToolCommandCollector(ManagedActivityResultLauncher managedActivityResultLauncher, ManagedActivityResultLauncher managedActivityResultLauncher2, ManagedActivityResultLauncher managedActivityResultLauncher3, ManagedActivityResultLauncher managedActivityResultLauncher4, ConfigurationToolHandler configurationToolHandler) {
        this.includeSkipsLauncher = managedActivityResultLauncher;
        this.nfcToolLauncher = managedActivityResultLauncher2;
        this.nfcSettingsLauncher = managedActivityResultLauncher3;
        this.nfcSettingsLauncher2 = managedActivityResultLauncher4;
        this.hardwareState = configurationToolHandler;
    }

    public final Object emit(NfcToolLaunchCommand nfcToolLaunchCommand, Continuation<? super Unit> continuation) {
        // Only these four command types are handled. Any other subtype throws
        // NoWhenBranchMatchedException before the dispatch is reported.
        if (nfcToolLaunchCommand instanceof NfcInitKeys) {
            this.includeSkipsLauncher.launch(((NfcInitKeys) nfcToolLaunchCommand).getLauncher());
        } else if (nfcToolLaunchCommand instanceof NfcTransferKeys) {
            NfcTransferKeys transferKeys = (NfcTransferKeys) nfcToolLaunchCommand;
            // A transfer also needs the request string, so it is wrapped together with the
            // launcher value.
            this.nfcToolLauncher.launch(new NfcTransferKeysLaunchInput(transferKeys.getLauncher(), transferKeys.getRequestString()));
        } else if (nfcToolLaunchCommand instanceof NfcRead) {
            this.nfcSettingsLauncher.launch(((NfcRead) nfcToolLaunchCommand).getLauncher());
        } else if (nfcToolLaunchCommand instanceof UpdateLicense) {
            this.nfcSettingsLauncher2.launch(((UpdateLicense) nfcToolLaunchCommand).getLauncher());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // This runs only after launch returns without throwing, once per emitted command.
        this.hardwareState.onNfcToolLaunchCommandDispatched(nfcToolLaunchCommand.getId());
        return Unit.INSTANCE;
    }
}
