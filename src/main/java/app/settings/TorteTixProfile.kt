/*
 * Builds one read-only bundle of background policies and per-vendor reading profiles for a reading
 * mode, from route data and optional user settings. The private constructor leaves create as the
 * only way to get an instance. create picks a branch by mode, and each branch fills every field:
 * it takes a settings value where one exists and otherwise a fixed or route-derived default.
 * DriveBy falls back to the bravaRix sections of the settings for radian, master5 and michaelRac.
 * The two private helpers share one radius rule, so Master5 and MichaelRac agree on the radius for
 * the same inputs.
 */
package app.settings

import com.norvezo.common.masters.master5.Master5AmrModes
import com.norvezo.common.masters.rfmaster.ItronAMRModes
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.bridetra.BridetraAMRMode
import com.norvezo.common.reading.homerider.HomeriderAMRMode
import com.norvezo.domain.gis.LinkageClusteringConfig
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.reader.tortetix.profile.BackgroundCandidatePolicy
import com.norvezo.reader.tortetix.profile.BackgroundReadSavePolicy
import kotlin.math.max

class TorteTixProfile private constructor(
    val mode: TorteTixMode,
    val candidatePolicy: BackgroundCandidatePolicy,
    val savePolicy: BackgroundReadSavePolicy,
    val linkageClusteringConfig: LinkageClusteringConfig,
    val recovery: BackgroundReaderRecoveryPolicy,
    val radian: RadianReadingProfile,
    val master5: Master5ReadingProfile,
    val bridetra: BridetraReadingProfile,
    val michaelRac: MichaelRacReadingProfile,
    val homerider: HomeriderReadingProfile,
    val norvovia: NorvoviaReadingProfile,
) {
    companion object {
        private fun master5Profile(
            route: Route,
            settings: ReadSettings.SelectionSettings?,
            isDriveBy: Boolean,
        ): Master5ReadingProfile {
            // A radius from settings wins. Otherwise drive-by takes the larger of the route's
            // radio range and 160 (range 120 gives 160.0, range 250 gives 250.0), and walk-by
            // always takes 160.0 whatever the route says.
            val radiusMeters = settings?.radiusMeters
                ?: if (isDriveBy) max(route.hhCyble5RadioRange.toDouble(), 160.0) else 160.0
            // With no settings, the selection size comes from the route's own Master5 limit.
            val limit = settings?.maxSelectionSize ?: route.master5Limit
            // A settings value overrides the route tag in both directions. With no settings, fast
            // WMBus stays on unless the route is tagged "no-fast-wmbus".
            val useFastWMBus = settings?.useFastWMBus
                ?: !route.tags.taggedIgnoringError("no-fast-wmbus")
            // The same rule applies here: all products are accepted unless the route carries the
            // "no-accept-all-products" tag, and settings can override it either way.
            val acceptAllProducts = settings?.acceptAllProducts
                ?: !route.tags.taggedIgnoringError("no-accept-all-products")
            // AMR modes come only from the route's cache and have no settings override. Drive-by
            // uses the drive-by list and walk-by uses the default list.
            val amrModes = when (isDriveBy) {
                true -> Master5AmrModes.fromAMRModes(route.amrModesCache.driveByAMRModes)
                false -> Master5AmrModes.fromAMRModes(route.amrModesCache.defaultAMRModes)
            }

            // Drive-by reads with the drive-by location and radius, and walk-by does not. The
            // no-response timeout defaults to 80,000 ms.
            return Master5ReadingProfile(
                amrModes = amrModes,
                isDriveBy = isDriveBy,
                radiusMeters = radiusMeters,
                useDriveByLocationAndRadius = isDriveBy,
                maxSelectionSize = limit,
                useFastWMBus = useFastWMBus,
                acceptAllProducts = acceptAllProducts,
                noResponseTimeoutMs = settings?.noResponseTimeoutMs ?: (80 * 1000L),
                selectionBatchSize = settings?.selectionBatchSize ?: 10,
            )
        }

        /**
         * Uses the same radius rule as master5Profile; if the default changes in one helper,
         * change it in the other as well.
         */
        private fun michaelRacProfile(
            route: Route,
            settings: ReadSettings.RadiusSettings?,
            isDriveBy: Boolean,
        ): MichaelRacReadingProfile {
            return MichaelRacReadingProfile(
                isDriveBy = isDriveBy,
                radiusMeters = settings?.radiusMeters
                    ?: if (isDriveBy) max(route.hhCyble5RadioRange.toDouble(), 160.0) else 160.0,
                useDriveByLocationAndRadius = isDriveBy,
            )
        }

        /**
         * The when below is an expression with no else branch, so it must cover every TorteTixMode
         * value; adding a mode stops this code from compiling until that mode gets a branch.
         */
        fun create(
            mode: TorteTixMode,
            route: Route,
            settings: ReadSettings,
        ): TorteTixProfile {
            return when (mode) {
                // Walk-by mode: every vendor profile gets isDriveBy false, and Radian does not use
                // the drive-by location.
                TorteTixMode.BravaRix -> {
                    // Only the bravaRix section is read here; driveBy settings have no effect in
                    // this mode.
                    val raddianSettings = settings.bravaRix?.radian
                    val master5Settings = settings.bravaRix?.master5

                    // Only the exact string "SaveResponsesDirectly" selects direct saving; a null,
                    // missing or differently spelled value gives ValidateThenSaveOrPartial. The
                    // defaults are a 4.0 m cluster distance, a backoff from 3,000 to 12,000 ms,
                    // and a Radian radius of 80 m with 2,000 ms polling and batches of 8. The
                    // Homerider mode is looked up by vendor type "hmr", and the safe cast leaves
                    // it null when no matching entry of that type exists.
                    TorteTixProfile(
                        mode = TorteTixMode.BravaRix,
                        candidatePolicy = BackgroundCandidatePolicy.WirelessCompatible,
                        savePolicy = when (settings.bravaRix?.savePolicy) {
                            "SaveResponsesDirectly" -> BackgroundReadSavePolicy.SaveResponsesDirectly
                            else -> BackgroundReadSavePolicy.ValidateThenSaveOrPartial
                        },
                        linkageClusteringConfig = LinkageClusteringConfig(
                            clusterDistanceMeters = settings.map?.linkageClustering?.clusterDistanceMeters
                                ?: 4.0
                        ),
                        recovery = BackgroundReaderRecoveryPolicy(
                            initialBackoffMs = 3_000L,
                            maxBackoffMs = 12_000L,
                        ),
                        radian = RadianReadingProfile(
                            radiusMeters = raddianSettings?.radiusMeters ?: 80.0,
                            useDriveByLocationAndRadius = false,
                            amrModes = ItronAMRModes.bravaRixAMRModes,
                            pollingIntervalMs = raddianSettings?.pollingIntervalMs ?: 2_000L,
                            batchSize = raddianSettings?.batchSize ?: 8,
                        ),
                        master5 = master5Profile(
                            route = route,
                            settings = master5Settings,
                            isDriveBy = false,
                        ),
                        bridetra = BridetraReadingProfile(
                            amrMode = BridetraAMRMode.forBravaRix(),
                            isDriveBy = false,
                        ),
                        michaelRac = michaelRacProfile(
                            route = route,
                            settings = settings.bravaRix?.michaelRac,
                            isDriveBy = false,
                        ),
                        homerider = HomeriderReadingProfile(
                            amrMode = (route.amrModesCache.defaultAMRModes.getByVendorType("hmr") as? HomeriderAMRMode),
                            isDriveBy = false,
                        ),
                        norvovia = NorvoviaReadingProfile(
                            isDriveBy = false,
                        ),
                    )
                }

                // The drive-by save policy is fixed to SaveResponsesDirectly and is not read from
                // settings.
                TorteTixMode.DriveBy -> {
                    // The fallback works on whole sections, not on single fields. If
                    // driveBy.radian exists but has no radiusMeters, the radius becomes 80.0, not
                    // the radius from bravaRix.radian.
                    val raddianSettings = settings.driveBy?.radian
                        ?: settings.bravaRix?.radian
                    // Master5 uses the same whole-section fallback, so a partly filled
                    // driveBy.master5 section hides every bravaRix.master5 value.
                    val master5Settings = settings.driveBy?.master5
                        ?: settings.bravaRix?.master5

                    // Unlike BravaRix, Radian here uses the drive-by AMR modes and the drive-by
                    // location, and Homerider looks up "hmr" in the route's drive-by mode list.
                    TorteTixProfile(
                        mode = TorteTixMode.DriveBy,
                        candidatePolicy = BackgroundCandidatePolicy.DriveByEligible,
                        savePolicy = BackgroundReadSavePolicy.SaveResponsesDirectly,
                        linkageClusteringConfig = LinkageClusteringConfig(
                            clusterDistanceMeters = settings.map?.linkageClustering?.clusterDistanceMeters
                                ?: 4.0
                        ),
                        recovery = BackgroundReaderRecoveryPolicy(
                            initialBackoffMs = 3_000L,
                            maxBackoffMs = 12_000L,
                        ),
                        radian = RadianReadingProfile(
                            radiusMeters = raddianSettings?.radiusMeters ?: 80.0,
                            useDriveByLocationAndRadius = true,
                            amrModes = ItronAMRModes.driveByAMRModes,
                            pollingIntervalMs = raddianSettings?.pollingIntervalMs ?: 2_000L,
                            batchSize = raddianSettings?.batchSize ?: 8,
                        ),
                        master5 = master5Profile(
                            route = route,
                            settings = master5Settings,
                            isDriveBy = true,
                        ),
                        bridetra = BridetraReadingProfile(
                            amrMode = BridetraAMRMode.forDriveBy(),
                            isDriveBy = true,
                        ),
                        michaelRac = michaelRacProfile(
                            route = route,
                            settings = settings.driveBy?.michaelRac
                                ?: settings.bravaRix?.michaelRac,
                            isDriveBy = true,
                        ),
                        homerider = HomeriderReadingProfile(
                            amrMode = (route.amrModesCache.driveByAMRModes.getByVendorType("hmr") as? HomeriderAMRMode),
                            isDriveBy = true,
                        ),
                        norvovia = NorvoviaReadingProfile(
                            isDriveBy = true,
                        ),
                    )
                }
            }
        }
    }
}
