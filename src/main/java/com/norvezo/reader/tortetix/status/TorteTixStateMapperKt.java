/*
 * Builds the status screen state from the domain reading state and a map of freshly checked
 * connection statuses. It also builds the keys that tie transponders to entries in that map. Each
 * transponder connection becomes one display row. A row's connection status comes from the map
 * when an entry is present and otherwise from the stored state. Keys from a display row and from a
 * domain connection state are built with the same rules.
 */
package com.norvezo.reader.tortetix.status;

import com.norvezo.domain.system.TorteTixMode;
import com.norvezo.domain.system.TorteTixState;
import com.norvezo.domain.system.TorteTixStatus;
import com.norvezo.domain.system.BackgroundTransponderConnectionState;
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus;
import com.norvezo.domain.system.BackgroundTransponderType;

import java.util.ArrayList;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class TorteTixStateMapperKt {
    /**
     * Key for a display row from type, MAC address and name. A blank or whitespace-only MAC is
     * turned into null, so "", "  " and null all give the same key.
     */
    public static final BackgroundTransponderConnectionKey _access$key(TorteTixTransponderStatusRow row) {
        BackgroundTransponderType transponderType = row.getTransponderType();
        String transponderMacAddress = row.getTransponderMacAddress();
        return new BackgroundTransponderConnectionKey(transponderType, (transponderMacAddress != null ? StringsKt.isBlank(transponderMacAddress) : false) ? null : transponderMacAddress, row.getTransponderName());
    }

    /**
     * Walks the transponder connections in order and produces one row for each. The mode and
     * overall status pass through unchanged, and an empty connection list gives an empty row list.
     */
    public static final TorteTixStatusUiState toReadingUiState(TorteTixState state, Map<BackgroundTransponderConnectionKey, ? extends BackgroundTransponderConnectionStatus> transponderConnectionStatuses) {
        TorteTixMode mode = state.getMode();
        TorteTixStatus status = state.getStatus();
        Iterable<BackgroundTransponderConnectionState> transponderConnections = state.getTransponderConnections();
        ArrayList<TorteTixTransponderStatusRow> rows = new ArrayList<>(CollectionsKt.k(transponderConnections));
        for (BackgroundTransponderConnectionState it : transponderConnections) {
            // A map entry overrides the stored status: for example, a stored Disconnected with a
            // map entry of Connected yields Connected. Without an entry the stored status is used,
            // and it must then be non-null for the switch below.
            BackgroundTransponderConnectionStatus actualConnectionStatus = (BackgroundTransponderConnectionStatus) transponderConnectionStatuses.get(toTransponderConnectionKey(it));
            if (actualConnectionStatus == null) {
                actualConnectionStatus = it.getConnectionStatus();
            }
            BackgroundTransponderType transponderType = it.getTransponderType();
            String transponderName = it.getTransponderName();
            String transponderMacAddress = it.getTransponderMacAddress();
            String transponderTypeName = it.getTransponderTypeName();
            TorteTixStatus readingStatus = state.getStatus();
            TorteTixTransponderDisplayStatus displayStatus;
            // Bridetra transponders show the reading status, all others their connection status
            if (it.getTransponderType() == BackgroundTransponderType.Bridetra) {
                // Bridetra rows follow the overall reading status, so every Bridetra row shows the same
                // value whatever its own connection status is.
                switch (readingStatus) {
                    case Resuming:
                    case Resumed:
                        displayStatus = TorteTixTransponderDisplayStatus.Running;
                        break;
                    case Pausing:
                    case Paused:
                        displayStatus = TorteTixTransponderDisplayStatus.NotRunning;
                        break;
                    // Any other reading status throws NoWhenBranchMatchedException instead of
                    // picking a display value.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                switch (actualConnectionStatus) {
                    case Connecting:
                        displayStatus = TorteTixTransponderDisplayStatus.Connecting;
                        break;
                    case Connected:
                        displayStatus = TorteTixTransponderDisplayStatus.Connected;
                        break;
                    case Disconnected:
                        displayStatus = TorteTixTransponderDisplayStatus.Disconnected;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // True only for a non-Bridetra transponder whose stored status is Disconnected and which
            // has no map entry yet. This separates an unchecked Disconnected from one confirmed by
            // a check. The stored status is tested here, not the one taken from the map.
            boolean awaitingConnectionCheck = false;
            // Example: a Radian row stored as Disconnected with no map entry gets Disconnected and
            // true. After a check puts Disconnected in the map, the same row gets Disconnected and
            // false.
            if ((it.getTransponderType() != BackgroundTransponderType.Bridetra) && it.getConnectionStatus() == BackgroundTransponderConnectionStatus.Disconnected) {
                awaitingConnectionCheck = !transponderConnectionStatuses.containsKey(toTransponderConnectionKey(it));
            }
            // The row keeps the resolved connection status, not the stored one, alongside its
            // display status.
            rows.add(new TorteTixTransponderStatusRow(transponderType, transponderName, transponderMacAddress, transponderTypeName, actualConnectionStatus, displayStatus, awaitingConnectionCheck));
        }
        return new TorteTixStatusUiState(mode, status, rows);
    }

    public static final BackgroundTransponderConnectionKey toTransponderConnectionKey(BackgroundTransponderConnectionState state) {
        BackgroundTransponderType transponderType = state.getTransponderType();
        String transponderMacAddress = state.getTransponderMacAddress();
        // Key for a domain connection state, built with the same rules as the row key above.
        return new BackgroundTransponderConnectionKey(transponderType, (transponderMacAddress != null ? StringsKt.isBlank(transponderMacAddress) : false) ? null : transponderMacAddress, state.getTransponderName());
    }
}
