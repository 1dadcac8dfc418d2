/*
 * Builds an immutable bundle of per-reader settings for one TorteTix mode from a Route and the
 * parsed ReaderSettings. The private constructor leaves create as the single entry point. create
 * picks a branch by mode, reads the optional settings blocks, and fills each absent value with a
 * hard-coded default or a route-derived one. The Master5 and MichaelRac profiles come from shared
 * helpers. Walk-by and drive-by then differ in the isDriveBy flag, the AMR mode source and the
 * radius floor.
 */
package app.tortetix.profile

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
    val radian: RadianProfile,
    val master5: Master5ReadingProfile,
    val bridetra: BridetraReadingProfile,
    val michaelRac: MichaelRacReadingProfile,
    val homerider: HomeriderReadingProfile,
    val norvovia: NorvoviaProfile,
) {
    companion object {
        fun create(
            mode: TorteTixMode,
            route: Route,
            settings: ReaderSettings
        ): TorteTixProfile {
            // The when has no else branch, so each TorteTixMode value needs its own branch here,
            // and adding a mode without one will not compile.
            return when (mode) {
                TorteTixMode.BravaRix -> {
                    // Walk-by reads only the bravaRix block; when that block is null, every
                    // poller, selection and MichaelRac value below falls back to its default.
                    val bravaRixSettings = settings.bravaRix
                    // With no radian block, each radian field takes its literal default, for
                    // example a radius of 80.0 m, polling every 5000 ms in batches of 8, and a
                    // backoff that grows in 2000 ms steps up to 60000 ms.
                    val pollerSettings = bravaRixSettings?.radian
                    val selectionSettings = bravaRixSettings?.master5
                    // Recovery backoff is fixed at 3000 ms initial and 12000 ms maximum in both
                    // modes and is never read from settings, while the cluster distance defaults
                    // to 4.0 m. Only the exact string SaveResponsesDirectly selects direct saving;
                    // null, a missing block, or any other text, including a different letter case,
                    // gives ValidateThenSaveOrPartial.
                    TorteTixProfile(
                        mode = mode,
                        candidatePolicy = BackgroundCandidatePolicy.WirelessCompatible,
                        savePolicy = if (bravaRixSettings?.savePolicy == "SaveResponsesDirectly") {
                            BackgroundReadSavePolicy.SaveResponsesDirectly
                        } else {
                            BackgroundReadSavePolicy.ValidateThenSaveOrPartial
                        },
                        linkageClusteringConfig = LinkageClusteringConfig(
                            clusterDistance = settings.map?.linkageClustering?.clusterDistanceMeters ?: 4.0
                        ),
                        recovery = BackgroundReaderRecoveryPolicy(
                            initialBackoffMs = 3000L,
                            maxBackoffMs = 12000L
                        ),
                        radian = RadianProfile(
                            radius = pollerSettings?.radiusMeters ?: 80.0,
                            isDriveBy = false,
                            itronAmrModes = ItronAMRModes.getBravaRixAMRModes(),
                            pollingIntervalMs = pollerSettings?.pollingIntervalMs ?: 5000L,
                            batchSize = pollerSettings?.batchSize ?: 8,
                            readerFailureThreshold = pollerSettings?.readerFailureThreshold ?: 3,
                            failureBackoffStepMs = pollerSettings?.failureBackoffStepMs ?: 2000L,
                            maxFailureBackoffMs = pollerSettings?.maxFailureBackoffMs ?: 60000L
                        ),
                        master5 = master5Profile(
                            route = route,
                            settings = selectionSettings,
                            isDriveBy = false
                        ),
                        bridetra = BridetraReadingProfile(
                            amrMode = BridetraAMRMode.forBravaRix(),
                            isDriveBy = false
                        ),
                        michaelRac = michaelRacProfile(
                            route = route,
                            settings = bravaRixSettings?.michaelRac,
                            isDriveBy = false
                        ),
                        homerider = HomeriderReadingProfile(
                            amrMode = route.amrModesCache.defaultAMRModes.getByVendorType("hmr") as? HomeriderAMRMode,
                            isDriveBy = false
                        ),
                        norvovia = NorvoviaProfile(isDriveBy = false)
                    )
                }
                TorteTixMode.DriveBy -> {
                    // Drive-by falls back to the walk-by settings where it has none of its own.
                    val driveBySettings = settings.driveBy
                    val inheritedBravaRixSettings = settings.bravaRix
                    // Fallback works per whole block: if driveBy.radian exists it is used alone,
                    // so a field it leaves null takes the literal default below rather than the
                    // walk-by value; the same holds for master5 and MichaelRac.
                    val pollerSettings = driveBySettings?.radian ?: inheritedBravaRixSettings?.radian
                    val selectionSettings = driveBySettings?.master5 ?: inheritedBravaRixSettings?.master5
                    // Drive-by always saves responses directly, with no save-policy setting
                    // consulted. Its Homerider and Master5 profiles take AMR modes from the
                    // route's drive-by cache instead of the default one, and a lookup that is not
                    // a HomeriderAMRMode leaves amrMode null.
                    TorteTixProfile(
                        mode = mode,
                        candidatePolicy = BackgroundCandidatePolicy.DriveByEligible,
                        savePolicy = BackgroundReadSavePolicy.SaveResponsesDirectly,
                        linkageClusteringConfig = LinkageClusteringConfig(
                            clusterDistance = settings.map?.linkageClustering?.clusterDistanceMeters ?: 4.0
                        ),
                        recovery = BackgroundReaderRecoveryPolicy(
                            initialBackoffMs = 3000L,
                            maxBackoffMs = 12000L
                        ),
                        radian = RadianProfile(
                            radius = pollerSettings?.radiusMeters ?: 80.0,
                            isDriveBy = true,
                            itronAmrModes = ItronAMRModes.getDriveByAMRModes(),
                            pollingIntervalMs = pollerSettings?.pollingIntervalMs ?: 5000L,
                            batchSize = pollerSettings?.batchSize ?: 8,
                            readerFailureThreshold = pollerSettings?.readerFailureThreshold ?: 3,
                            failureBackoffStepMs = pollerSettings?.failureBackoffStepMs ?: 2000L,
                            maxFailureBackoffMs = pollerSettings?.maxFailureBackoffMs ?: 60000L
                        ),
                        master5 = master5Profile(
                            route = route,
                            settings = selectionSettings,
                            isDriveBy = true
                        ),
                        bridetra = BridetraReadingProfile(
                            amrMode = BridetraAMRMode.forDriveBy(),
                            isDriveBy = true
                        ),
                        michaelRac = michaelRacProfile(
                            route = route,
                            settings = driveBySettings?.michaelRac ?: inheritedBravaRixSettings?.michaelRac,
                            isDriveBy = true
                        ),
                        homerider = HomeriderReadingProfile(
                            amrMode = route.amrModesCache.driveByAMRModes.getByVendorType("hmr") as? HomeriderAMRMode,
                            isDriveBy = true
                        ),
                        norvovia = NorvoviaProfile(isDriveBy = true)
                    )
                }
            }
        }

        /**
         * A non-null field in settings always wins; otherwise the default depends on the mode or
         * on route data, so the same route can yield different profiles per mode.
         */
        private fun master5Profile(
            route: Route,
            settings: ReaderSettings.SelectionSettings?,
            isDriveBy: Boolean
        ): Master5ReadingProfile {
            // Fast wM-Bus and accept-all-products stay on unless the route carries the matching
            // no- tag. maxSelectionSize falls back to the route's master5Limit. Only drive-by may
            // exceed the desired selection size.
            return Master5ReadingProfile(
                amrModes = if (isDriveBy) {
                    Master5AmrModes.fromAMRModes(route.amrModesCache.driveByAMRModes)
                } else {
                    Master5AmrModes.fromAMRModes(route.amrModesCache.defaultAMRModes)
                },
                isDriveBy = isDriveBy,
                radius = settings?.radiusMeters ?: if (isDriveBy) {
                    // With no configured radius, drive-by uses the route's hhCyble5RadioRange but
                    // never less than 160 m: a range of 120.0 gives 160.0, and a range of 250.0
                    // gives 250.0.
                    max(route.hhCyble5RadioRange, 160.0)
                } else {
                    // Walk-by uses a flat 160 m whatever the route's radio range.
                    160.0
                },
                allowMoreThanDesiredSelectionSize = isDriveBy,
                maxSelectionSize = settings?.maxSelectionSize ?: route.master5Limit,
                useFastWmBus = settings?.useFastWMBus ?: !route.tags.taggedIgnoringError("no-fast-wmbus"),
                acceptAllProducts = settings?.acceptAllProducts ?: !route.tags.taggedIgnoringError("no-accept-all-products"),
                noResponseTimeoutMs = settings?.noResponseTimeoutMs ?: 80000L,
                selectionBatchSize = settings?.selectionBatchSize ?: 10,
                selectionEvictPercent = settings?.selectionEvictPercent ?: 10,
                readerFailureThreshold = settings?.readerFailureThreshold ?: 3,
                failureBackoffStepMs = settings?.failureBackoffStepMs ?: 2000L,
                maxFailureBackoffMs = settings?.maxFailureBackoffMs ?: 60000L
            )
        }

        /**
         * Uses the same radius rule as master5Profile. Only drive-by continues on any reading
         * error. The failure handling defaults to a threshold of 3, with backoff steps of 2000 ms
         * capped at 60000 ms.
         */
        private fun michaelRacProfile(
            route: Route,
            settings: ReaderSettings.BackoffSettings?,
            isDriveBy: Boolean
        ): MichaelRacReadingProfile {
            return MichaelRacReadingProfile(
                isDriveBy = isDriveBy,
                radius = settings?.radiusMeters ?: if (isDriveBy) {
                    max(route.hhCyble5RadioRange, 160.0)
                } else {
                    160.0
                },
                continueOnAnyReadingErrors = isDriveBy,
                readerFailureThreshold = settings?.readerFailureThreshold ?: 3,
                failureBackoffStepMs = settings?.failureBackoffStepMs ?: 2000L,
                maxFailureBackoffMs = settings?.maxFailureBackoffMs ?: 60000L
            )
        }
    }
}
