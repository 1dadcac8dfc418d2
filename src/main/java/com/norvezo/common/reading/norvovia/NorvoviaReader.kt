/*
 * Reads meters over a SIRT Bluetooth link: openBluetoothConnection builds a SirtLibApi with a
 * per-MIU key lookup and connects it, and getReads then polls telegrams until reading stops, the
 * link drops or an optional deadline passes. Decrypted telegrams are matched to route meters. BUP
 * and SEMI frames are gathered per MIU in NorvoviaFrames, kept in a short-span map, and a read is
 * reported through the callbacks once the frames allow it. readSingleMeter runs the same loop with
 * a 40-second deadline. initialize must run first, since connecting and reading both dereference
 * the WirelessReader it stores.
 */
package com.norvezo.common.reading.norvovia

import android.content.Context
import app.db.EncryptionKeyEntity
import com.google.common.collect.Lists
import com.norvovia.common.enums.TelegramType
import com.norvovia.sirt.android.BluetoothConnectionParams
import com.norvovia.sirt.android.SirtBluetoothConnection
import com.norvovia.sirt.exception.SirtCommandFailedException
import com.norvovia.sirt.exception.SirtCommunicationException
import com.norvovia.sirt.exception.SirtTimeoutException
import com.norvovia.sirtlib.ExternalAntenna
import com.norvovia.sirtlib.SirtLibApi
import com.norvovia.sirtlib.telegrams.BupTelegram
import com.norvovia.sirtlib.telegrams.SemiIperlTelegram
import com.norvovia.sirtlib.telegrams.SemiTelegram
import com.norvovia.sirtlib.telegrams.Telegram
import com.norvezo.common.Result
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions.providedProductKeys
import com.norvezo.common.masters.michaelrac.WMBusManufacturer
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.Transponder
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.SingleMeterReadCallbacks
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.reading.core.readerInterfaces.IDriveByReader
import com.norvezo.common.reading.core.readerInterfaces.IReader
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.common.utils.ShortTimeSpanMap
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType
import java.util.HashSet
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * Reads Norvovia RF telegrams through SIRT over Bluetooth. Drive-by and single-meter reading both
 * run through getReads.
 */
class NorvoviaReader(context: Context) : IReader, IDriveByReader {
	/**
	 * Created once with the reader and handed to every SirtLibApi that openBluetoothConnection
	 * builds.
	 */
	private var bluetoothConnection: SirtBluetoothConnection = SirtBluetoothConnection(context)
	/**
	 * Set only by initialize. Every use applies !!, so any connect or read before initialize
	 * throws NullPointerException.
	 */
	private var wirelessReader: WirelessReader? = null
	/**
	 * Null until the first openBluetoothConnection and replaced on each later one.
	 * closeBluetoothConnection uses it with !!, so it needs a prior connect.
	 */
	private var sirtApi: SirtLibApi<BluetoothConnectionParams>? = null

	override val messageTag: String
		get() = "Norvovia"

	override val transponderType: TransponderType
		get() = TransponderType.Norvovia

	/**
	 * Built with a span of FRAME_RETENTION_IN_MINUTE (5) minutes and held across getReads calls,
	 * so frames from one call can be joined with frames for the same MIU in a later call.
	 */
	private val recentFrames: ShortTimeSpanMap<Long, NorvoviaFrames> = ShortTimeSpanMap(
		FRAME_RETENTION_IN_MINUTE.toLong(),
		TimeUnit.MINUTES
	)

	/**
	 * Fallback key for meters without a Norvovia product key. It is refreshed from the route on
	 * every connect.
	 */
	private var uniqueDecryptionKey: String? = null

	override fun initialize(wirelessReader: WirelessReader) {
		this.wirelessReader = wirelessReader
	}

	@Throws(ReaderException::class)
	override fun getReads(readingStatus: ReadingStatus, readsCallbacks: GetReadsCallbacks) {
		// Drive-by passes no deadline, so the loop runs until reading stops or the link drops.
		// isDriveby is true, so meters that should not be read in drive-by are skipped.
		getReads(readingStatus, null, readsCallbacks, true)
	}

	@Throws(ReaderException::class)
	override fun readSingleMeter(readingStatus: ReadingStatus, meter: Meter, collectionMethod: CollectionMethod, amrMode: AMRMode?, progressReporter: ProgressReporter): Read {
			// SingleMeterReadCallbacks receives this result and the meter's mid. The loop gets a
			// deadline of DEFAULT_READ_TIMEOUT (40) seconds from now, and isDriveby is false, so
			// shouldReadInDriveBy is not checked.
			val result = Result.empty<Read, ReaderException>()
			getReads(
				readingStatus,
				DateTime.now().plusSeconds(DEFAULT_READ_TIMEOUT),
				SingleMeterReadCallbacks(readingStatus, meter.mid, result),
				false
			)

			return result.getValueOrThrow(ReaderException.timeoutException(meter))
	}

	@Throws(ReaderException::class)
	override fun openBluetoothConnection(progressReporter: ProgressReporter?) {
		val transponder: Transponder? = wirelessReader!!.transponder
		// Refreshed before building the API so the key lookup below falls back to the route's
		// current network key.
		uniqueDecryptionKey = Route.getInstance().norvoviaNetworkDecryptionKey

		try {
			// The lambda turns an MIU number into a hex key, or null, through
			// getMeterDecryptionKey. It logs only whether a key exists, never the key itself.
			sirtApi = SirtLibApi(bluetoothConnection) { miu: Long ->
				val meterDecryptionKey = getMeterDecryptionKey(miu.toString(), CollectionMethod.NorvoviaRF)
				log.debug("Meter decryption key for miu $miu is ${if (meterDecryptionKey == null) "missing" else "present"}")
				meterDecryptionKey
			}
			// Needs a transponder on the wireless reader. A missing one throws
			// NullPointerException here, which the catch turns into a ReaderException.
			sirtApi!!.connect(
				BluetoothConnectionParams(transponder!!.name, transponder.macaddress),
				ExternalAntenna.SRF_EXTERNAL_ANTENNA,
				true,
				true
			)
		} catch (ex: Exception) {
			log.error("Problem connecting to Norvovia RF master", ex)
			// Every connect failure is reported with ReconnectBluetooth as its recovery mode.
			throw ReaderException.fromException(ex, null, ReaderRecoveryMode.ReconnectBluetooth)
		}
	}

	override fun onBluetoothConnectionOpened() {
		super.onBluetoothConnectionOpened()
	}

	override fun onBluetoothConnectionClosed() {
		super.onBluetoothConnectionClosed()
	}

	override fun closeBluetoothConnection() {
		try {
			log.debug("Closing sirt api")
			// Only the three Sirt exception types are logged and swallowed. Any other exception,
			// including the NullPointerException when no connect has happened, propagates.
			sirtApi!!.disconnect()
		} catch (e: SirtTimeoutException) {
			log.debug("Exception closing Sirt Api", e)
		} catch (e: SirtCommunicationException) {
			log.debug("Exception closing Sirt Api", e)
		} catch (e: SirtCommandFailedException) {
			log.debug("Exception closing Sirt Api", e)
		}
	}

	@Throws(ReaderException::class)
	fun getReads(readingStatus: ReadingStatus, overallTimeout: DateTime?, readsCallbacks: GetReadsCallbacks, isDriveby: Boolean) {
		// Local to this call, so each MIU gets at most one requestSemi per call. A later call may
		// request again.
		val requestedSemiMIUs: MutableSet<Long> = HashSet()

		try {
			// The loop below dereferences sirtApi with !!, so this connect step must leave it set
			// and connected.
			if (sirtApi == null || !sirtApi!!.isConnected) {
				wirelessReader!!.ensureBluetoothDeviceIsConnected(null)
            }

			// don't use a timeout unless one is actually set (there is no default)
			val continueIndefinitely = overallTimeout == null

			// The deadline is checked once per telegram. A null frame just starts the next
			// iteration, so with no traffic the loop keeps polling until a condition fails.
			while (readingStatus.isReading() && sirtApi!!.isConnected && (continueIndefinitely || DateTime.now().isBefore(overallTimeout))) {
				val frame: Telegram? = sirtApi!!.getNextTelegram(CLIENT_ID)

				if (frame != null) {
                    val miu = frame.address
                    log.debug("Type: $frame\r From: $miu")
                    if (frame.isDecrypted) {
                        log.debug("Successful decryption of $miu")
						// The numeric address is parsed as a NorvoviaRF MIU before the route
						// lookup. Unknown meters, or meters without an AMR mode, fall to the log
						// in the else branch.
						val meter = Route.getMeterByMiu(MiuGenerator.parse(miu.toString(), CollectionMethod.NorvoviaRF))
						if (meter != null && meter.amrMode != null) {
                            // The frame is dropped before it reaches recentFrames, so skipped
                            // meters gather no frames.
                            if (isDriveby && !meter.shouldReadInDriveBy()) {
                                log.debug("Mr.Jones wants me to log this again. If this log ever spams me I shall deliver the Norvovia master & meters to his house Type: $frame\r From: ${frame.address}")
                                log.debug("Not saving Norvovia read - Already has read or requires survey")
                                continue
                            }

                            var norvoviaFrames: NorvoviaFrames? = recentFrames.get(miu)
                            if (norvoviaFrames == null) {
                                // The cast requires a NorvoviaAMRMode. Any other mode throws, and
                                // the catch below wraps that as a ReaderException.
                                norvoviaFrames = NorvoviaFrames(meter.amrMode as NorvoviaAMRMode)
                                recentFrames.put(miu, norvoviaFrames)
                            }

                            log.debug(norvoviaFrames.asJson.toString())
                            val telegramType = SirtApiHelper.deduceTelegramType(frame)
                            when (telegramType) {
                                TelegramType.BUP -> {
                                    // Example: a first BUP with alarms = 2 and incomplete frames
                                    // sends requestSemi and records the MIU. A second such BUP in
                                    // the same call sends nothing. Once isComplete is true, every
                                    // further BUP reports a read again.
                                    norvoviaFrames.add(frame as BupTelegram)
                                    log.debug(norvoviaFrames.asJson.toString())
                                    val alarms = frame.alarms
                                    if (norvoviaFrames.isComplete) {
                                        val routeItemEntity = meter.routeItemEntity
                                        readsCallbacks.readSuccessful(
                                            routeItemEntity,
                                            NorvoviaReadParser.fromFrames(
                                                meter,
                                                ReaderLocationManager.location,
                                                norvoviaFrames,
                                                continueIndefinitely
                                            )
                                        )
                                    } else if (alarms > 0 && !requestedSemiMIUs.contains(miu)) {
                                        log.debug("Frame not complete, requesting semi for MIU " + miu + " (" + frame.address + ")")
                                        sirtApi!!.requestSemi(frame.address)
                                        requestedSemiMIUs.add(miu)
                                    }
                                }
                                TelegramType.SEMI -> {
                                    // A SemiIperlTelegram is passed as is. Any other frame is cast
                                    // to SemiTelegram, and a failing cast is wrapped by the catch.
                                    // A read is reported only when add returns true.
                                    if (norvoviaFrames.add(if (frame is SemiIperlTelegram) frame else frame as SemiTelegram)) {
                                        log.debug("Saving semi for MIU $miu")
                                        val routeItemEntity = meter.routeItemEntity
                                        readsCallbacks.readSuccessful(
                                            routeItemEntity,
                                            NorvoviaReadParser.fromFrames(
                                                meter,
                                                ReaderLocationManager.location,
                                                norvoviaFrames,
                                                continueIndefinitely
                                            )
                                        )
                                    }
                                }
                                // WMBUS and unknown telegrams are only logged, although their
                                // frame set was already created and stored above.
                                TelegramType.UNKNOWN, TelegramType.WMBUS -> log.debug("Unknown telegram type found {}", frame)
                                null -> log.debug("Null telegram")
                            }
                        } else {
                            log.debug(
                                "Meter (" + meter + ") or AMRMode (" + (meter?.amrMode) + ") is null for MIU " + miu
                            )
                        }
                    } else {
                        log.debug("unable to decrypt telegram from $miu address ${frame.address}")
                    }
                }

            }
        } catch (ex: Exception) {
            // Sirt communication failures get a readable message. Everything else is wrapped as it
            // is, including casts, nulls and ReaderExceptions thrown by the connect step.
            if (ex is SirtTimeoutException || ex is SirtCommandFailedException || ex is SirtCommunicationException)
                throw ReaderException.fromException(ex, "Unable to get Norvovia read.")

            throw ReaderException.fromException(ex)
        }
    }

    /**
     * Uses the Norvovia product key of the meter's encryption key if there is one,
     * otherwise the route's unique decryption key.
     */
    private fun getMeterDecryptionKey(miu: String, collectionMethod: CollectionMethod): String? {
        // The lookup uses only the parsed MIU. No route item is given.
        val key = Route.getInstance().encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(MiuGenerator.parse(miu, collectionMethod), null)
        // The key's manufacturer must be Norvovia, and so must the product key's
        // manufacturerIdNumber, with a non-null idNumber.
        return if (key != null && key.manufacturer != null && key.manufacturer == WMBusManufacturer.MANUFACTURER_NORVOVIA.shortId.toInt()) {
            // The return inside the inline lambda leaves getMeterDecryptionKey at once, so the
            // first matching product key wins. Example: with product keys [other maker, Norvovia
            // with idNumber], the second key's hex is returned. With no match, the elvis falls
            // back to uniqueDecryptionKey.
            key.providedProductKeys().firstNotNullOfOrNull { productKey ->
                if (productKey.manufacturerIdNumber != null && productKey.idNumber != null && productKey.manufacturerIdNumber == WMBusManufacturer.MANUFACTURER_NORVOVIA.shortId.toInt())
                    return EncryptionKeyEntity.getKeyAsHexString(productKey.key)
                else null
            } ?: uniqueDecryptionKey
        } else uniqueDecryptionKey
    }

    override val supportedCollectionMethods: List<CollectionMethod> get() {
        // Each access builds a new list holding only NorvoviaRF.
        return Lists.newArrayList(CollectionMethod.NorvoviaRF)
    }

    companion object {
        private val log = LoggerFactory.getLogger(NorvoviaReader::class.java)

        /**
         * Passed to getNextTelegram on every poll.
         */
        private const val CLIENT_ID = "NorvezoReader"
        private const val UNSIGNED = 0xFFFFFFFFL // = 4294967295
        const val READ_TIMEOUT: String = "Timeout"
        /**
         * In seconds, added to the current time by readSingleMeter.
         */
        const val DEFAULT_READ_TIMEOUT: Int = 40
        /**
         * In minutes, used as the span of recentFrames.
         */
        const val FRAME_RETENTION_IN_MINUTE: Int = 5
    }
}
