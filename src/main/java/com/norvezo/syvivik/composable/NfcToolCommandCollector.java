/*
 * Collects NFC tool launch commands from a flow and starts the matching activity result launcher
 * for each one, then reports the command's id to the configuration tool handler. Four command
 * kinds are recognised, each mapped to its own launcher. Transfer-key commands combine their
 * launcher value with a request string into one input object. The report happens only after the
 * launch call returns, so a command whose launch throws is not marked dispatched. An unrecognised
 * command type throws NoWhenBranchMatchedException and is not reported either.
 */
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

public final class NfcToolCommandCollector implements FlowCollector {
    public final ManagedActivityResultLauncher initKeysLauncher;
    public final ManagedActivityResultLauncher transferKeysLauncher;
    public final ManagedActivityResultLauncher performReadLauncher;
    public final ManagedActivityResultLauncher updateLicenseLauncher;
    public final ConfigurationToolHandler configurationToolState;

    @Override
    public Object emit(Object command, Continuation continuation) {
        // The untyped emit casts to NfcToolLaunchCommand, so any other element type fails with a
        // class cast exception.
        return emit((NfcToolLaunchCommand) command, (Continuation<? super Unit>) continuation);
    }

    public NfcToolCommandCollector(ManagedActivityResultLauncher initKeysLauncher, ManagedActivityResultLauncher transferKeysLauncher, ManagedActivityResultLauncher performReadLauncher, ManagedActivityResultLauncher updateLicenseLauncher, ConfigurationToolHandler configurationToolState) {
        this.initKeysLauncher = initKeysLauncher;
        this.transferKeysLauncher = transferKeysLauncher;
        this.performReadLauncher = performReadLauncher;
        this.updateLicenseLauncher = updateLicenseLauncher;
        this.configurationToolState = configurationToolState;
    }

    public final Object emit(NfcToolLaunchCommand nfcToolLaunchCommand, Continuation<? super Unit> continuation) {
        if (nfcToolLaunchCommand instanceof NfcInitKeys) {
            this.initKeysLauncher.launch(((NfcInitKeys) nfcToolLaunchCommand).getLauncher());
        } else if (nfcToolLaunchCommand instanceof NfcTransferKeys) {
            NfcTransferKeys transferKeys = (NfcTransferKeys) nfcToolLaunchCommand;
            // Transfer keys need both the launcher value and the request string, so they are
            // wrapped together in NfcTransferKeysLaunchInput.
            this.transferKeysLauncher.launch(new NfcTransferKeysLaunchInput(transferKeys.getLauncher(), transferKeys.getRequestString()));
        } else if (nfcToolLaunchCommand instanceof NfcRead) {
            this.performReadLauncher.launch(((NfcRead) nfcToolLaunchCommand).getLauncher());
        } else if (nfcToolLaunchCommand instanceof UpdateLicense) {
            this.updateLicenseLauncher.launch(((UpdateLicense) nfcToolLaunchCommand).getLauncher());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Runs once per recognised command, after its launch. Placed before the type checks, it
        // would also report unknown commands that then throw.
        this.configurationToolState.onNfcToolLaunchCommandDispatched(nfcToolLaunchCommand.getId());
        // Returns Unit directly without suspending, so collection moves on to the next command at
        // once.
        return Unit.INSTANCE;
    }
}
