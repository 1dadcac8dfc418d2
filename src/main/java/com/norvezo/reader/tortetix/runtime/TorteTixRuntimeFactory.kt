/*
 * Builds a background reading runtime in one pass. It first asks the reader manager for each
 * reader family and keeps a reader as hardware only if its transponder and underlying reader pass
 * that family's checks. It then gathers the collection methods used by the route's meters and
 * picks fallback readers. From those it builds a fixed-order list of transponder connection
 * readers and wraps everything in a startup context. Last, it wires state, view, validation,
 * orchestration, dispatch, location search, polling and the persistence writers into one runtime
 * scope. Later parts take earlier ones as arguments, so the order of construction matters.
 */
package com.norvezo.reader.tortetix.runtime

import app.settings.TorteTixProfile
import app.settings.ReadSettings
import background.reading.BackgroundReaderHardware
import background.reading.TorteTixStartupContext
import background.reading.BackgroundNorvoviaHardware
import background.reading.BackgroundTransponderConnectionReader
import background.reading.ConnectionStatusHolder
import app.garralin.SyviVikRepository
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.master5.Master5Reader
import com.norvezo.common.masters.michaelrac.MichaelRacReader
import com.norvezo.common.masters.rfmaster.ItronRadianReader
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.bridetra.BridetraReader
import com.norvezo.common.reading.homerider.HomeriderReader
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.system.BackgroundTransponderType
import com.norvezo.reader.tortetix.locator.MeterLocationSearch
import com.norvezo.reader.tortetix.orchestration.BackgroundReadOrchestration
import com.norvezo.reader.tortetix.persistence.DirectSaveIoWriter
import com.norvezo.reader.tortetix.persistence.PartialReadArchiver
import com.norvezo.reader.tortetix.persistence.PartialReadIoWriter
import com.norvezo.reader.tortetix.persistence.ValidatedReadIoWriter
import com.norvezo.reader.tortetix.readers.BackgroundReaders
import com.norvezo.reader.tortetix.readers.radian.BackgroundReadPolling
import com.norvezo.reader.tortetix.readers.radian.RadianMeterSelection
import com.norvezo.reader.tortetix.state.TorteTixRuntimeState
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import com.norvezo.reader.tortetix.transponder.BackgroundTransponderConnectionTracker
import com.norvezo.reader.tortetix.validation.BackgroundReadValidator
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.syvivik.viewmodel.ExternalEventChannel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds a background reading runtime from the current route and the readers known to
 * SelnoTecManager. Each call makes new scopes, channels and state, so nothing is shared
 * between two runtimes.
 */
object TorteTixRuntimeFactory {
    /**
     * Needs a loaded route: if Route.getInstance() returns null, the !! below throws before any
     * reader is probed. The method only builds objects and hands them to TorteTixRuntime.create.
     * The worker scope made here is shared by the orchestration, the dispatch and the runtime
     * scope.
     */
    fun create(
        mode: TorteTixMode,
        syviVikRepo: SyviVikRepository,
        syviVikAdapter: ExternalEventChannel,
        gisSettingsService: IGisSettingsService,
        torteTixStateFlow: MutableStateFlow<TorteTixState>,
    ): TorteTixRuntime {
        val scopes = TorteTixRuntimeScopes.create()
        val channels = TorteTixChannels.create()
        val route = Route.getInstance()
        // Besides failing fast on a missing route, the !! smart-casts the local val route to
        // non-null, which lets the later code use route without further checks.
        val torteTixProfile = TorteTixProfile.create(mode, route!!, ReadSettings.INSTANCE)
        val readManager = SelnoTecManager.getInstance()

        // Radian hardware is kept only when four things hold: there is an AnyquestEnhanced reader,
        // it has a transponder, its underlying reader is an ItronRadianReader, and that reader
        // supports the transponder type's typical collection method. If the typical method is
        // null, or supported by another reader but not this one, radianHardware stays null and
        // only the fallback path below can add a Radian entry.
        var radianHardware: BackgroundReaderHardware? = null
        readManager.readerFor(CollectionMethod.AnyquestEnhanced)?.let { reader ->
            val transponder = reader.transponder
            val underlyingReader = reader.underlyingReader
            if (transponder != null && underlyingReader is ItronRadianReader) {
                val typicalCollectionMethod = transponder.transponderType.typicalCollectionMethod
                if (typicalCollectionMethod != null &&
                    reader.underlyingReader.supportedCollectionMethods.contains(typicalCollectionMethod)
                ) {
                    radianHardware = BackgroundReaderHardware(reader, underlyingReader)
                }
            }
        }

        // Same acceptance rule as Radian, applied to the Bridetra reader and BridetraReader.
        var bridetraHardware: BackgroundReaderHardware? = null
        readManager.readerFor(CollectionMethod.Bridetra)?.let { reader ->
            val transponder = reader.transponder
            val underlyingReader = reader.underlyingReader
            if (transponder != null && underlyingReader is BridetraReader) {
                val typicalCollectionMethod = transponder.transponderType.typicalCollectionMethod
                if (typicalCollectionMethod != null &&
                    reader.underlyingReader.supportedCollectionMethods.contains(typicalCollectionMethod)
                ) {
                    bridetraHardware = BackgroundReaderHardware(reader, underlyingReader)
                }
            }
        }

        // Master5 hardware is found per meter rather than by one lookup, because each Master5
        // collection method can map to its own reader. The master5Readers set removes duplicates:
        // HashSet.add returns false for a reader already seen. For example, three meters whose
        // methods resolve to the same reader produce one hardware entry. Because add comes last in
        // the && chain, a reader is recorded only after it passes the transponder and method
        // checks.
        val master5Hardware = mutableListOf<BackgroundReaderHardware>()
        val master5Readers = HashSet<WirelessReader>()
        for (item in route.unfilteredRouteItems.routeItemsArray) {
            if (item.isMeter) {
                // The route item stores its collection method as a number, which is converted to
                // Int and mapped through fromCmid.
                val method = CollectionMethod.fromCmid(item.collectionMethod.toInt())
                if (method.isMaster5) {
                    readManager.readerFor(method)?.let { reader ->
                        val transponder = reader.transponder
                        val underlyingReader = reader.underlyingReader
                        if (transponder != null && underlyingReader is Master5Reader) {
                            val typicalCollectionMethod = transponder.transponderType.typicalCollectionMethod
                            if (typicalCollectionMethod != null &&
                                reader.underlyingReader.supportedCollectionMethods.contains(typicalCollectionMethod) &&
                                master5Readers.add(reader)
                            ) {
                                master5Hardware.add(BackgroundReaderHardware(reader, underlyingReader))
                            }
                        }
                    }
                }
            }
        }

        // The WMBus reader becomes MichaelRac hardware only if its underlying reader is a
        // MichaelRacReader. A WMBus reader backed by a Master5Reader is handled by the Master5
        // fallback further down.
        var michaelRacHardware: BackgroundReaderHardware? = null
        readManager.readerFor(CollectionMethod.WMBus)?.let { reader ->
            val transponder = reader.transponder
            val underlyingReader = reader.underlyingReader
            if (transponder != null && underlyingReader is MichaelRacReader) {
                val typicalCollectionMethod = transponder.transponderType.typicalCollectionMethod
                if (typicalCollectionMethod != null &&
                    reader.underlyingReader.supportedCollectionMethods.contains(typicalCollectionMethod)
                ) {
                    michaelRacHardware = BackgroundReaderHardware(reader, underlyingReader)
                }
            }
        }

        var homeriderHardware: BackgroundReaderHardware? = null
        readManager.readerFor(CollectionMethod.Homerider)?.let { reader ->
            val transponder = reader.transponder
            val underlyingReader = reader.underlyingReader
            if (transponder != null && underlyingReader is HomeriderReader) {
                val typicalCollectionMethod = transponder.transponderType.typicalCollectionMethod
                if (typicalCollectionMethod != null &&
                    reader.underlyingReader.supportedCollectionMethods.contains(typicalCollectionMethod)
                ) {
                    homeriderHardware = BackgroundReaderHardware(reader, underlyingReader)
                }
            }
        }

        // The same holder goes to norvoviaHardware and to the Norvovia transponder entry below, so
        // both see one connection status.
        val norvoviaConnectionStatusHolder = ConnectionStatusHolder()
        var norvoviaHardware: BackgroundNorvoviaHardware? = null
        // Norvovia does not check the underlying reader type or the transponder's typical method. It
        // only needs a transponder and NorvoviaRF support.
        readManager.readerFor(CollectionMethod.NorvoviaRF)?.let { reader ->
            if (reader.transponder != null &&
                reader.underlyingReader.supportedCollectionMethods.contains(CollectionMethod.NorvoviaRF)
            ) {
                norvoviaHardware = BackgroundNorvoviaHardware(reader, norvoviaConnectionStatusHolder)
            }
        }

        // This is the union of methods supported by every hardware reader that was found, with
        // duplicates removed by the HashSet. It is computed from hardware only and becomes the
        // startup context's supportedCollectionMethods. Radian and Norvovia read their methods
        // through wirelessReader.underlyingReader, the other families through a cast of
        // hardware.reader.
        val initialSupportedCollectionMethods = HashSet<CollectionMethod>()
        if (radianHardware != null) {
            initialSupportedCollectionMethods.addAll(radianHardware!!.wirelessReader.underlyingReader.supportedCollectionMethods)
        }
        if (bridetraHardware != null) {
            initialSupportedCollectionMethods.addAll((bridetraHardware!!.reader as BridetraReader).supportedCollectionMethods)
        }
        for (hardware in master5Hardware) {
            initialSupportedCollectionMethods.addAll((hardware.reader as Master5Reader).supportedCollectionMethods)
        }
        if (michaelRacHardware != null) {
            initialSupportedCollectionMethods.addAll((michaelRacHardware!!.reader as MichaelRacReader).supportedCollectionMethods)
        }
        if (homeriderHardware != null) {
            initialSupportedCollectionMethods.addAll((homeriderHardware!!.reader as HomeriderReader).supportedCollectionMethods)
        }
        if (norvoviaHardware != null) {
            initialSupportedCollectionMethods.addAll(norvoviaHardware!!.wirelessReader.underlyingReader.supportedCollectionMethods)
        }

        // A LinkedHashSet keeps the methods in the order of their first appearance on the route.
        // For example, meters with methods A, B, A give [A, B]. The Master5 loop below depends on
        // this order.
        val routeCollectionMethods = LinkedHashSet<CollectionMethod>()
        for (item in route.unfilteredRouteItems.routeItemsArray) {
            if (item.isMeter) {
                routeCollectionMethods.add(CollectionMethod.fromCmid(item.collectionMethod.toInt()))
            }
        }

        var radianReaderForTransponder: WirelessReader? = null
        var bridetraReaderForTransponder: WirelessReader? = null
        var homeriderReaderForTransponder: WirelessReader? = null
        // Fallback readers are used when no hardware was found for a family. Each family keeps the
        // first reader of its type that getReaders returns. Because of the else-if chain, one
        // reader fills at most one slot.
        for (reader in readManager.getReaders()) {
            val underlyingReader = reader.underlyingReader
            if (radianReaderForTransponder == null && underlyingReader is ItronRadianReader) {
                radianReaderForTransponder = reader
            } else if (bridetraReaderForTransponder == null && underlyingReader is BridetraReader) {
                bridetraReaderForTransponder = reader
            } else if (homeriderReaderForTransponder == null && underlyingReader is HomeriderReader) {
                homeriderReaderForTransponder = reader
            }
        }

        // The Norvovia fallback has no type check; it is whatever reader is registered for
        // NorvoviaRF.
        val norvoviaReaderForTransponder: WirelessReader? = readManager.readerFor(CollectionMethod.NorvoviaRF)

        // The WMBus fallback is taken only if at least one meter on the route uses WMBus.
        var wmBusReaderForTransponder: WirelessReader? = null
        readManager.readerFor(CollectionMethod.WMBus)?.let { reader ->
            if (routeCollectionMethods.contains(CollectionMethod.WMBus)) {
                wmBusReaderForTransponder = reader
            }
        }

        // Only the first Master5 collection method on the route (other than WMBus) is considered
        var master5ReaderForTransponder: WirelessReader? = null
        // The loop breaks at the first Master5 method even when the lookup fails or the reader is
        // not a Master5Reader. In that case master5ReaderForTransponder stays null and later
        // Master5 methods are never tried.
        for (method in routeCollectionMethods) {
            if (method.isMaster5 && method != CollectionMethod.WMBus) {
                val reader = readManager.readerFor(method)
                if (reader?.underlyingReader is Master5Reader) {
                    master5ReaderForTransponder = reader
                }
                break
            }
        }

        // The WMBus reader is split by its underlying type, so at most one of these two values is
        // non-null.
        val master5WmBusReaderForTransponder = if (wmBusReaderForTransponder?.underlyingReader is Master5Reader) wmBusReaderForTransponder else null
        val michaelRacWmBusReaderForTransponder = if (wmBusReaderForTransponder?.underlyingReader is MichaelRacReader) wmBusReaderForTransponder else null
        // For the Master5 fallback, the reader for the route's first Master5 method is preferred.
        // A WMBus reader backed by a Master5Reader is used only when that first reader is null.
        val transponderReader = master5ReaderForTransponder ?: master5WmBusReaderForTransponder

        // Entries are added in a fixed order: Radian, Master5, Bridetra, MichaelRac, Homerider,
        // Norvovia. Each type appears at most once, except Master5, which gets one entry per
        // hardware reader.
        val transponderReaders = mutableListOf<BackgroundTransponderConnectionReader>()

        // Radian
        val radianSupported = supportsAnyCollectionMethod(radianReaderForTransponder, routeCollectionMethods)
        // Hardware always wins. The fallback reader is used only if it supports at least one
        // collection method that appears on the route.
        var radianReader: WirelessReader? = null
        if (radianHardware != null) {
            radianReader = radianHardware!!.wirelessReader
        } else if (radianReaderForTransponder != null && radianSupported) {
            radianReader = radianReaderForTransponder
        }
        if (radianReader != null) {
            transponderReaders.add(BackgroundTransponderConnectionReader(BackgroundTransponderType.Radian, radianReader, null))
        }

        // Master5
        if (master5Hardware.isEmpty()) {
            var m5Reader: WirelessReader? = null
            if (transponderReader != null) {
                m5Reader = transponderReader
            }
            if (m5Reader != null) {
                transponderReaders.add(BackgroundTransponderConnectionReader(BackgroundTransponderType.Master5, m5Reader, null))
            }
        } else {
            // One entry is added per Master5 hardware reader, in the order the route's meters
            // first produced them.
            for (hardware in master5Hardware) {
                transponderReaders.add(BackgroundTransponderConnectionReader(BackgroundTransponderType.Master5, hardware.wirelessReader, null))
            }
        }

        // Bridetra
        val bridetraSupported = supportsAnyCollectionMethod(bridetraReaderForTransponder, routeCollectionMethods)
        var bridetraReader: WirelessReader? = null
        if (bridetraHardware != null) {
            bridetraReader = bridetraHardware!!.wirelessReader
        } else if (bridetraReaderForTransponder != null && bridetraSupported) {
            bridetraReader = bridetraReaderForTransponder
        }
        if (bridetraReader != null) {
            transponderReaders.add(BackgroundTransponderConnectionReader(BackgroundTransponderType.Bridetra, bridetraReader, null))
        }

        // MichaelRac
        var michaelRacReader: WirelessReader? = null
        if (michaelRacHardware != null) {
            michaelRacReader = michaelRacHardware!!.wirelessReader
        } else if (michaelRacWmBusReaderForTransponder != null) {
            michaelRacReader = michaelRacWmBusReaderForTransponder
        }
        if (michaelRacReader != null) {
            transponderReaders.add(BackgroundTransponderConnectionReader(BackgroundTransponderType.MichaelRac, michaelRacReader, null))
        }

        // Homerider
        val homeriderSupported = supportsAnyCollectionMethod(homeriderReaderForTransponder, routeCollectionMethods)
        var homeriderReader: WirelessReader? = null
        if (homeriderHardware != null) {
            homeriderReader = homeriderHardware!!.wirelessReader
        } else if (homeriderReaderForTransponder != null && homeriderSupported) {
            homeriderReader = homeriderReaderForTransponder
        }
        if (homeriderReader != null) {
            transponderReaders.add(BackgroundTransponderConnectionReader(BackgroundTransponderType.Homerider, homeriderReader, null))
        }

        // Norvovia
        val norvoviaSupported = supportsAnyCollectionMethod(norvoviaReaderForTransponder, routeCollectionMethods)
        var norvoviaReader: WirelessReader? = null
        if (norvoviaHardware != null) {
            norvoviaReader = norvoviaHardware!!.wirelessReader
        } else if (norvoviaReaderForTransponder != null && norvoviaSupported) {
            norvoviaReader = norvoviaReaderForTransponder
        }
        // Only the Norvovia entry gets a connection status supplier. It is the same holder given
        // to norvoviaHardware, so the entry reports the hardware's status. Every other entry
        // passes null.
        if (norvoviaReader != null) {
            transponderReaders.add(
                BackgroundTransponderConnectionReader(
                    BackgroundTransponderType.Norvovia,
                    norvoviaReader,
                    norvoviaConnectionStatusHolder::get,
                ),
            )
        }

        // toList copies the list, so the context keeps a snapshot rather than the mutable builder.
        val startupContext = TorteTixStartupContext(
            radianHardware,
            bridetraHardware,
            master5Hardware,
            michaelRacHardware,
            homeriderHardware,
            norvoviaHardware,
            initialSupportedCollectionMethods,
            transponderReaders.toList(),
        )

        // Both lambdas are evaluated when they are called, not now. The partial read timeout is
        // read from ReadSettings on every call, so a settings change takes effect. The serial
        // lookup uses !!, so asking for a meter id that the meter DAO cannot find throws.
        val state = TorteTixRuntimeState.create(
            mode,
            torteTixStateFlow,
            route,
            startupContext.supportedCollectionMethods,
            torteTixProfile.candidatePolicy,
            { ReadSettings.INSTANCE.partialReadTimeoutMillis },
            { mid -> route.meterDao.getMeterById(mid)!!.serial },
        )
        // The view is built over the same state object, so readers, polling and selection see what
        // the orchestration writes.
        val view = TorteTixRuntimeView(state)
        val readValidator = BackgroundReadValidator.create(syviVikRepo)
        val readOrchestration = BackgroundReadOrchestration.create(
            torteTixProfile,
            readValidator,
            scopes.workerCoroutineScope,
            channels,
            state,
            syviVikAdapter,
        )
        // Dispatch runs on the worker scope. Connection changes it receives are written straight
        // into the state through setTransponderConnection.
        val dispatch = BgrDispatch(scopes.workerCoroutineScope, readOrchestration, { state.setTransponderConnection(it) })
        val unfilteredRouteItems = route.unfilteredRouteItems
        // The location lambda reads the current value of the GIS location flow each time a search
        // asks. It does not capture the location once at build time.
        val meterLocationSearch = MeterLocationSearch.create(
            torteTixProfile,
            unfilteredRouteItems,
            { gisSettingsService.locationFlow.value },
        )
        val backgroundReaders = BackgroundReaders.create(
            route,
            startupContext,
            torteTixProfile,
            meterLocationSearch,
            dispatch,
            view,
        )
        // The tracker is built from the startup context, so it sees the same snapshot of
        // transponder readers as the background readers.
        val connectionTracker = BackgroundTransponderConnectionTracker.create(startupContext)
        // Radian polling and RadianMeterSelection both read their settings from
        // torteTixProfile.radian. The selection batch size comes from that profile.
        val readPolling = BackgroundReadPolling.create(
            torteTixProfile.radian,
            meterLocationSearch,
            RadianMeterSelection.create(torteTixProfile.radian.batchSize, view),
            dispatch,
            view,
        )
        val validatedReadIoWriter = ValidatedReadIoWriter.create()
        val directSaveIoWriter = DirectSaveIoWriter.create()
        // The partial read writer and the archiver share route.partialReadDao, so both act on the
        // same stored partial reads.
        val partialReadIoWriter = PartialReadIoWriter.create(route.partialReadDao)
        val partialReadArchiver = PartialReadArchiver.create(route.partialReadDao)
        val ioScopeWrapper = TorteTixIoScope(scopes.ioCoroutineScope, channels)
        // Loading the initial state is passed as a lambda, so it runs only when the runtime scope
        // invokes it, not during create.
        val runtimeScope = TorteTixRuntimeScope(
            scopes.workerCoroutineScope,
            scopes.ioCoroutineScope,
            { state.loadInitialState(route!!) },
            dispatch,
            view,
            ioScopeWrapper,
            readPolling,
            readOrchestration,
            validatedReadIoWriter,
            directSaveIoWriter,
            partialReadIoWriter,
            partialReadArchiver,
            backgroundReaders,
            connectionTracker,
        )

        return TorteTixRuntime.create(runtimeScope)
    }

    /**
     * Returns true at the first method the reader supports that also appears on the route. It
     * returns false for a null reader, or when either set is empty. For example, a reader
     * supporting {A, C} with route methods [B, C] returns true once it reaches C.
     */
    private fun supportsAnyCollectionMethod(
        reader: WirelessReader?,
        routeCollectionMethods: Set<CollectionMethod>,
    ): Boolean {
        if (reader != null) {
            for (method in reader.underlyingReader.supportedCollectionMethods) {
                if (routeCollectionMethods.contains(method)) {
                    return true
                }
            }
        }
        return false
    }
}
