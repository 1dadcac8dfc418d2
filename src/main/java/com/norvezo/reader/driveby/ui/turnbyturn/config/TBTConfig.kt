/*
 * Keeps one process-wide turn-by-turn configuration, loaded lazily from ReaderConfig and saved
 * back there after changes. load prefers a route-scoped JSON copy if it parses and its timestamp
 * matches the current route's database timestamp. Otherwise load clears that copy and falls back
 * to the local copy or to defaults. scope records which store notifyOnChange writes to.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config

import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.JsonUtils2
import java.util.concurrent.atomic.AtomicReference

/**
 * Centralised config class for use by different aspects of turn by turn navigation.
 */
class TBTConfig private constructor() {

    enum class Scope { Local, Route }

    companion object {
        val INSTANCE: TBTConfig
            get() {
                // On a miss, each caller loads its own copy and tries to publish it with
                // compareAndSet; whichever copy wins is returned to every caller.
                var instance = cachedInstance.get()
                while (instance == null) {
                    instance = load()
                    // compareAndSet fails only when the slot is already filled, so this inner loop
                    // stops as soon as the slot is non-null.
                    while (!cachedInstance.compareAndSet(null, instance) && cachedInstance.get() == null)
                        Unit
                    instance = cachedInstance.get()
                }
                return instance
            }

        /**
         * Replaces the cached instance with a fresh load every time; code that already holds the
         * old reference keeps it.
         */
        fun syncInstance() {
            cachedInstance.set(load())
        }

        fun load(): TBTConfig {
            with(ReaderConfig) {
                routeTbtConfig?.also { routeTbtConfig ->
                    val timestamp = routeTbtConfigTimestamp
                    val config = try {
                        JsonUtils2.plainGson.fromJson(routeTbtConfig, TBTConfig::class.java)
                    } catch (ex: Exception) {
                        null
                    }

                    if (config != null && timestamp == Route.getInstance().databaseTimestamp) {
                        config.scope = Scope.Route
                        return config
                    }

                    // otherwise the route config could not be parsed or belongs to another route
                    nullifyRouteTbtConfig()
                }

                return tbtConfig?.takeIf { it.isNotBlank() }?.run {
                    // Unlike the route branch, a parse error here is not caught, so it leaves load
                    // and INSTANCE as an exception.
                    val parsed: TBTConfig = JsonUtils2.plainGson.fromJson(this, TBTConfig::class.java)
                    parsed
                } ?: TBTConfig()
            }
        }

        private val cachedInstance = AtomicReference<TBTConfig>()
    }

    var directionsConfig = DirectionsConfig()
    var mapInstructionsConfig = MapInstructionConfig()

    /**
     * Scope is not saved in the JSON, so a parsed config starts as Local, and only load marks it
     * Route.
     */
    @Transient
    var scope: Scope = Scope.Local
        private set

    /**
     * Always trigger this whenever config changes
     */
    fun notifyOnChange() {
        // The whole configuration is rewritten on each call, into the route store or the local
        // store depending on scope.
        val json = JsonUtils2.plainGson.toJson(this)
        when(scope) {
            Scope.Local -> with(ReaderConfig) {
                tbtConfig = json
            }
            Scope.Route -> with(ReaderConfig) {
                routeTbtConfig = json
            }
        }
    }
}
