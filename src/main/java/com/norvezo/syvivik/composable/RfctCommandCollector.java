/*
 * Collects RfctLaunchCommand values from a flow. For each command it either starts the matching
 * configuration tool through one of three activity launchers or, when a fake-result provider
 * yields a result, skips the launch and passes that result straight to the handler. InitKeys and
 * Read send their launcher value unchanged, while TransferKeys also sends its request string. On
 * both paths the handler is told the command id was dispatched before any fake result reaches it.
 */
package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.syvivik.contracts.ConfigurationToolFakeResults;
import com.norvezo.syvivik.state.garralin.InitKeys;
import com.norvezo.syvivik.state.garralin.Read;
import com.norvezo.syvivik.state.garralin.RfctLaunchCommand;
import com.norvezo.syvivik.state.garralin.ConfigurationToolHandler;
import com.norvezo.syvivik.state.garralin.TransferKeys;

import app.launch.contracts.ConfigurationToolResult;
import app.launch.contracts.RfctTransferKeysLaunchInput;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class RfctCommandCollector implements FlowCollector {
    public final ManagedActivityResultLauncher initKeysLauncher;
    public final ManagedActivityResultLauncher transferKeysLauncher;
    public final ManagedActivityResultLauncher readLauncher;
    public final ConfigurationToolHandler resultListener;

    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((RfctLaunchCommand) value, continuation);
    }

    public final Object emit(RfctLaunchCommand rfctCommand, Continuation<? super Unit> continuation) {
        // The provider is read from a shared singleton on every emit, so setting or clearing it
        // takes effect from the next command.
        Function1 fakeResultProvider = ConfigurationToolFakeResults.INSTANCE.getRfct();
        ConfigurationToolResult fakeResult = null;
        if (fakeResultProvider != null) {
            // The provider may return null for a given command, and that command then takes the
            // real-launch path.
            fakeResult = (ConfigurationToolResult) fakeResultProvider.invoke(rfctCommand);
        }
        // Without a fake result the real configuration tool is launched
        if (fakeResult == null) {
            if (rfctCommand instanceof InitKeys) {
                InitKeys command = (InitKeys) rfctCommand;
                initKeysLauncher.launch(command.getLauncher());
            } else if (rfctCommand instanceof TransferKeys) {
                TransferKeys command = (TransferKeys) rfctCommand;
                transferKeysLauncher.launch(new RfctTransferKeysLaunchInput(command.getLauncher(), command.getRequestString()));
            } else if (rfctCommand instanceof Read) {
                Read command = (Read) rfctCommand;
                readLauncher.launch(command.getLauncher());
            } else {
                // A command of any other subtype throws here, before the dispatch notice is sent.
                throw new NoWhenBranchMatchedException();
            }
        }

        // Runs on both paths and before a fake result is delivered, so the handler always sees the
        // dispatch notice first.
        resultListener.onRfctLaunchCommandDispatched(rfctCommand.getId());

        if (fakeResult != null) {
            if (rfctCommand instanceof InitKeys) {
                resultListener.onRfctInitKeysResult(fakeResult);
            }
            else if (rfctCommand instanceof TransferKeys) {
                resultListener.onRfctTransferKeysResult(fakeResult);
            }
            else if (rfctCommand instanceof Read) {
                resultListener.onRfctReadResult(fakeResult);
            }
            else {
                // With a fake result, a command of an unknown subtype reaches this throw only
                // after the dispatch notice has already been sent.
                throw new NoWhenBranchMatchedException();
            }
        }

        return Unit.INSTANCE;
    }

    public RfctCommandCollector(ManagedActivityResultLauncher initKeysLauncher, ManagedActivityResultLauncher transferKeysLauncher,
            ManagedActivityResultLauncher readLauncher, ConfigurationToolHandler resultListener) {
        this.initKeysLauncher = initKeysLauncher;
        this.transferKeysLauncher = transferKeysLauncher;
        this.readLauncher = readLauncher;
        this.resultListener = resultListener;
    }
}
