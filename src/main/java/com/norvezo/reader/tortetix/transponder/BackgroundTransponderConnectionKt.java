package com.norvezo.reader.tortetix.transponder;

import background.reading.BackgroundTransponderConnectionReader;

import com.norvezo.common.model.Transponder;
import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.domain.system.BackgroundTransponderConnectionState;
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus;
import com.norvezo.domain.system.BackgroundTransponderType;
import com.norvezo.reader.db.model.TransponderType;

import functions.Provider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * Maps runtime [WirelessReaderStatus] values and transponder readers to background transponder
 * connection statuses and states.
 */
public abstract class BackgroundTransponderConnectionKt {
    public static final BackgroundTransponderConnectionStatus toConnectionStatus(WirelessReaderStatus status) {
        switch (status) {
            case Connected:
                return BackgroundTransponderConnectionStatus.Connected;

            case Connecting:
                return BackgroundTransponderConnectionStatus.Connecting;

            // Disconnecting is reported as Disconnected rather than as a state of its own.
            case Disconnecting:
                return BackgroundTransponderConnectionStatus.Disconnected;

            case Disconnected:
                return BackgroundTransponderConnectionStatus.Disconnected;

            // Only reached for a status outside the four handled. A null status fails earlier with
            // NullPointerException at the switch.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Uses the reader's own status provider when it has one and it yields a status, otherwise the
     * wireless reader's status.
     */
    public static final BackgroundTransponderConnectionStatus connectionStatus(BackgroundTransponderConnectionReader reader) {
        Provider connectionStatusProvider = reader.getConnectionStatusProvider();
        if (connectionStatusProvider != null) {
            BackgroundTransponderConnectionStatus status = (BackgroundTransponderConnectionStatus) connectionStatusProvider.invoke();
            // A provider that returns null falls back to the wireless reader's status instead of
            // failing.
            if (status != null) {
                return status;
            }
        }
        return toConnectionStatus(reader.getWirelessReader().getStatus());
    }

    /**
     * The type name falls back to the reader's transponder type; the display name falls back to
     * the type name when the transponder has no name or a blank one.
     */
    public static final BackgroundTransponderConnectionState toConnectionState(BackgroundTransponderConnectionReader reader,
            BackgroundTransponderConnectionStatus status) {
        Transponder transponder = reader.getWirelessReader().getTransponder();
        TransponderType transponderType;
        String typeName;
        // Falls back to the reader's transponder type when there is no transponder, the
        // transponder has no type, or that type has no translated string.
        if (transponder == null || (transponderType = transponder.getTransponderType()) == null
                || (typeName = transponderType.getTranslatedString()) == null) {
            typeName = reader.getWirelessReader().getReaderTransponderType().getTranslatedString();
        }
        BackgroundTransponderType backgroundType = reader.getTransponderType();
        String name = transponder != null ? transponder.getName() : null;
        // A blank name counts as missing, so a name of only spaces shows the type name instead.
        if (name == null || StringsKt.isBlank(name)) {
            name = typeName;
        }
        // Stays null when there is no transponder.
        String macAddress = transponder != null ? transponder.getMacaddress() : null;
        return new BackgroundTransponderConnectionState(backgroundType, name, macAddress, typeName, status);
    }
}
