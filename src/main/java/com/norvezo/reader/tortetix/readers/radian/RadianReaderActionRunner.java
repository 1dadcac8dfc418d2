/*
 * Runs one of three teardown steps on a BackgroundRadianReader, selected by an index fixed at
 * construction, through the reader's wirelessConnection and driverConnection fields. It returns
 * Unit.INSTANCE on success. Any throwable from a step is rethrown as the same object, so checked
 * exceptions also leave invoke.
 */
package com.norvezo.reader.tortetix.readers.radian;

import com.norvezo.common.reading.core.ServiceBinder;

import kotlin.Unit;

import functions.ActionCallback;

public final class RadianReaderActionRunner implements ActionCallback {
    public final int actionIndex;
    public final BackgroundRadianReader reader;

    public RadianReaderActionRunner(BackgroundRadianReader reader, int actionIndex) {
        this.actionIndex = actionIndex;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        try {
            // Index 0 closes the Bluetooth connection and 1 unbinds the service binder; any other
            // value, including 2 or a negative, cancels the driver connection.
            switch (actionIndex) {
                case 0:
                    reader.wirelessConnection.closeBluetoothConnection();
                    return Unit.INSTANCE;
                case 1:
                    {
                        ServiceBinder serviceBinder = reader.wirelessConnection.getServiceBinder();
                        // With no binder, nothing is unbound and the call still returns
                        // Unit.INSTANCE.
                        if (serviceBinder != null) {
                            serviceBinder.unbindService();
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    reader.driverConnection.cancel();
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked always throws, so this throw is never reached; it only lets the
            // branch end without a return value.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T has no other bound, so it is inferred as RuntimeException. The cast
        // is erased, so the original throwable is thrown even when it is a checked exception.
        throw (T) thrown;
    }
}
