/*
 * Keeps reader tuning settings as a JSON-serializable tree of nullable groups, read from
 * ReaderConfig and cached once per process. INSTANCE returns the cached object and loads it on
 * first use through loadSettings, while syncInstance always swaps in a fresh load. loadSettings
 * uses the route-specific JSON only when its stored timestamp equals the current database
 * timestamp. Otherwise it clears that JSON, and it also clears it when it fails to parse; it then
 * falls back to the global JSON and finally to defaults.
 */
package app.tortetix.profile

import com.norvezo.common.config.ReaderConfig
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@kotlinx.serialization.Serializable
class ReaderSettings {
    var bravaRix: BravaRixSettings? = BravaRixSettings()
    /**
     * Unlike bravaRix and map, this has no default block, so a missing key leaves it null.
     */
    var driveBy: DriveBySettings? = null
    var map: LinkageSettings? = LinkageSettings()

    companion object {
        // Unknown keys in stored JSON are skipped instead of failing the decode, which would
        // otherwise push loading onto the next fallback.
        private val json = Json { ignoreUnknownKeys = true }
        // Null means nothing has been loaded yet; only non-null values are ever stored.
        private val cachedInstance = AtomicReference<ReaderSettings?>()

        val INSTANCE: ReaderSettings
            get() {
                var cached = cachedInstance.get()
                if (cached != null) return cached
                val loaded = loadSettings()
                // If another thread stored first, the CAS fails and that stored instance is
                // returned, so all callers share one object. loadSettings can still run in several
                // threads at once, and each run may clear route settings.
                while (!cachedInstance.compareAndSet(null, loaded)) {
                    cached = cachedInstance.get()
                    if (cached != null) break
                }
                return cachedInstance.get() ?: loaded
            }

        fun loadSettings(): ReaderSettings {
            val routeJson = ReaderConfig.getRouteTorteTixSettings()
            val routeTimestamp = ReaderConfig.getRouteTorteTixSettingsTimestamp()
            val currentTimestamp = ReaderConfig.getDatabaseTimestamp()
            if (!routeJson.isNullOrBlank()) {
                // Route settings only apply to the database they were stored with
                if (!routeTimestamp.isNullOrBlank() && routeTimestamp == currentTimestamp) {
                    return runCatching { json.decodeFromString<ReaderSettings>(routeJson) }
                        .getOrElse {
                            // Route JSON that cannot be decoded is cleared, so later loads go
                            // straight to the global settings.
                            ReaderConfig.nullifyRouteTorteTixSettings()
                            fromGlobal()
                        }
                }
                // This is reached when the route timestamp is blank or differs (for example,
                // stored A against current B), so the stale route JSON is dropped.
                ReaderConfig.nullifyRouteTorteTixSettings()
            }
            return fromGlobal()
        }

        private fun fromGlobal(): ReaderSettings {
            val globalJson = ReaderConfig.getTorteTixSettings()
            return if (!globalJson.isNullOrBlank()) {
                // Malformed global JSON gives defaults but stays stored, so every load decodes it
                // again.
                runCatching { json.decodeFromString<ReaderSettings>(globalJson) }
                    .getOrElse { ReaderSettings() }
            } else {
                ReaderSettings()
            }
        }

        @JvmStatic
        fun syncInstance() {
            // Replaces the cache unconditionally; references already taken from INSTANCE keep the
            // old object.
            cachedInstance.set(loadSettings())
        }
    }

    @kotlinx.serialization.Serializable
    class BravaRixSettings {
        var savePolicy: String? = null
        var radian: PollingSettings? = PollingSettings()
        var master5: SelectionSettings? = SelectionSettings()
        var michaelRac: BackoffSettings? = BackoffSettings()
    }

    @kotlinx.serialization.Serializable
    class DriveBySettings {
        var radian: PollingSettings? = PollingSettings()
        var master5: SelectionSettings? = SelectionSettings()
        var michaelRac: BackoffSettings? = BackoffSettings()
    }

    @kotlinx.serialization.Serializable
    class LinkageSettings {
        var linkageClustering: ClusterSettings? = ClusterSettings()
    }

    /**
     * Every field defaults to null, so a key missing from the JSON stays null rather than taking a
     * value here.
     */
    @kotlinx.serialization.Serializable
    class PollingSettings {
        var radiusMeters: Double? = null
        var pollingIntervalMs: Long? = null
        var batchSize: Int? = null
        var readerFailureThreshold: Int? = null
        var failureBackoffStepMs: Long? = null
        var maxFailureBackoffMs: Long? = null
    }

    @kotlinx.serialization.Serializable
    class SelectionSettings {
        var radiusMeters: Double? = null
        var maxSelectionSize: Int? = null
        var selectionBatchSize: Int? = null
        var selectionEvictPercent: Int? = null
        var noResponseTimeoutMs: Long? = null
        var useFastWMBus: Boolean? = null
        var acceptAllProducts: Boolean? = null
        var readerFailureThreshold: Int? = null
        var failureBackoffStepMs: Long? = null
        var maxFailureBackoffMs: Long? = null
    }

    @kotlinx.serialization.Serializable
    class BackoffSettings {
        var radiusMeters: Double? = null
        var readerFailureThreshold: Int? = null
        var failureBackoffStepMs: Long? = null
        var maxFailureBackoffMs: Long? = null
    }

    @kotlinx.serialization.Serializable
    class ClusterSettings {
        var clusterDistanceMeters: Double? = null
    }

    fun serialiseToString(): String {
        // Uses the shared Json, whose default settings leave out fields that are still null.
        return json.encodeToString(this)
    }
}
