/*
 * Bundles the optional per-hardware background readers built from one startup context and fans
 * lifecycle calls out to whichever readers exist. The companion factory builds each reader through
 * its own create call, handing all of them the same profile, dispatch and runtime view, and gives
 * the Master5 and Michael RAC readers one shared key resolver. Pause, resume and stop call the
 * present readers one at a time in a fixed order. Reader-specific methods forward to a single
 * reader and fall back to false, a no-op or Disconnected when that reader is absent.
 */
package com.norvezo.reader.tortetix.readers

import app.db.EncryptionKeyEntity
import app.db.RouteItem
import app.settings.TorteTixProfile
import background.reading.TorteTixStartupContext
import com.norvezo.common.masters.rfmaster.ItronAMRMode
import com.norvezo.common.model.route.Route
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.reader.tortetix.locator.MeterLocationSearch
import com.norvezo.reader.tortetix.readers.bridetra.BackgroundBridetraReader
import com.norvezo.reader.tortetix.readers.homerider.BackgroundHomeriderReader
import com.norvezo.reader.tortetix.readers.master5.BackgroundMaster5Reader
import com.norvezo.reader.tortetix.readers.michaelrac.BackgroundMichaelRacReader
import com.norvezo.reader.tortetix.readers.radian.BackgroundRadianReader
import com.norvezo.reader.tortetix.readers.norvovia.BackgroundNorvoviaReader
import com.norvezo.reader.tortetix.runtime.BackgroundWmbusOperations
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView

/**
 * A null reader or an empty Master5 list means that reader type takes no part in background
 * reading, and every method here skips it.
 */
internal class BackgroundReaders(
    private val radianReader: BackgroundRadianReader?,
    private val bridetraReader: BackgroundBridetraReader?,
    private val master5Readers: List<BackgroundMaster5Reader>,
    private val michaelRacReader: BackgroundMichaelRacReader?,
    private val homeriderReader: BackgroundHomeriderReader?,
    private val norvoviaReader: BackgroundNorvoviaReader?,
) {
    companion object {
        internal fun create(
            route: Route,
            startupContext: TorteTixStartupContext,
            torteTixProfile: TorteTixProfile,
            meterLocator: MeterLocationSearch,
            bgrDispatch: BgrDispatch,
            bgrState: TorteTixRuntimeView,
        ): BackgroundReaders {
            // Looks up the key by MIU or route item in the route's encryption key cache. On a miss
            // it falls back to a mode-zero key inferred from the MIU, so the resolver always
            // yields a non-null key.
            val master5KeyResolver: suspend (RouteItem) -> EncryptionKeyEntity = { ri ->
                BackgroundWmbusOperations.run {
                    route.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(ri.miu, ri)
                        ?: EncryptionKeyEntity.inferModeZeroKeyForMeter(ri.miu)
                }
            }

            // Throws IllegalArgumentException only when both kinds of hardware are present. For
            // example, two Master5 hardwares with no Michael RAC hardware pass, and so does one
            // Michael RAC with an empty Master5 list.
            require(startupContext.master5Hardwares.isEmpty() || startupContext.michaelRacHardware == null) {
                "Background Master5 and Michael RAC reading cannot run simultaneously"
            }

            // The Master5 list comes from mapNotNull, which drops any hardware whose factory
            // returns null, so it can be shorter than startupContext.master5Hardwares.
            return BackgroundReaders(
                radianReader = BackgroundRadianReader.create(
                    startupContext.radianHardware,
                    torteTixProfile,
                    bgrDispatch,
                    bgrState,
                ),
                bridetraReader = BackgroundBridetraReader.create(
                    startupContext.bridetraHardware,
                    torteTixProfile,
                    route,
                    bgrDispatch,
                    bgrState,
                ),
                master5Readers = startupContext.master5Hardwares.mapNotNull { hwInfo ->
                    BackgroundMaster5Reader.create(
                        hwInfo,
                        torteTixProfile,
                        meterLocator,
                        master5KeyResolver,
                        bgrDispatch,
                        bgrState,
                    )
                },
                michaelRacReader = BackgroundMichaelRacReader.create(
                    startupContext.michaelRacHardware,
                    torteTixProfile,
                    meterLocator,
                    route,
                    master5KeyResolver,
                    bgrDispatch,
                    bgrState,
                ),
                homeriderReader = BackgroundHomeriderReader.create(
                    startupContext.homeriderHardware,
                    torteTixProfile,
                    route,
                    bgrDispatch,
                    bgrState,
                ),
                norvoviaReader = BackgroundNorvoviaReader.create(
                    startupContext.norvoviaHardware,
                    torteTixProfile,
                    route,
                    bgrDispatch,
                    bgrState,
                ),
            )
        }
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────────

    fun stopListeners() {
        // The Radian reader is stopped last, and through stopPolling rather than stopListening.
        bridetraReader?.stopListening()
        homeriderReader?.stopListening()
        norvoviaReader?.stopListening()
        master5Readers.forEach { it.stopListening() }
        michaelRacReader?.stopListening()
        radianReader?.stopPolling()
    }

    suspend fun pauseAndAwaitIdle() {
        // The awaits run one after another, not concurrently, so a reader that is slow to go idle
        // delays the pause of every reader after it.
        radianReader?.pauseAndAwaitIdle()
        master5Readers.forEach { it.pauseAndAwaitIdle() }
        michaelRacReader?.pauseAndAwaitIdle()
        bridetraReader?.pauseAndAwaitIdle()
        homeriderReader?.pauseAndAwaitIdle()
        norvoviaReader?.pauseAndAwaitIdle()
    }

    /**
     * Radian resumes through its own resumeAfterPause. The others restart with startListening, in
     * the same order they were paused.
     */
    fun resumeAfterPause() {
        radianReader?.resumeAfterPause()
        master5Readers.forEach { it.startListening() }
        michaelRacReader?.startListening()
        bridetraReader?.startListening()
        homeriderReader?.startListening()
        norvoviaReader?.startListening()
    }

    // ── Bridetra ────────────────────────────────────────────────────────────────────

    suspend fun restartBridetra() {
        // Does nothing when no Bridetra reader was created.
        bridetraReader?.restartListening()
    }

    // ── Radian ───────────────────────────────────────────────────────────────────

    fun canPollRadianMeters(): Boolean = radianReader?.canPollMeters() == true

    /**
     * Does nothing when no Radian reader was created.
     */
    fun launchRadianResponseProcessor() {
        radianReader?.launchResponseProcessor()
    }

    /** Returns true if the Radian reader is connected. */
    suspend fun ensureRadianConnected(): Boolean = radianReader?.ensureConnected() == true

    /**
     * Returns without polling when there is no Radian reader, so an empty result gives no sign of
     * whether the reader exists.
     */
    suspend fun pollRadianMeters(routeItems: List<RouteItem>, amrSelection: ItronAMRMode) {
        radianReader?.pollMeters(routeItems, amrSelection)
    }

    // ── Norvovia ───────────────────────────────────────────────────────────────────

    suspend fun connectNorvovia(): BackgroundTransponderConnectionStatus =
        norvoviaReader?.connect() ?: BackgroundTransponderConnectionStatus.Disconnected
}
