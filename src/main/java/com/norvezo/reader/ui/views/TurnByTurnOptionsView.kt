/*
 * Builds a settings panel of sliders and drop-down lists for turn-by-turn map lines and off-route
 * direction matching, and seeds every control from TBTConfig.INSTANCE during construction. The
 * meter-icon opacity slider is always configured. Every other control is shown, ranged, seeded and
 * wired only when Route reports that dev settings are enabled; otherwise it is GONE and left
 * untouched. Each change handler turns a slider's progress or a spinner's position into a
 * MapInstructionSetting or DirectionsSetting. It wraps that in a TurnByTurnIntention and hands it
 * to the single listener set through registerUserActionListener, so events before registration go
 * nowhere.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import bindings.bindSpinnerSEntries
import colours.LineColour
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.databinding.TxtRuntimeOptionsBinding
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnIntention
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnListener
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig
import com.norvezo.reader.driveby.ui.turnbyturn.config.TBTConfig
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import settings.DirectionsSetting
import settings.MapInstructionSetting

class TurnByTurnOptionsView : LinearLayout {
    companion object {
        val log: Logger = LoggerFactory.getLogger(TurnByTurnOptionsView::class.java)
    }

    /**
     * These are assigned inside constructViaInflation before the debug check, so they hold their
     * spinners even when those spinners are hidden.
     */
    private lateinit var backgroundLineColourSpinner: Spinner
    private lateinit var trackingLineColourSpinner: Spinner
    private lateinit var trackingLineTypeSpinner: Spinner

    /**
     * This stays null until registerUserActionListener is called; every handler calls it with ?.,
     * so changes made before then are silently dropped.
     */
    private var userActionListener: TurnByTurnListener? = null

    /**
     * Both constructors run the same inflation and setup, so a view built in code and one built
     * from XML behave alike.
     */
    constructor(context: Context) : super(context) {
        constructViaInflation(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        constructViaInflation(context)
    }

    // region Initialization
    private fun constructViaInflation(context: Context) {
        // With attachToRoot set to true, the inflated layout's children are added directly under
        // this LinearLayout.
        val viewRoot = DataBindingUtil.inflate<TxtRuntimeOptionsBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.txt_runtime_options, this, true)

        val instructionsConfig = TBTConfig.INSTANCE.mapInstructionsConfig
        val directionsConfig = TBTConfig.INSTANCE.directionsConfig

        // The labels are enum names in declaration order, so a spinner position equals the enum
        // ordinal; the visibility handlers depend on that match.
        val mapVisibilityOptions = MapInstructionConfig.RouteLineVisibility.values().map { it.toString() }
        // Each pair holds a LineColour and its label. Only the labels are shown, and the same
        // array is handed to the colour handlers, so a spinner position indexes straight back into
        // it.
        val colourOptions = MapInstructionConfig.preselectedColourOptions.toTypedArray()
        val colourLabels = colourOptions.map { it.second }.toTypedArray()

        // Developer settings are only shown when the route enables them
        val isDebugModeEnabled = Route.getInstance().showTbtDevSettings()
        // GONE, unlike INVISIBLE, also removes the hidden sections from layout.
        val guiVisibility = if (isDebugModeEnabled) VISIBLE else GONE
        viewRoot.backgroundLineSection.visibility = guiVisibility
        viewRoot.trackingLineSection.visibility = guiVisibility
        viewRoot.directionsSection.visibility = guiVisibility

        // Opacity
        with(viewRoot.meterIconOpacity) {
            max = 100
            // The stored opacity is a fraction scaled to 0..100 and truncated, so 0.357 becomes
            // 35.7 and then 35.
            progress = (instructionsConfig.meterIconOpacity * 100f).toInt()
            // Unlike the sliders below, this one is wired whatever the debug flag says.
            setOnSeekBarChangeListener(SeekBarChangeAdapter { seekBar -> onMeterIconOpacityChanged(seekBar = seekBar) })
        }
        with(viewRoot.backgroundOpacity) {
            visibility = guiVisibility
            viewRoot.backgroundOpacityTitle.visibility = guiVisibility
            if(isDebugModeEnabled) {
                max = 100
                progress = (instructionsConfig.backgroundLineConfiguration.lineOpacity * 100f).toInt()
                setOnSeekBarChangeListener(SeekBarChangeAdapter { seekBar -> onBackgroundLineOpacityChanged(seekBar = seekBar) })
            }
        }
        with(viewRoot.trackingLineOpacity) {
            visibility = guiVisibility
            viewRoot.trackingLineOpacityTitle.visibility = guiVisibility
            if(isDebugModeEnabled) {
                max = 100
                progress = (instructionsConfig.trackingLineConfiguration.lineOpacity * 100f).toInt()
                setOnSeekBarChangeListener(SeekBarChangeAdapter { seekBar -> onTrackingLineOpacityChanged(seekBar = seekBar) })
            }
        }

        // Distancing
        with(viewRoot.trackingLineDistance) {
            visibility = guiVisibility
            viewRoot.trackingLineDistanceTitle.visibility = guiVisibility
            if(isDebugModeEnabled) {
                // This slider works in whole meters with no scaling, so its range is 0 to the
                // configured maxLineMeters.
                max = instructionsConfig.trackingLineConfiguration.maxLineMeters
                progress = instructionsConfig.trackingLineConfiguration.lineDistance
                setOnSeekBarChangeListener(SeekBarChangeAdapter { seekBar -> onTrackingLineDistanceChanged(seekBar = seekBar) })
            }
        }

        // Directions matching
        with(viewRoot.offRouteWaitDistance) {
            visibility = guiVisibility
            viewRoot.offRouteLinearDistanceTitle.visibility = guiVisibility
            if(isDebugModeEnabled) {
                max = 100
                // Progress is the raw configured integer, clamped by the slider to 0..100.
                progress = directionsConfig.offRouteWaitLinearDistance
                setOnSeekBarChangeListener(SeekBarChangeAdapter { seekBar -> onOffRouteLinearDistanceChanged(seekBar = seekBar) })
            }
        }
        with(viewRoot.offRouteNewStepDistance) {
            visibility = guiVisibility
            viewRoot.offRouteNewStepDistanceTitle.visibility = guiVisibility
            if(isDebugModeEnabled) {
                max = 100
                progress = directionsConfig.offRouteNewStepMaxDistance
                setOnSeekBarChangeListener(SeekBarChangeAdapter { seekBar -> onOffRouteNewStepDistanceChanged(seekBar = seekBar) })
            }
        }
        with(viewRoot.offRouteMatchMaxBearing) {
            visibility = guiVisibility
            viewRoot.offRouteMatchMaxBearingTitle.visibility = guiVisibility
            if(isDebugModeEnabled) {
                // Bearing differences get a wider range, 0..120, than the 0..100 distance sliders.
                max = 120
                progress = directionsConfig.offRouteNewStepMaxBearingDiff
                setOnSeekBarChangeListener(SeekBarChangeAdapter { seekBar -> onOffRouteNewStepMaxBearingChanged(seekBar = seekBar) })
            }
        }

        // Options
        with(viewRoot.backgroundLineOptions) {
                visibility = guiVisibility
                viewRoot.backgroundLineOptionsTitle.visibility = guiVisibility
                if(isDebugModeEnabled) {
                    bindSpinnerSEntries(mapVisibilityOptions.toTypedArray())
                    // The stored lineVisibility integer is used directly as the spinner position,
                    // which matches the RouteLineVisibility ordinal.
                    setSelection(instructionsConfig.backgroundLineConfiguration.lineVisibility)
                    // No event is skipped here, so any selection event, including one for the
                    // initially set position, reaches the handler.
                    onItemSelectedListener = ItemSelectedAdapter { position: Int ->
                        onBackgroundLineVisibilitySelected(position = position)
                    }
                }
        }
        with(viewRoot.backgroundLineColorOptions) {
            backgroundLineColourSpinner = this
            visibility = guiVisibility
            viewRoot.backgroundLineColourOptionsTitle.visibility = guiVisibility
            if (isDebugModeEnabled) {
                bindSpinnerSEntries(colourLabels)
                // indexOfFirst returns -1 when the configured colour is not among the preselected
                // options.
                val configuredIndex = colourOptions.indexOfFirst { it.first == instructionsConfig.backgroundLineConfiguration.lineColour }
                // A missing colour falls back to showing the first option instead of passing -1 to
                // setSelection.
                setSelection(configuredIndex.coerceAtLeast(0))
                // The first layout reports the shown position. For a fallback selection that event is not a user choice.
                var skipFallbackEvent = configuredIndex < 0
                onItemSelectedListener = ItemSelectedAdapter { position: Int ->
                    val isFallbackEvent = skipFallbackEvent && position == 0
                    skipFallbackEvent = false
                    if (!isFallbackEvent) onBackgroundLineColourSelected(colourOptions, position = position)
                }
            }
        }

        with(viewRoot.trackingLineOptions) {
            visibility = guiVisibility
            viewRoot.trackingLineDisplayTitle.visibility = guiVisibility
            if (isDebugModeEnabled) {
                bindSpinnerSEntries(mapVisibilityOptions.toTypedArray())
                setSelection(instructionsConfig.trackingLineConfiguration.lineVisibility)
                onItemSelectedListener = ItemSelectedAdapter { position: Int ->
                    onTrackingLineVisibilitySelected(position = position)
                }
            }
        }
        with(viewRoot.trackingLineColorOptions) {
            trackingLineColourSpinner = this
            visibility = guiVisibility
            viewRoot.trackingLineColourOptionsTitle.visibility = guiVisibility
            if (isDebugModeEnabled) {
                bindSpinnerSEntries(colourLabels)
                val configuredIndex = colourOptions.indexOfFirst { it.first == instructionsConfig.trackingLineConfiguration.lineColour }
                setSelection(configuredIndex.coerceAtLeast(0))
                // This uses the same fallback guard as the background colour spinner, with its own
                // flag.
                var skipFallbackEvent = configuredIndex < 0
                onItemSelectedListener = ItemSelectedAdapter { position: Int ->
                    val isFallbackEvent = skipFallbackEvent && position == 0
                    skipFallbackEvent = false
                    if (!isFallbackEvent) onTrackingLineColourSelected(colourOptions, position = position)
                }
            }
        }
        with(viewRoot.trackingLineTypeOptions) {
            trackingLineTypeSpinner = this
            visibility = guiVisibility
            viewRoot.trackingLineTypeTitle.visibility = guiVisibility
            if (isDebugModeEnabled) {
                // TrackingLineCalcType names are listed in declaration order, so a position equals
                // the ordinal used by onTrackingLineCalcSelected.
                val mapTypeOptions = MapInstructionConfig.TrackingLineCalcType.values().map { it.toString() }
                bindSpinnerSEntries(mapTypeOptions.toTypedArray())
                // The stored lineType integer is used directly as the spinner position.
                setSelection(instructionsConfig.trackingLineConfiguration.lineType)
                onItemSelectedListener = ItemSelectedAdapter { position: Int ->
                    onTrackingLineCalcSelected(position = position)
                }
            }
        }
    }
    // endregion

    fun registerUserActionListener(listener: TurnByTurnListener) {
        // Only one listener is kept; registering again replaces the previous one.
        this.userActionListener = listener
    }


    // region View Listeners
    private fun onMeterIconOpacityChanged(seekBar: SeekBar) {
        // The fraction is progress over max, so 35 on a 0..100 slider gives 0.35, the inverse of
        // the scaling done during setup apart from truncation.
        val fraction = seekBar.progress.toFloat() / seekBar.max
        val userIntention = TurnByTurnIntention.SettingIntention.OpacityIntention(MapInstructionSetting.forMeterIconOpacity(fraction))
        userActionListener?.onTurnByTurnIntention(userIntention)
    }
    /**
     * The two line-opacity handlers wrap their setting in SelectionIntention, while the meter icon
     * handler uses OpacityIntention.
     */
    private fun onBackgroundLineOpacityChanged(seekBar: SeekBar) {
        val fraction = seekBar.progress.toFloat() / seekBar.max
        val userIntention = TurnByTurnIntention.SettingIntention.SelectionIntention(MapInstructionSetting.forBackgroundLineOpacity(fraction))
        userActionListener?.onTurnByTurnIntention(userIntention)
    }
    private fun onTrackingLineOpacityChanged(seekBar: SeekBar) {
        val fraction = seekBar.progress.toFloat() / seekBar.max
        val userIntention = TurnByTurnIntention.SettingIntention.SelectionIntention(MapInstructionSetting.forTrackingLineOpacity(fraction))
        userActionListener?.onTurnByTurnIntention(userIntention)
    }


    private fun onTrackingLineDistanceChanged(seekBar: SeekBar) {
        // Progress is passed on as meters unchanged, within 0..maxLineMeters.
        val distanceMeters = seekBar.progress
        val userIntention = TurnByTurnIntention.SettingIntention.SelectionIntention(MapInstructionSetting.forTrackingLineDistance(distanceMeters))
        userActionListener?.onTurnByTurnIntention(userIntention)
    }
    private fun onOffRouteLinearDistanceChanged(seekBar: SeekBar) {
        val distanceMeters = seekBar.progress
        // The directions handlers send DirectionsSetting values wrapped in DistanceIntention, with
        // the raw slider progress as the value.
        val userIntention = TurnByTurnIntention.SettingIntention.DistanceIntention(DirectionsSetting.forOffRouteLinearDistance(distanceMeters))
        userActionListener?.onTurnByTurnIntention(userIntention)
    }
    private fun onOffRouteNewStepDistanceChanged(seekBar: SeekBar) {
        val distanceMeters = seekBar.progress
        val userIntention = TurnByTurnIntention.SettingIntention.DistanceIntention(DirectionsSetting.forOffRouteNewStepMaxDistance(distanceMeters))
        userActionListener?.onTurnByTurnIntention(userIntention)
    }
    private fun onOffRouteNewStepMaxBearingChanged(seekBar: SeekBar) {
        // Progress here lies in 0..120 and is sent as the maximum bearing difference.
        val distanceMeters = seekBar.progress
        val userIntention = TurnByTurnIntention.SettingIntention.DistanceIntention(DirectionsSetting.forOffRouteNewStepMaxBearing(distanceMeters))
        userActionListener?.onTurnByTurnIntention(userIntention)
    }


    private fun onBackgroundLineVisibilitySelected(position: Int) {
        // getOrNull ignores positions outside the enum. When a value is found, its ordinal equals
        // the position, so that number is what gets sent.
        MapInstructionConfig.RouteLineVisibility.values().let { lineVisibility ->
            lineVisibility.getOrNull(position)?.let { selectedVisibility ->
                val userIntention = TurnByTurnIntention.SettingIntention.SelectionIntention(MapInstructionSetting.forBackgroundLineVisibility(selectedVisibility.ordinal))
                userActionListener?.onTurnByTurnIntention(userIntention)
            }
        }
    }
    private fun onBackgroundLineColourSelected(colourOptions: Array<Pair<LineColour, String>>, position: Int) {
        // The position indexes the same array that supplied the labels; out-of-range positions
        // send nothing.
        colourOptions.getOrNull(position)?.let { option ->
            val userIntention = TurnByTurnIntention.SettingIntention.SelectionIntention(MapInstructionSetting.forBackgroundLineColour(option.first))
            userActionListener?.onTurnByTurnIntention(userIntention)
        }
    }


    private fun onTrackingLineVisibilitySelected(position: Int) {
        // This mirrors the background handler but builds the tracking-line visibility setting.
        MapInstructionConfig.RouteLineVisibility.values().let { lineVisibility ->
            lineVisibility.getOrNull(position)?.let { selectedVisibility ->
                val userIntention = TurnByTurnIntention.SettingIntention.SelectionIntention(MapInstructionSetting.forTrackingLineVisibility(selectedVisibility.ordinal))
                userActionListener?.onTurnByTurnIntention(userIntention)
            }
        }
    }
    private fun onTrackingLineColourSelected(colourOptions: Array<Pair<LineColour, String>>, position: Int) {
        // The LineColour half of the pair is sent; the label is used only for display.
        colourOptions.getOrNull(position)?.let { option ->
            val userIntention = TurnByTurnIntention.SettingIntention.SelectionIntention(MapInstructionSetting.forTrackingLineColour(option.first))
            userActionListener?.onTurnByTurnIntention(userIntention)
        }
    }


    private fun onTrackingLineCalcSelected(position: Int) {
        // Out-of-range positions are ignored; otherwise the ordinal of the chosen calculation type
        // is sent as the tracking-line calculation setting.
        MapInstructionConfig.TrackingLineCalcType.values().let { lineCalculations ->
            lineCalculations.getOrNull(position)?.let { selectedCalcType ->
                val userIntention = TurnByTurnIntention.SettingIntention.SelectionIntention(MapInstructionSetting.forTrackingLineCalc(selectedCalcType.ordinal))
                userActionListener?.onTurnByTurnIntention(userIntention)
            }
        }
    }
    // endregion
}
