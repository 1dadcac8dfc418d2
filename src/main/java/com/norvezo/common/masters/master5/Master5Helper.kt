/*
 * Resolves a meter's encryption key, first from the route's key cache and otherwise by loading
 * keys through NorvezoApi, then records the key id on the meter's route item. It also builds the
 * per-module configuration data: products and product filters from selections, and an ActionList
 * for each of Cyble5, IntelisV2 and IntelisNBIoT, taken either from the route's AMR modes or from
 * fixed defaults. All route state is reached through the Route singleton. The key lookup may call
 * the network, so it must run off the main thread.
 */
package com.norvezo.common.masters.master5

import app.db.EncryptionKeyEntity
import app.db.RouteItem
import com.norvezo.common.R
import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.masters.itronwmbusdriver.FilterableModule
import com.norvezo.common.masters.itronwmbusdriver.gson.ActionList
import com.norvezo.common.masters.itronwmbusdriver.gson.Product
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductFilter
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.reader.db.utils.ResourceUtils
import java.util.regex.Pattern
import org.slf4j.LoggerFactory

/**
 * All static util stuff
 */
object Master5Helper {

        /**
         * Matches one or more zeros at the start of a string; replacing the match with an empty
         * string turns "00123" into "123".
         */
        val leadingZeros: Pattern = Pattern.compile("^0+")
        private val log = LoggerFactory.getLogger(Master5Helper::class.java)

        /**
         * Get encryption key, requesting as appropriate.
         *
         * Needs to **not** be run on the main thread
         */
        @JvmStatic
        fun checkOrGetEncryptionKey(meter: Meter): Result<EncryptionKeyEntity, Exception> {
            // Set only when the key had to be fetched; it later decides both the route item update
            // and the counter increment.
            var requested = false
            val route = Route.getInstance()
            val miu = meter.miuString
            // The cache is searched with the meter's parsed MIU object if present, otherwise with
            // miuString parsed for its collection method, together with the route item; a null
            // result falls into the fetch branch.
            val encryptionKey = route.encryptionKeyCache
                .getEncryptionKeyByMiuOrRouteItem(
                    meter.miuObject ?: MiuGenerator.parse(meter.miuString, meter.collectionMethod),
                    routeItem = meter.routeItemEntity
                )
                ?: run {
                    requested = true
                    val api = NorvezoApi(ReaderApplication.getAppContext())
                    val meterList = ArrayList<String>()
                    // If miuString is null, the !! throws here, outside the try, so the exception
                    // leaves this method instead of becoming a failed Result.
                    meterList.add(miu!!)
                    log.debug("Requesting keys for miu: $miu")
                    val requestedKey = try {
                        api.loadMiuKeysToDatabase(meterList)
                        // After the keys are loaded into the database, the MIU is rebuilt from
                        // every stored key, and the cache lookup below uses this rebuilt MIU.
                        val miuBis = MiuGenerator(route.encryptionKeyDao.getAll()).generateMiuFromMeter(meter)
                        route.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(miuBis)
                            ?.apply {
                                // On a hit, the rebuilt MIU is stored on the meter's route item
                                // before the key is returned.
                                meter.routeItemEntity.miu = miuBis
                            }
                            ?: run {
                                log.warn("Warning requesting keys for miu: $miu to the webapp returned nothing")
                                // run and apply are inline, so this return exits
                                // checkOrGetEncryptionKey itself; no route item update or counter
                                // increment happens.
                                return Result.fromException(
                                    Exception(
                                        ResourceUtils.getString(R.string.cannot_launch_configuration_tool) + ". "
                                                + ResourceUtils.getString(R.string.no_key_available_in_norvezo_com)
                                    )
                                )
                            }
                    } catch (e: Exception) {
                        // Any exception from loading or lookup becomes a failed Result, with the
                        // original exception kept as the cause.
                        log.warn("Warning requesting keys for miu: $miu${e.message}")
                        return Result.fromException(
                            Exception(
                                ResourceUtils.getString(
                                    R.string.cannot_launch_configuration_tool
                                ) + ". " +
                                        ResourceUtils.getString(R.string.failed_to_retrieve_keys_for_meter),
                                e
                            )
                        )
                    }
                    log.debug("Requested keys for miu: $miu")
                    // Always non-null here because both failure paths returned early, which lets
                    // encryptionKey be used below without a null check.
                    requestedKey
                }

            // A cached key with a valid id leaves the route item untouched; a fetched key, or an
            // id at or below KEY_NOT_FOUND, is written through amendRouteItem.
            if (requested || meter.routeItemEntity.encryptionKeyId <= RouteItem.KEY_NOT_FOUND) {
                val routeItemEntity = meter.routeItemEntity
                Route.getInstance().routeItemDao.amendRouteItem(
                    routeItemEntity,
                    action = {
                        routeItemEntity.encryptionKeyId = encryptionKey.entityPrimaryId()
                    }
                )
            }

            if (requested) {
                Route.getUnfilteredRouteItems().counters.encryptionKeyAdded()
            }

            return Result.fromResult(encryptionKey)
        }

        /**
         * Converts each selected item to a Product and drops the ones that convert to null,
         * keeping order, so the list can be shorter than the selection.
         */
        @JvmStatic
        fun computeProductList(master5Selection: Master5Selection): List<Product> {
            return master5Selection.asList().map {
                it.asProduct()
            }.filterNotNull()
        }

        /** Return the list of `ActionList` to apply to each of the modules */
        @JvmStatic
        fun createActionListMap(amrModes: Master5AmrModes, isDriveBy: Boolean): MutableMap<FilterableModule, ActionList> {
            // Set the mute delay for this route according to whether it's a drive by route
            val muteDelay: Int? = if (isDriveBy) Route.getInstance().cyble5MuteDelayInMinutes else null

            // Create the hard coded Cyble5 action (one populated for the current route)
            val map: MutableMap<FilterableModule, ActionList> = hashMapOf(
                FilterableModule.Cyble5 to ActionList(
                    "Cyble5",
                    amrModes.cyble5AmrMode?.requiredBlocks(),
                    amrModes.cyble5AmrMode?.isAutomaticTimeSynchronization ?: false,
                    muteDelay?.let { muteDelay ->

                        // Clamps valid ranges for mute delay from 0 to 5 minutes
                        muteDelay.coerceIn(0..5).toByte()
                    }
                ),
                FilterableModule.IntelisV2 to ActionList(
                    "IntelisV2",
                    amrModes.intelisV2AmrMode?.requiredBlocks(),
                    amrModes.intelisV2AmrMode?.isAutomaticTimeSynchronization ?: false,
                    null
                ),
                FilterableModule.IntelisNBIoT to ActionList(
                    "IntelisWaterCellular",
                    amrModes.intelisCellularMode?.requiredBlocks(),
                    amrModes.intelisCellularMode?.isAutomaticTimeSynchronization ?: false,
                    null
                )
            )

            // Every module gets an entry even when its AMR mode is null, with null blocks and time
            // sync false. Only Cyble5 gets a mute delay, and only on drive-by routes: a route
            // value of 12 becomes 5 and -3 becomes 0.
            return map
        }

        /**
         * Converts meters' SN (Master5ID) to configuration `ProductFilters` for the matching modules
         */
        @JvmStatic
        fun meterSelectionToProductFilters(metersToAdd: List<Master5SelectionStatus>): List<ProductFilter> {
            // One filter per status, in the same order, with nothing dropped.
            return metersToAdd.map {
                it.asProductFilter()
            }
        }

        /**
         * This is a list of reasonable defaults for the various components of a route.
         */
        fun createSpyActionListMap(): MutableMap<FilterableModule, ActionList> {
            // Same three modules and names as createActionListMap, but with no required blocks, no
            // time sync, and a fixed mute delay of 5 on all three.
            return hashMapOf(
                FilterableModule.Cyble5 to ActionList("Cyble5", null, false, 5.toByte()),
                FilterableModule.IntelisV2 to ActionList("IntelisV2", null, false, 5.toByte()),
                FilterableModule.IntelisNBIoT to ActionList("IntelisWaterCellular", null, false, 5.toByte())
            )
        }

}
