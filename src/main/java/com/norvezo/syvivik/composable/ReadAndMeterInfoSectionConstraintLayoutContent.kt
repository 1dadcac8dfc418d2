/*
 * Lays out a details section inside a ConstraintLayout scope: a title label, then account, meter,
 * schedule and read-history blocks, each shown only when its data is non-empty. Each composition
 * resets the scope, creates fresh refs and barriers, and emits the blocks that are present.
 * Separator rules pick which barrier to hang from based on which blocks exist above them. Meter
 * data is read through a State, so its visibility is recomputed from that State, while account,
 * schedule and history data stay fixed for the instance. After composition, a SideEffect passes
 * the scope, start, end and channel to constraintLayoutSideEffect.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.norvezo.syvivik.R
import com.norvezo.syvivik.domain.formdata.AccountDetailsData
import com.norvezo.syvivik.domain.formdata.MeterMiuDetailsData
import com.norvezo.syvivik.domain.formdata.ScheduleDetailsData
import com.norvezo.ui.containers.Lines
import com.norvezo.ui.theme.semantics.debugSemantics
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.Channel
import com.norvezo.reader.resources.R as ResourcesR

/**
 * Implements a composable lambda, so an instance can be passed wherever ConstraintLayout content
 * is expected. The constructor holds both the layout plumbing (tracker, composition source, scope,
 * channel, start and end) and the data for each block.
 */
private class ReadAndMeterInfoSectionConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<() -> Unit>,
    private val start: MutableState<Dp?>,
    private val end: MutableState<Dp?>,
    private val accountDetailsData: AccountDetailsData,
    private val scheduleDetailsData: ScheduleDetailsData,
    private val historicalReadData: ImmutableList<AccountDetailsHistoricReading>,
    private val meterMiuDetailsData: State<MeterMiuDetailsData>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes contentTracker on every run of the content, so anything that reads that state is
        // tied to this composition.
        contentTracker.value = Unit
        val contentSource = compositionSource.value
        // Only an Unknown source is changed to Content. A value that was already set is left as it
        // is.
        if (contentSource == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clears constraints recorded by the previous run, so blocks that are now hidden do
            // not keep their old layout rules.
            reset()
            // Creates thirteen refs on every run, including refs for blocks that may not be
            // emitted this time.
            val (_detailsLabel, _accountIcon, _accountDetails, _eMeterRule, _meterIcon, _meterDetails, _scheduleRule, _scheduleIcon, _scheduleDetails, _readHistoryRule, _readHistoryTitle, readHistoryIcon, readHistoryImage) = createRefs()
            // Bottom edges of the account, meter and schedule blocks. The following separator
            // rules hang from these.
            val bottomBarrier = createBottomBarrier(_accountDetails)
            val bottomBarrier2 = createBottomBarrier(_meterDetails)
            val bottomBarrier3 = createBottomBarrier(_scheduleDetails)
            // Despite its name, this is the bottom edge of the read-history title, and the history
            // icon is placed below it.
            val topBarrierHistoryTitle = createBottomBarrier(_readHistoryTitle)
            // Top edge of all content below the details label
            val bottomBarrierHistoryDetail = createTopBarrier(_accountDetails, _eMeterRule, _meterDetails, _scheduleRule, _scheduleDetails, _readHistoryRule, readHistoryImage)

            // Because derivedStateOf reads meterMiuDetailsData.value, the flag is recomputed when
            // that State changes. Readers recompose only when the Boolean result flips.
            val isMeterDetailsSectionNotEmpty = remember { derivedStateOf { meterDetailsSectionIsNotEmpty(meterMiuDetailsData.value) } }
            Text(
                text = stringResource(ResourcesR.string.details),
                modifier = Modifier
                    .constrainAs(_detailsLabel) {
                        start.linkTo(parent.start)
                        // The label is placed by its bottom edge against the top of whatever
                        // content sits below it, rather than by its top.
                        bottom.linkTo(bottomBarrierHistoryDetail)
                    }
                    .debugSemantics(properties = {}),
                style = MaterialTheme.typography.titleMedium,
                color = colorResource(R.color.sub_information),
            )
            if (accountDetailsData.isNotEmpty) {
                Icon(
                    painter = painterResource(id = R.drawable.user_icon_details),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .constrainAs(_accountIcon) {
                            // With its top at the label and its bottom at the account details, the
                            // 16dp icon sits centred in that span under the default bias.
                            top.linkTo(_detailsLabel.bottom)
                            bottom.linkTo(_accountDetails.bottom)
                            start.linkTo(parent.start)
                        },
                    tint = Color.Unspecified,
                )

                Column(
                    modifier = Modifier.constrainAs(_accountDetails) {
                        top.linkTo(_detailsLabel.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The column spans the full parent width, from the parent's start edge to
                        // its end edge.
                        width = Dimension.fillToConstraints
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SyviVikDetails.AccountDetails(accountDetailsData)
                }
            }

            if (isMeterDetailsSectionNotEmpty.value) {
                // A rule is drawn above the meter block only when the account block is shown.
                // Otherwise the label sits directly above the meter block.
                if (accountDetailsData.isNotEmpty) {
                    Lines.HorizontalRule(
                        modifier = Modifier.constrainAs(_eMeterRule) {
                            top.linkTo(bottomBarrier)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                        color = colorResource(R.color.sub_information)
                    )
                }
                // Follows the lower of the rule and the label. The meter block therefore sits
                // under the rule when account details exist, and under the label when they do not.
                val bottomBarrierEMeterIcon = createBottomBarrier(_eMeterRule, _detailsLabel)
                Icon(
                    painter = painterResource(id = R.drawable.info_meter_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .constrainAs(_meterIcon) {
                            top.linkTo(bottomBarrierEMeterIcon)
                            // The icon is centred between the barrier and the bottom of the meter
                            // details, in the same way as the account icon.
                            bottom.linkTo(_meterDetails.bottom)
                            start.linkTo(parent.start)
                        }
                        .debugSemantics(properties = {}),
                    tint = Color.Unspecified,
                )

                Column(
                    modifier = Modifier.constrainAs(_meterDetails) {
                        top.linkTo(bottomBarrierEMeterIcon)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Reads the current meter State value, so new meter data redraws this block.
                    SyviVikDetails.MeterMiuDetails(meterMiuDetailsData.value)
                }
            }

            if (scheduleDetailsData.isNotEmpty) {
                // This rule separates the schedule section from the meter or account section
                // above it, so it is drawn when either of them is shown.
                if (isMeterDetailsSectionNotEmpty.value || accountDetailsData.isNotEmpty) {
                    Lines.HorizontalRule(
                        modifier = Modifier.constrainAs(_scheduleRule) {
                            // Example: if the meter block is shown, the rule goes under the meter
                            // details (bottomBarrier2). If only the account block is shown, it
                            // goes under the account details (bottomBarrier).
                            top.linkTo(if (isMeterDetailsSectionNotEmpty.value) bottomBarrier2 else bottomBarrier)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                        color = colorResource(R.color.sub_information)
                    )
                }
                // Follows the lowest of the schedule rule, the meter rule and the label. The
                // schedule block therefore starts under whichever of these is present.
                val bottomBarrierScheduleIcon = createBottomBarrier(_scheduleRule, _eMeterRule, _detailsLabel)
                Icon(
                    painter = painterResource(id = R.drawable.schedule_icon_details),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .constrainAs(_scheduleIcon) {
                            top.linkTo(bottomBarrierScheduleIcon)
                            // The icon is centred vertically against the schedule details, like
                            // the other block icons.
                            bottom.linkTo(_scheduleDetails.bottom)
                            start.linkTo(parent.start)
                        }
                        .debugSemantics(properties = {}),
                    tint = Color.Unspecified
                )

                Column(
                    modifier = Modifier.constrainAs(_scheduleDetails) {
                        top.linkTo(bottomBarrierScheduleIcon)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SyviVikDetails.ScheduleDetails(scheduleDetailsData)
                }
            }

            if (historicalReadData.isNotEmpty()) {
                Lines.HorizontalRule(
                    modifier = Modifier.constrainAs(_readHistoryRule) {
                        // If the schedule block is shown, the history rule hangs below it.
                        // Otherwise it hangs below the meter details barrier.
                        if (scheduleDetailsData.isNotEmpty) {
                            top.linkTo(bottomBarrier3)
                        } else {
                            top.linkTo(bottomBarrier2)
                        }
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    color = colorResource(R.color.sub_information)
                )

                Text(
                    text = stringResource(ResourcesR.string.read_history),
                    modifier = Modifier
                        .constrainAs(_readHistoryTitle) {
                            // The title's top lines up with the rule's top, not its bottom. Its
                            // start follows the history icon's end edge.
                            top.linkTo(_readHistoryRule.top)
                            start.linkTo(readHistoryIcon.end)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .debugSemantics(properties = {}),
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.primary
                )

                Icon(
                    painter = painterResource(id = R.drawable.garsarel_previous),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(readHistoryIcon) {
                            // The icon hangs below the title's bottom and shares its start edge
                            // with the history list.
                            top.linkTo(topBarrierHistoryTitle)
                            start.linkTo(readHistoryImage.start)
                        }
                        .size(16.dp),
                    tint = Color.Unspecified
                )

                Column(
                    modifier = Modifier.constrainAs(readHistoryImage) {
                        // The history list starts under the icon and spans the full parent width.
                        top.linkTo(readHistoryIcon.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HistoricalReads.ReadHistoryList(historicalReadData)
                }
            }
        }
        // SideEffect runs after every successful composition. The callback is remembered per scope
        // and channel, so the same instance is reused until one of them changes, and it keeps the
        // start and end states captured when it was first built.
        SideEffect(
            remember(scope, channel) { constraintLayoutSideEffect(scope, start, end, channel) }
        )
    }
}
