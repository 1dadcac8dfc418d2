/*
 * Renders one of several Compose UI fragments from a single function object, picking the fragment
 * by the integer kind and reading primary, secondary and flag with a meaning that depends on that
 * kind. The composable scope argument comes from the caller, and only kinds 3 and 4 cast and use
 * it. Kinds 0 to 2 draw a top-bar icon button, a clickable spy line card and a spied device card;
 * kind 3 draws three control buttons, kind 4 hands off to the photo review content, and any other
 * kind draws schedule purpose actions. Each branch casts its fields unchecked, so a kind paired
 * with the wrong arguments fails with a ClassCastException during composition.
 */
package com.norvezo.reader.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.J1_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.common.base.Strings
import com.norvezo.common.masters.michaelrac.manufacturerIdToCode
import com.norvezo.common.reading.core.readerInterfaces.SpyLine
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.spy.SpyDevice
import com.norvezo.reader.spy.SpyScreenComponents
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyControlAction
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyViewModel
import com.norvezo.reader.spy.bridetra.rdcmotion.RdcMotionButtonContent
import com.norvezo.reader.spy.bridetra.rdcmotion.RdcMotionComposables
import com.norvezo.reader.spy.bridetra.rdcmotion.RunningStatus
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity
import com.norvezo.syvivik.composable.SchedulePurposeActions
import com.norvezo.syvivik.domain.formdata.ConfigurationStep
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel
import state.ConfigurationState
import java.util.Locale

/**
 * Kinds 0 through 4 each select their own branch of invoke, and any other value falls through to
 * the schedule purpose actions; primary and secondary are cast only inside the selected branch.
 */
class SettingsComposeLambda2(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val flag: Boolean,
) : @Composable (Any?) -> Unit {

    /**
     * Fixes kind 3 and reorders the arguments so the view model lands in primary and the A2_2
     * holder in secondary, which is the order that branch casts them in.
     */
    constructor(viewModel: IzarSpyViewModel, flag: Boolean, state: A2_2<*>) : this(3, viewModel, state, flag)
    /**
     * Fixes kind 4, with the view model in primary and the activity in secondary.
     */
    constructor(viewModel: ReviewAndSavePhotoViewModel, activity: ReviewAndSavePhotoActivity, flag: Boolean) : this(4, viewModel, activity, flag)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?) {
        when (kind) {
            // Action button of the settings top bar
            0 -> {
                // The flag chooses both the handler and the icon, and only the chosen field is
                // cast, so the unused one may hold any value.
                if (flag) {
                    IconButton(onClick = primary as () -> Unit, content = ComposeSettingsLambdas.primaryIcon)
                } else {
                    IconButton(onClick = secondary as () -> Unit, content = ComposeSettingsLambdas.secondaryIcon)
                }
            }
            // Card content of a single spy message line
            1 -> {
                // A true flag gives the card a light gray background and also makes the details
                // visible; a tap anywhere on the card calls primary.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (flag) Color.LightGray else Color.White)
                        .padding(8.dp)
                        .clickable(onClick = primary as () -> Unit),
                ) {
                    val spyLine = secondary as SpyLine
                    Text(spyLine.message)
                    val details = spyLine.details
                    // Details appear only when the flag is true and the text is neither null nor
                    // empty, which is what lets the non-null assertion below hold.
                    if (flag && !Strings.isNullOrEmpty(details)) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(details!!)
                        }
                    }
                }
            }
            // Card content with the statistics of a spied MIU
            2 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (flag) Color.LightGray else Color.White)
                        .padding(8.dp)
                        .clickable(onClick = primary as () -> Unit),
                ) {
                    val spyDevice = secondary as SpyDevice
                    val mbusMiu = spyDevice.miu
                    val spyLine = spyDevice.lines.lastOrNull()
                    // The encryption label reflects only the newest line, and a device with no
                    // lines is labeled decrypted.
                    val encrypted = spyLine?.encrypted ?: false
                    // The bold heading appears only when extraInfo is present.
                    if (spyDevice.extraInfo != null) {
                        Text(
                            spyDevice.extraInfo,
                            modifier = Modifier,
                            color = Color(0xFF4444AA),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
                        // The manufacturer field is shown through manufacturerIdToCode rather than
                        // as the raw value, while the other fields use plain toString.
                        SpyScreenComponents.SpylineLabelWithValue("Manufacturer", manufacturerIdToCode(mbusMiu.manufacturer))
                        SpyScreenComponents.SpylineLabelWithValue("MIU", mbusMiu.miuseq.toString())
                        SpyScreenComponents.SpylineLabelWithValue("Version", mbusMiu.productVersion.toString())
                        SpyScreenComponents.SpylineLabelWithValue("Medium", mbusMiu.deviceType.toString())
                        // Frames counts every line of the device, even when the list below only
                        // shows a summary.
                        SpyScreenComponents.SpylineLabelWithValue("Frames", spyDevice.lines.size.toString())
                        // The label and its color travel together, so red always goes with
                        // "Encrypted" and green with "Decrypted".
                        val pair = if (encrypted) Pair("Encrypted", Color.Red) else Pair("Decrypted", Color(0xFF008800))
                        Text(
                            buildAnnotatedString {
                                withStyle(SpanStyle(color = pair.second, fontWeight = FontWeight.Light)) {
                                    append(pair.first)
                                }
                            },
                            fontSize = TextUnit(12f, TextUnitType.Sp),
                        )
                    }
                    Spacer(Modifier.fillMaxWidth().height(8.dp))
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        val lines = spyDevice.lines
                        val bindingSlot = SpyScreenComponents.timeFormatter
                        // A true flag lists every line with its time, coloring each message by
                        // that line's own encrypted state; a false flag shows a one-line summary,
                        // and nothing at all when there are no lines.
                        if (flag) {
                            for (spyLine2 in lines) {
                                Row {
                                    val string2 = bindingSlot.print(spyLine2.dateTime)
                                    Text(string2, modifier = Modifier.padding(end = 4.dp))
                                    Text(
                                        spyLine2.message,
                                        color = if (spyLine2.encrypted) Color.Red else Color(0xFF008800),
                                        fontSize = TextUnit(12f, TextUnitType.Sp),
                                    )
                                }
                            }
                        } else if (lines.isNotEmpty()) {
                            val spyLine3 = lines.first()
                            if (lines.size > 1) {
                                val spyLine4 = lines.last()
                                // The span runs from the first line to the last in whole seconds,
                                // since the integer division drops the remainder; for example,
                                // 25,900 ms gives 25.
                                val n9 = (spyLine4.dateTime.millis - spyLine3.dateTime.millis) / 1000
                                var string4 = bindingSlot.print(spyLine4.dateTime) + "  " + lines.size
                                // Dividing by the gap count, 25 s over 6 frames prints "every
                                // 5.0 sec"; Locale.US keeps the dot as the decimal separator.
                                if (lines.size > 1 && n9.toDouble() > 0.0) {
                                    string4 = string4 + " frames (every " + String.format(Locale.US, "%.1f", n9.toDouble() / (lines.size - 1)) + " sec)"
                                } else {
                                    // This path is taken when the span is zero or negative, for
                                    // example two frames within one second, which prints "2 frames
                                    // in 0.0 sec".
                                    string4 = string4 + " frames in " + String.format(Locale.US, "%.1f", n9.toDouble()) + " sec"
                                }
                                Text(string4)
                            } else {
                                val lastString = bindingSlot.print(spyLine3.dateTime)
                                // A device with a single line shows that line's time and its
                                // message shortened by ResourceUtils.ellipsis with a limit of 40.
                                Text(lastString + " " + ResourceUtils.ellipsis(spyLine3.message, 40))
                            }
                        }
                    }
                }
            }
            // Control buttons of the RDC motion spy
            3 -> {
                // The scope has to be a FlowRowScope, because weight(1.0f) on each button splits
                // the row evenly between the three.
                with(scope as FlowRowScope) {
                    val viewModel = primary as IzarSpyViewModel
                    val status = secondary as A2_2<*>
                    // The handler is remembered keyed on the view model, so it is reused across
                    // recompositions until the view model changes; the button is enabled only when
                    // the flag is true and the status is not STARTING.
                    Button(
                        onClick = remember(viewModel) { IzarSpyControlAction(viewModel, 0) },
                        modifier = Modifier.weight(1.0f),
                        enabled = flag && status.value as RunningStatus != RunningStatus.STARTING,
                        content = RdcMotionButtonContent(0, status),
                    )
                    // This button is enabled only while the status is RUNNING or STARTING, which
                    // is exactly when the first button's flag-independent condition excludes
                    // STARTING.
                    Button(
                        onClick = remember(viewModel) { IzarSpyControlAction(viewModel, 1) },
                        modifier = Modifier.weight(1.0f),
                        enabled = status.value as RunningStatus == RunningStatus.RUNNING || status.value as RunningStatus == RunningStatus.STARTING,
                        content = RdcMotionComposables.runningButtonContent,
                    )
                    // No enabled argument is passed here, so this button stays enabled in every
                    // status.
                    Button(
                        onClick = remember(viewModel) { IzarSpyControlAction(viewModel, 2) },
                        modifier = Modifier.weight(1.0f),
                        content = RdcMotionComposables.thirdButtonContent,
                    )
                }
            }
            4 -> {
                val viewModel = primary as ReviewAndSavePhotoViewModel
                val activity = secondary as ReviewAndSavePhotoActivity
                // The scope is cast to J1_2 and forwarded together with the flag, without being
                // read here.
                ReviewAndSavePhotoActivity.ReviewAndSavePhotoContent(viewModel, activity, flag, scope as J1_2)
            }
            // Actions of the schedule purpose section
            else -> {
                // Secondary is cast and read here and again in the condition below, so both reads
                // see the value held during this composition.
                val configurationStep = ((secondary as A2_2<*>).value as ConfigurationState).step
                // Actions are drawn when the step is WarnConfigurationMissing, when the flag is
                // true, or when the state has valid profiles. For example, with another step, a
                // false flag and no valid profiles, the branch returns early and draws nothing.
                if (!(configurationStep == ConfigurationStep.WarnConfigurationMissing || flag || (secondary.value as ConfigurationState).hasValidProfiles)) {
                    return
                }
                SchedulePurposeActions(flag, primary as SyviVikController)
            }
        }
    }
}
