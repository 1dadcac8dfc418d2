/*
 * Holds optional reading settings that round-trip through JSON and supplies one shared instance
 * built from ReaderConfig. The instance is loaded on first access into an AtomicReference and can
 * be rebuilt on demand. Loading tries route settings tied to the database timestamp first, then
 * the stored torteTixSettings string, then defaults. The timeout getters merge a config override,
 * the stored value and a fallback.
 */
package app.settings

import com.norvezo.common.config.ReaderConfig
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
class ReadSettings(
    var partialReadTimeoutSeconds: Long? = null,
    var bravaRix: BravaRixSettings? = BravaRixSettings(),
    var driveBy: DriveBySettings? = null,
    var map: MapSettings2? = MapSettings2(),
){
    /**
     * Uses the shared Json below, so values equal to their declared defaults can be omitted from
     * the output.
     */
    fun serialiseToString(): String {
        return json.encodeToString(this)
    }

    /**
     * Precedence is the ReaderConfig override, then this object's value, then 3600. Zero or
     * negative results become 1, so a stored 0 yields 1 second.
     */
    val effectivePartialReadTimeoutSeconds: Long
        get() {
            val seconds = ReaderConfig.partialReadTimeoutSecondsOverride
                ?: partialReadTimeoutSeconds
                ?: 3600L
            return seconds.coerceAtLeast(1L)
        }

    /**
     * Clamping before multiplying keeps the product from overflowing Long. For example, 3600
     * seconds gives 3,600,000 ms.
     */
    val partialReadTimeoutMillis: Long
        get() = effectivePartialReadTimeoutSeconds.coerceAtMost(Long.MAX_VALUE / 1000L) * 1000L

    @Serializable
    class BravaRixSettings(
        var savePolicy: String? = null,
        var radian: PollingSettings? = PollingSettings(),
        var master5: SelectionSettings? = SelectionSettings(),
        var michaelRac: RadiusSettings? = RadiusSettings(),
    )

    @Serializable
    class PollingSettings(
        var radiusMeters: Double? = null,
        var pollingIntervalMs: Long? = null,
        var batchSize: Int? = null,
    )

    @Serializable
    class SelectionSettings(
        var radiusMeters: Double? = null,
        var maxSelectionSize: Int? = null,
        var selectionBatchSize: Int? = null,
        var noResponseTimeoutMs: Long? = null,
        var useFastWMBus: Boolean? = null,
        var acceptAllProducts: Boolean? = null,
    )

    @Serializable
    class RadiusSettings(
        var radiusMeters: Double? = null,
    )

    @Serializable
    class DriveBySettings(
        var radian: PollingSettings? = PollingSettings(),
        var master5: SelectionSettings? = SelectionSettings(),
        var michaelRac: RadiusSettings? = RadiusSettings(),
    )

    @Serializable
    class MapSettings2(
        var linkageClustering: ClusterSettings? = ClusterSettings()
    )

    @Serializable
    class ClusterSettings(
        var clusterDistanceMeters: Double? = null
    )

    companion object {
        private val json = Json {
            encodeDefaults = false
            // Lets stored JSON that has fields this class lacks still decode.
            ignoreUnknownKeys = true
        }
        private val instance = AtomicReference<ReadSettings?>()
        val INSTANCE: ReadSettings
            get() {
                var s = instance.get()
                // If two threads load at once, both call loadSettings, but only the first
                // compareAndSet publishes its result. The other thread discards its own copy and
                // returns the published one.
                while (s == null) {
                    val next = loadSettings()
                    if (instance.compareAndSet(null, next)) return next
                    s = instance.get()
                }
                return s
            }

        @JvmStatic
        fun syncInstance() {
            // Replaces any cached value unconditionally, so later INSTANCE reads see
            // ReaderConfig's current contents.
            instance.set(loadSettings())
        }

        // Route settings are only used while their timestamp matches the current database;
        // otherwise they are cleared and the general background reading settings apply.
        private fun loadSettings(): ReadSettings {
            val stored = ReaderConfig.routeTorteTixSettings
            val storedTs = ReaderConfig.routeTorteTixSettingsTimestamp
            val dbTs = ReaderConfig.databaseTimestamp
            if (!stored.isNullOrBlank()) {
                if (storedTs.isNullOrBlank() || storedTs != dbTs) {
                    ReaderConfig.nullifyRouteTorteTixSettings()
                } else {
                    // A string that fails to decode is also cleared, and loading falls through to
                    // the next source.
                    runCatching { json.decodeFromString<ReadSettings>(stored) }
                        .getOrNull()
                        ?.let { return it }
                    ReaderConfig.nullifyRouteTorteTixSettings()
                }
            }

            // This source has no timestamp check and is left in place when it fails to decode.
            val legacyStored = ReaderConfig.torteTixSettings
            if (!legacyStored.isNullOrBlank()) {
                runCatching { json.decodeFromString<ReadSettings>(legacyStored) }
                    .getOrNull()
                    ?.let { return it }
            }
            return ReadSettings()
        }
    }
}
