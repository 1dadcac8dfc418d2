/*
 * Converts a TorteTixState, a list of blocking operations and a map of connection-status overrides
 * into a TorteTixStatusUiState. Operations are deduplicated into a persistent list, terminal
 * failures pass through, and each transponder connection becomes one TorteTixTransponderStatusRow,
 * in order. Overrides are looked up by a BackgroundTransponderConnectionKey built from type, MAC
 * address and name. A blank MAC is turned into null, so blank and missing addresses give the same
 * key fields; key builds the same fields from an existing row.
 */
package com.norvezo.reader.tortetix.status;

import com.norvezo.domain.system.TorteTixMode;
import com.norvezo.domain.system.TorteTixState;
import com.norvezo.domain.system.TorteTixStatus;
import com.norvezo.domain.system.BackgroundTransponderConnectionState;
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus;
import com.norvezo.domain.system.BackgroundTransponderType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;

public abstract class TorteTixStatusMapperKt {
    // A blank MAC address is treated as no address.
    public static final BackgroundTransponderConnectionKey key(TorteTixTransponderStatusRow backgroundTransponderStatusRow) {
        // A row made by buildScreenState keeps its connection's raw type, MAC and name. So key on
        // that row gives the same fields as toTransponderKey on the source connection.
        BackgroundTransponderType transponderType = backgroundTransponderStatusRow.getTransponderType();
        String transponderMacAddress = backgroundTransponderStatusRow.getTransponderMacAddress();
        if (transponderMacAddress == null || StringsKt.isBlank(transponderMacAddress)) {
            transponderMacAddress = null;
        }
        return new BackgroundTransponderConnectionKey(transponderType, transponderMacAddress, backgroundTransponderStatusRow.getTransponderName());
    }

    // A blank MAC address is treated as no address.
    public static final BackgroundTransponderConnectionKey toTransponderKey(BackgroundTransponderConnectionState backgroundTransponderConnectionState) {
        BackgroundTransponderType transponderType = backgroundTransponderConnectionState.getTransponderType();
        String transponderMacAddress = backgroundTransponderConnectionState.getTransponderMacAddress();
        if (transponderMacAddress == null || StringsKt.isBlank(transponderMacAddress)) {
            transponderMacAddress = null;
        }
        return new BackgroundTransponderConnectionKey(transponderType, transponderMacAddress, backgroundTransponderConnectionState.getTransponderName());
    }

    /**
     * An empty transponderConnections yields an empty row list. A present override changes the
     * row's reported connection status, shows a Bridetra as Restarting, and turns off canRestart.
     */
    public static final TorteTixStatusUiState buildScreenState(TorteTixState torteTixState, List activeBlockingOperations, Map<BackgroundTransponderConnectionKey, ? extends BackgroundTransponderConnectionStatus> connectionStatusOverrides) {
        boolean canRestart;
        TorteTixTransponderDisplayStatus torteTixTransponderDisplayStatus;
        boolean isError;
        TorteTixMode mode = torteTixState.getMode();
        TorteTixStatus status = torteTixState.getStatus();
        // distinct keeps the first occurrence of each item in order, so [A, B, A] becomes [A, B].
        PersistentList persistentList = ExtensionsKt.toPersistentList((Iterable) CollectionsKt.distinct((Iterable) activeBlockingOperations));
        ImmutableList terminalFailures = torteTixState.getTerminalFailures();
        Iterable<BackgroundTransponderConnectionState> transponderConnections = torteTixState.getTransponderConnections();
        // Presized to the connection count when the iterable is a collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(transponderConnections, 10));
        Iterator<BackgroundTransponderConnectionState> it = transponderConnections.iterator();
        while (it.hasNext()) {
            BackgroundTransponderConnectionState next = it.next();
            // An override replaces the connection's own status in the row. When the key has no
            // entry, or maps to null, the connection's own status is kept.
            BackgroundTransponderConnectionStatus backgroundTransponderConnectionStatus = connectionStatusOverrides.get(toTransponderKey(next));
            if (backgroundTransponderConnectionStatus == null) {
                backgroundTransponderConnectionStatus = next.getConnectionStatus();
            }
            TorteTixStatus status2 = torteTixState.getStatus();
            boolean containsKey = connectionStatusOverrides.containsKey(toTransponderKey(next));
            String transponderMacAddress = next.getTransponderMacAddress();
            // A blank or missing MAC gives MissingTransponder whatever the type. A Bridetra with
            // an override is Restarting, and otherwise follows the overall TorteTixStatus. Other
            // types follow the connection status after any override.
            if (transponderMacAddress == null || StringsKt.isBlank(transponderMacAddress)) {
                torteTixTransponderDisplayStatus = TorteTixTransponderDisplayStatus.MissingTransponder;
            } else if (next.getTransponderType() == BackgroundTransponderType.Bridetra) {
                if (containsKey) {
                    torteTixTransponderDisplayStatus = TorteTixTransponderDisplayStatus.Restarting;
                } else {
                    // For example, Paused with no override gives NotRunning.
                    switch (status2) {
                        case Resuming:
                        case Resumed:
                            torteTixTransponderDisplayStatus = TorteTixTransponderDisplayStatus.Running;
                            break;
                        case Pausing:
                        case Paused:
                        case Suspended:
                            torteTixTransponderDisplayStatus = TorteTixTransponderDisplayStatus.NotRunning;
                            break;
                        // Statuses not listed throw, so a new TorteTixStatus value needs
                        // a branch here.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
            } else {
                // The overridden status is used here, so an override of Connecting on a
                // Disconnected connection shows Connecting.
                switch (backgroundTransponderConnectionStatus) {
                    case Connecting:
                        torteTixTransponderDisplayStatus = TorteTixTransponderDisplayStatus.Connecting;
                        break;
                    case Connected:
                        torteTixTransponderDisplayStatus = TorteTixTransponderDisplayStatus.Connected;
                        break;
                    case Disconnected:
                        torteTixTransponderDisplayStatus = TorteTixTransponderDisplayStatus.Disconnected;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            BackgroundTransponderType transponderType = next.getTransponderType();
            String transponderName = next.getTransponderName();
            String transponderMacAddress2 = next.getTransponderMacAddress();
            String transponderTypeName = next.getTransponderTypeName();
            TorteTixStatus status3 = torteTixState.getStatus();
            // The raw list is tested, which is empty exactly when its deduplicated copy is.
            boolean isEmpty = activeBlockingOperations.isEmpty();
            String transponderMacAddress3 = next.getTransponderMacAddress();
            // Restart is offered only when a MAC is present and no restart is pending. Bridetra also
            // needs Resumed and an empty input list. Other types need the connection's own status,
            // ignoring any override, to be Disconnected.
            if (transponderMacAddress3 != null && !StringsKt.isBlank(transponderMacAddress3)
                    && (!connectionStatusOverrides.containsKey(toTransponderKey(next)) && (next.getTransponderType() == BackgroundTransponderType.Bridetra
                    ? status3 == TorteTixStatus.Resumed && isEmpty
                    : next.getConnectionStatus() == BackgroundTransponderConnectionStatus.Disconnected))) {
                // Example: a Bridetra with a MAC, no override, status Resumed and one blocking
                // operation gets false.
                canRestart = true;
            } else {
                canRestart = false;
            }
            // Only MissingTransponder and Disconnected rows are errors, so NotRunning and
            // Restarting are not. An unlisted display status throws.
            switch (torteTixTransponderDisplayStatus) {
                case MissingTransponder:
                case Disconnected:
                    isError = true;
                    break;
                case Connecting:
                case Connected:
                case Running:
                case Restarting:
                case NotRunning:
                    isError = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The row keeps the raw MAC address rather than the blank-to-null form, along with the
            // connection status after any override.
            arrayList.add(new TorteTixTransponderStatusRow(transponderType, transponderName, transponderMacAddress2, transponderTypeName, backgroundTransponderConnectionStatus, torteTixTransponderDisplayStatus, canRestart, isError));
        }
        return new TorteTixStatusUiState(mode, status, persistentList, terminalFailures, arrayList);
    }
}
