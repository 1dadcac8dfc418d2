/*
 * Acts as a two-argument function whose behaviour is fixed by the `index` given at construction.
 * For index 1 it treats the arguments as a semantics scope and a dropdown id and returns whatever
 * `addSemanticsKeyValue` returns. For every other index it picks one composable body, then casts
 * the first argument to `Composer` and the second to `Int` and runs that body. It then returns
 * `Unit`. The bodies render sample UI with fixed data and remembered state: icons, labels, a
 * dialog flow, a register section, a progress-tracking screen, a wireless reading button, an alert
 * and a switch. A caller must pass the argument types its index expects, because every cast here
 * throws on a mismatched or null argument.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.domain.LatLon
import com.norvezo.domain.MapSettings
import com.norvezo.syvivik.composable.EncryptionKeyWarning
import com.norvezo.syvivik.composable.MaxAttemptsSkipDialog
import com.norvezo.syvivik.composable.ProgressTrackingCallbacks
import com.norvezo.syvivik.composable.ProgressTrackingRenderer
import com.norvezo.syvivik.composable.RegisterSection
import com.norvezo.syvivik.composable.WirelessReadingButton
import com.norvezo.syvivik.composable.WirelessReadingButtonCallbacks
import com.norvezo.syvivik.composable.WirelessReadingButtonState
import com.norvezo.syvivik.domain.validation.VisualSummary
import com.norvezo.ui.alert.Alerter
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.PrimaryActionSwitchComposables
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import mapres.R as MapR
import org.joda.time.DateTime
import progressres.R as ProgressR
import readingmodel.ProgressTrackingInfo
import readingmodel.RegisterValidationResult
import se.warting.signaturecore.Event
import sharedres.R

/**
 * Routes each invocation to one of several composable bodies selected by [index].
 * Index 1 is not composable: it tags a grouped-select dropdown option with the
 * MIU type semantics key.
 */
class ComposableLambdaDispatcher(private val index: Int) : (Any?, Any?) -> Any? {
    /**
     * The result depends only on `index`. Index 1 yields the semantics call's return value. Every
     * other index builds the `content` lambda anew on each call, runs it against the supplied
     * composer and yields `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This check comes before the `when`, so index 1 never reaches the `Composer` cast below.
        // Here `p1` must be a `SemanticsScope` and `p2` a `String`, or the casts throw.
        if (index == 1) {
            val scope = p1 as SemanticsScope
            val dropdownId = p2 as String
            // The dropdown id becomes the value stored under the option key. It is passed through
            // unchanged.
            return scope.addSemanticsKeyValue(SemanticsKeys.GarraLinMiuTypeOption, dropdownId)
        }
        // There is no branch for 1 because that index has already returned. Any index not listed,
        // such as -1 or 29, falls through to the `else` body and shows the info icon.
        val content: @Composable () -> Unit =
            when (index) {
                0 ->
                    @Composable
                    {
                        // The vector icon is wrapped in a remembered painter, so the painter
                        // object is kept across recompositions at this position. "Back" is the
                        // text read by accessibility services.
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.ArrowBack),
                            contentDescription = "Back"
                        )
                    }
                2 ->
                    @Composable
                    {
                        // The warning receives a state that starts at true. Because it is
                        // remembered, any change the warning makes to it survives recomposition.
                        EncryptionKeyWarning(
                            remember {
                                mutableStateOf(true)
                            }
                        )
                    }
                3 ->
                    @Composable
                    {
                        // The 1 dp green border is drawn around a column that fills all the space
                        // it is given.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .border(BorderStroke(1.dp, Color.Green))
                        ) {
                            // The dialog flag starts false, so only the button shows at first.
                            // Pressing the button sets the flag, and that recomposes this block
                            // with the dialog included.
                            val showDialog =
                                remember {
                                    mutableStateOf(false)
                                }
                            Buttons.BlockTextButtonPrimary(
                                text = "Show Dialog",
                                action = {
                                    showDialog.value = true
                                }
                            )
                            // The comment text is remembered separately from the dialog flag, so
                            // an edit outlives closing the dialog.
                            val comment =
                                remember {
                                    mutableStateOf("Existing Comment")
                                }
                            // The dialog is composed only while the flag is true. The first and
                            // third callbacks both clear the flag, and the second writes the
                            // edited text back. For example, if the user enters "abc",
                            // `comment.value` becomes "abc", and the next time the dialog opens it
                            // starts from "abc" rather than "Existing Comment".
                            if (showDialog.value) {
                                MaxAttemptsSkipDialog(
                                    comment.value,
                                    {
                                        showDialog.value = false
                                    },
                                    {
                                        comment.value = it
                                    },
                                    {
                                        showDialog.value = false
                                    }
                                )
                            }
                        }
                    }
                4 ->
                    @Composable
                    {
                        // The label is drawn in the theme's `onPrimary` colour. The `onTextLayout`
                        // callback ignores layout results.
                        PrimitiveLabels.LabelMedium(
                            stringResource(R.string.set_special_instruction),
                            MaterialTheme.colorScheme.onPrimary,
                            onTextLayout = {}
                        )
                    }
                5 ->
                    @Composable
                    {
                        // This label has the same colour and empty layout callback as the previous
                        // one, but shows the safeguard notice string.
                        PrimitiveLabels.LabelMedium(
                            stringResource(R.string.set_safeguard_notice),
                            MaterialTheme.colorScheme.onPrimary,
                            onTextLayout = {}
                        )
                    }
                6 ->
                    @Composable
                    {
                        // The callbacks object is default-constructed and not remembered, so a new
                        // one is created on every recomposition.
                        val callbacks = ProgressTrackingCallbacks()
                        // `details` is also not remembered, so `DateTime.now()` runs on each
                        // recomposition. Its two timestamps, now and now plus two days, move
                        // forward each time this body recomposes.
                        val details =
                            ProgressTrackingInfo(
                                1,
                                1,
                                "Serial12345",
                                DateTime.now(),
                                DateTime.now().plusDays(2),
                                "Generic Purpose",
                                "ABC123",
                                LatLon(
                                    latitude = 72.565_4,
                                    longitude = -0.581
                                ),
                                "En Route",
                                """Property Address1
Property Address2""",
                                "654654654",
                                "65665464654",
                                "Meter comment",
                                """
    sdf sodifj osidf saodf aosidf asoid HERE faosidjf oasidjBEFORE THE  LINE BREAK ??? fpoaisjdfo ijasdofi jasodijf aosidjf oasidj foaisjd
                            """.trimIndent(),
                                "E91 W822",
                                "01 Jul - 31st Jul",
                                "Extra Information of the rather long kind that goes on forever" +
                                    " and ever",
                                "Request comment"
                            )
                        // Unlike `details`, the map settings live in remembered state. The same
                        // `MapSettings("test")` instance persists across recompositions and can be
                        // replaced through the state.
                        val mapSettings =
                            remember {
                                mutableStateOf(MapSettings("test"))
                            }
                        // The screen receives the fixed details, the default callbacks, the
                        // remembered map settings and an empty final callback. The positional
                        // arguments must match the renderer's parameter order.
                        ProgressTrackingRenderer.RenderProgressTrackingScreen(
                            1,
                            details,
                            callbacks,
                            false,
                            mapSettings,
                            {}
                        )
                    }
                7 ->
                    @Composable
                    {
                        // The text comes from the progress module's resources (`ProgressR`), not
                        // from the shared `R`.
                        val text = stringResource(ProgressR.string.outside_appt_time)

                        // `debugSemantics` is applied with an empty properties block, so no extra
                        // semantic properties are added here.
                        Text(
                            text = text,
                            modifier = Modifier.debugSemantics(properties = {})
                        )
                    }
                8 ->
                    @Composable
                    {
                        // This is a plain text title resolved from the shared string resources.
                        Text(text = stringResource(R.string.title_meter_detail))
                    }
                9 ->
                    @Composable
                    {
                        // This body draws the same back arrow as index 0, but the painter is held
                        // in a local value before it is handed to `Icon`.
                        val painter = rememberVectorPainter(Icons.Default.ArrowBack)

                        Icon(
                            painter = painter,
                            contentDescription = "Back"
                        )
                    }
                10 ->
                    @Composable
                    {
                        // This uses the `ImageVector` overload directly, so no painter is
                        // remembered here. "menu" is the accessibility description.
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = "menu"
                        )
                    }
                11 ->
                    @Composable
                    {
                        // The column is capped at 400 dp high and scrolls vertically, so register
                        // content taller than 400 dp is reached by scrolling instead of being cut
                        // off.
                        Column(
                            modifier =
                                Modifier
                                    .height(400.dp)
                                    .fillMaxWidth()
                                    .verticalScroll(rememberScrollState())
                        ) {
                            // The reading starts as the text "48.176" and is held in remembered
                            // state, so edits made through the register section persist across
                            // recomposition.
                            val readingValue =
                                remember {
                                    mutableStateOf("48.176")
                                }
                            val resolution =
                                remember {
                                    mutableStateOf("")
                                }
                            // `getInstance()` uses the default locale, so the decimal separator
                            // follows the device settings. For example, it is a comma in locales
                            // that write 48,176.
                            val decimalSymbols = DecimalFormatSymbols.getInstance()
                            // The validation result pairs `VisualSummary.RedHigh` with the two
                            // numbers 20.0 and 8.0. It is rebuilt on each recomposition.
                            val visualValidation =
                                RegisterValidationResult(
                                    VisualSummary.RedHigh,
                                    20.0,
                                    8.0
                                )

                            // The instructions are an immutable list of key–title pairs. The third
                            // title is long enough to wrap across several lines.
                            val normalInstructions =
                                persistentListOf(
                                    "Key1" to "Title1",
                                    "Key2" to "Title2",
                                    "Key3" to
                                        "Long values that may result in line breaks are supported so this" +
                                        " should be completely visible otherwise someone on the field" +
                                        " might encounter an issue. This is so they can insert arbitrary" +
                                        " instructions or data etc on a register by register basis"
                                )
                            // The error and warning messages both start empty and are remembered,
                            // so the register section can set them and have them persist.
                            val errorMessage =
                                remember {
                                    mutableStateOf("")
                                }
                            val warningMessage =
                                remember {
                                    mutableStateOf("")
                                }

                            // Arguments are passed by position, including the unit "kL", the
                            // register name, the instruction list and a trailing null. Their order
                            // must match `RegisterSection`'s parameter order.
                            RegisterSection(
                                readingValue,
                                resolution,
                                true,
                                "kL",
                                decimalSymbols,
                                visualValidation,
                                true,
                                1,
                                "Register Name",
                                normalInstructions,
                                false,
                                false,
                                errorMessage,
                                warningMessage,
                                {},
                                null
                            )
                        }
                    }
                12 ->
                    @Composable
                    {
                        // The box fills all available space, and the button is placed at the box's
                        // default top-start alignment.
                        Box(modifier = Modifier.fillMaxSize()) {
                            // The button callbacks are default-constructed and recreated on each
                            // recomposition.
                            val wirelessReadingButtonCallbacks = WirelessReadingButtonCallbacks()

                            // The button state starts at `NoPointToPointInDriveBy` and is
                            // remembered, so a state change made by the button persists across
                            // recompositions.
                            val buttonState =
                                remember {
                                    mutableStateOf(WirelessReadingButtonState.NoPointToPointInDriveBy)
                                }

                            WirelessReadingButton(
                                wirelessReadingButtonCallbacks,
                                buttonState
                            )
                        }
                    }
                13 ->
                    @Composable
                    {
                        // The alert shows a fixed title and message with a dark grey background
                        // colour and white foreground and progress-stroke colours. Its dismiss
                        // action does nothing.
                        Alerter(
                            "Reload Route",
                            "Please reload route",
                            Color.DarkGray,
                            Color.White,
                            progressStrokeColor = Color.White,
                            dismissAction = {}
                        )
                    }
                14 ->
                    @Composable
                    {
                    }
                15 ->
                    @Composable
                    {
                    }
                16 ->
                    @Composable
                    {
                        // The minimum width is applied before the padding, so the 50 dp minimum
                        // includes the 12 dp on each side. That leaves at least 50 − 24 = 26 dp
                        // for the icon, the 4 dp gap and the text.
                        Row(
                            modifier =
                                Modifier
                                    .widthIn(min = 50.dp)
                                    .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The compass vector is loaded from the map resources and scaled to 16
                            // dp. It is tinted with the theme's primary colour.
                            Icon(
                                painter =
                                    rememberVectorPainter(
                                        ImageVector.vectorResource(id = MapR.drawable.map_compas_icon)
                                    ),
                                contentDescription = "compass",
                                modifier = Modifier.size(16.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )

                            // Uppercasing with `Locale.ROOT` keeps the result independent of the
                            // device locale. For example, a Turkish locale would otherwise map "i"
                            // to a dotted capital İ.
                            Text(
                                text =
                                    stringResource(R.string.re_center).uppercase(
                                        Locale.ROOT
                                    ),
                                fontSize = 12.sp
                            )
                        }
                    }
                17 ->
                    @Composable
                    {
                    }
                18 ->
                    @Composable
                    {
                        // This body shows a clear (X) icon, with "Clear" read by accessibility
                        // services.
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Clear),
                            contentDescription = "Clear"
                        )
                    }
                19 ->
                    @Composable
                    {
                    }
                20 ->
                    @Composable
                    {
                        // This body draws the same clear icon with the same description as index
                        // 18.
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Clear),
                            contentDescription = "Clear"
                        )
                    }
                21 ->
                    @Composable
                    {
                    }
                22 ->
                    @Composable
                    {
                    }
                23 ->
                    @Composable
                    {
                        // The edit icon fills whatever size its parent allows instead of using the
                        // default icon size.
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = "Edit",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                24 ->
                    @Composable
                    {
                        // The row has 8 dp padding on all four sides, applied before
                        // `fillMaxWidth`. The padding therefore sits inside the full width.
                        Row(
                            modifier =
                                Modifier
                                    .padding(
                                        start = 8.dp,
                                        top = 8.dp,
                                        end = 8.dp,
                                        bottom = 8.dp
                                    )
                                    .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            buildList {
                                for (i in 0 until 20) {
                                    add(
                                        Event(
                                            DateTime.now().millis,
                                            3,
                                            3.0f,
                                            3.0f
                                        )
                                    )
                                }
                            }
                        }
                    }
                25 ->
                    @Composable
                    {
                        CircleShape
                    }
                26 ->
                    @Composable
                    {
                        // The column fills the space and centres its content both vertically and
                        // horizontally.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The switch state starts unchecked. The change callback writes the
                            // new value straight back, so the switch follows every toggle.
                            val checked =
                                remember {
                                    mutableStateOf(false)
                                }

                            // The switch receives a label, the callback, the shared state and
                            // `true` as its final positional argument.
                            PrimaryActionSwitchComposables.PrimaryActionSwitch(
                                "Test Switch",
                                {
                                    checked.value = it
                                },
                                checked,
                                true
                            )
                        }
                    }
                27 ->
                    @Composable
                    {
                        // The auto-mirrored arrow flips direction in right-to-left layouts. With a
                        // null description, accessibility services treat the icon as decorative.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                28 ->
                    @Composable
                    {
                        // This decorative location icon uses the theme's `onPrimary` tint, like
                        // the arrow above.
                        Icon(
                            imageVector = Icons.Filled.LocationOn,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                else ->
                    @Composable
                    {
                        // Any index without its own branch, including negative ones, ends up here
                        // and shows a decorative info icon.
                        Icon(
                            imageVector = Icons.Filled.Info,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
            }
        // A composable lambda is compiled to a function of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
        // Every index other than 1 returns `Unit` once its body has been run.
        return Unit
    }
}
