/*
 * Builds a panel of sliders, spinners and a switch for tuning turn-by-turn map drawing, camera
 * recentring and off-route matching while the app runs. Each constructor inflates the data-bound
 * layout into this LinearLayout. It then reads the current values from TBTConfig.INSTANCE once, to
 * set each control's range and starting position, and attaches a handler to the control. When a
 * control changes, its handler turns the new position into a MapInstructionMessage or
 * DirectionsConfigMessage, wraps it in a TbtState.Message2 variant and passes it to
 * userActionListener; the view never writes the config itself. Most controls are shown and wired
 * only when showTbtDevSettings() is true at construction, while the meter icon opacity slider is
 * always wired and the auto-recentre switch follows its own camera flag.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import app.binding.SpinnerAdapters
import colours.Colour
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.databinding.TxtRuntimeOptionsBinding
import com.norvezo.reader.driveby.ui.turnbyturn.NavigationPresenterContract
import com.norvezo.reader.driveby.ui.turnbyturn.TbtState
import com.norvezo.reader.driveby.ui.turnbyturn.config.DirectionsConfig
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig.RouteLineVisibility
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig.TrackingLineCalcType
import com.norvezo.reader.driveby.ui.turnbyturn.config.TBTConfig
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.DirectionsConfigMessage
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TbtOptionsView : LinearLayout {
    /**
     * Receives every settings message. Handlers call it with ?., so a change made while it is null
     * is dropped and is not replayed once a listener is set.
     */
    var userActionListener: NavigationPresenterContract? = null
    /**
     * The three spinner fields are assigned in both constructors outside the developer-settings
     * checks. Kotlin requires each non-null val to be set on every constructor path, even when the
     * control stays GONE and is never bound.
     */
    private val backgroundLineColourSpinner: Spinner
    private val trackingLineColourSpinner: Spinner
    private val trackingLineTypeSpinner: Spinner

    companion object {
        val log: Logger = LoggerFactory.getLogger(TbtOptionsView::class.java)
    }

    /**
     * Used when the view is built in code. The two-argument constructor below repeats this setup
     * step for step, so any change here must be made there too, or views built from code and from
     * XML will differ.
     */
    constructor(context: Context) : super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true adds the inflated layout as a child of this
        // LinearLayout. The binding is only a local, so after construction only the three spinner
        // fields still reach the controls.
        val selectionOptions: TxtRuntimeOptionsBinding = DataBindingUtil.inflate(inflater, R.layout.txt_runtime_options, this, true)

        // Both configs are read only here. Later config changes do not move the controls, which
        // show the values from construction time until the view is rebuilt.
        val mapInstructionsConfig: MapInstructionConfig = TBTConfig.INSTANCE.mapInstructionsConfig
        val directionsConfig: DirectionsConfig = TBTConfig.INSTANCE.directionsConfig
        // Labels come from values() in declaration order, so a spinner position equals the enum
        // ordinal. setSelection below takes the stored index directly, and the handlers map the
        // position back through values(); this only holds while both sides use this same order.
        val backgroundLineOptions: List<String> = RouteLineVisibility.values().map { it.toString() }
        // colourOptions is built from this array by index, so spinner position i shows
        // preselectedLineColours[i].second, and the colour handlers read .first at that same i.
        val preselectedLineColours: Array<Pair<Colour, String>> = MapInstructionConfig.preselectedColourOptions.toTypedArray()
        val colourOptions: Array<String> = Array<String>(preselectedLineColours.size) { preselectedLineColours[it].second }
        // Read once. Changing this setting later has no effect on a view that is already built.
        val showDeveloperSettings: Boolean = Route.getInstance().showTbtDevSettings()

        // GONE, not INVISIBLE, is used, so hidden rows are removed from layout and take no space
        // when developer settings are off.
        val settingsVisibility: Int = if (showDeveloperSettings) View.VISIBLE else View.GONE
        selectionOptions.backgroundLineSection.visibility = settingsVisibility
        selectionOptions.trackingLineSection.visibility = settingsVisibility
        selectionOptions.directionsSection.visibility = settingsVisibility
        selectionOptions.mapCameraSection.visibility = settingsVisibility

        // This slider is wired whatever the developer flag says. The stored opacity is scaled to
        // whole percent and truncated by toInt, so 0.456 shows as 45, and
        // onMeterIconOpacityChanged later divides by max to send 0.45.
        selectionOptions.meterIconOpacity.max = 100
        selectionOptions.meterIconOpacity.progress = (mapInstructionsConfig.meterIconOpacity.toFloat() * 100).toInt()
        selectionOptions.meterIconOpacity.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onMeterIconOpacityChanged))

        // The switch and its title follow canChangeAutoRecentre, not the developer flag. When they
        // are hidden, the switch also gets no checked state and no listener.
        val toggleRecentreVisibility: Int = if (mapInstructionsConfig.mapCameraConfiguration.canChangeAutoRecentre) View.VISIBLE else View.GONE
        selectionOptions.autoRecentreToggle.visibility  = toggleRecentreVisibility
        selectionOptions.autoRecentreToggleTitle.visibility = toggleRecentreVisibility
        if (toggleRecentreVisibility == View.VISIBLE) {
            // setChecked runs before the listener is attached, so the stored state is not echoed
            // back as a change.
            selectionOptions.autoRecentreToggle.setChecked(mapInstructionsConfig.mapCameraConfiguration.autoCenteringEnabled)
            selectionOptions.autoRecentreToggle.setOnCheckedChangeListener { _, autoReCentreEnabled: Boolean -> onAutoRecentreEnabledChanged(autoReCentreEnabled) }
        }

        selectionOptions.backgroundOpacity.visibility = settingsVisibility
        selectionOptions.backgroundOpacityTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.backgroundOpacity.max = 100
            // The same percent scaling as the meter icon applies, so a lineOpacity of 0.6 shows as
            // 60. onBackgroundLineOpacityChanged divides the progress by this max.
            selectionOptions.backgroundOpacity.progress = (mapInstructionsConfig.backgroundLineConfiguration.lineOpacity * 100f).toInt()
            selectionOptions.backgroundOpacity.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onBackgroundLineOpacityChanged))
        }
        selectionOptions.trackingLineOpacity.visibility = settingsVisibility
        selectionOptions.trackingLineOpacityTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.trackingLineOpacity.max = 100
            selectionOptions.trackingLineOpacity.progress = (mapInstructionsConfig.trackingLineConfiguration.lineOpacity * 100f).toInt()
            selectionOptions.trackingLineOpacity.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onTrackingLineOpacityChanged))
        }
        selectionOptions.trackingLineDistance.visibility = settingsVisibility
        selectionOptions.trackingLineDistanceTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            // The range comes from config rather than a constant, so progress is in metres up to
            // maxLineMeters. A stored lineDistance above that is clamped to max by the SeekBar.
            selectionOptions.trackingLineDistance.max = mapInstructionsConfig.trackingLineConfiguration.maxLineMeters
            selectionOptions.trackingLineDistance.progress = mapInstructionsConfig.trackingLineConfiguration.lineDistance
            selectionOptions.trackingLineDistance.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onTrackingLineDistanceChanged))
        }
        selectionOptions.offRouteWaitDistance.visibility = settingsVisibility
        selectionOptions.offRouteLinearDistanceTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            // The off-route wait distance uses a fixed range of 0 to 100, and its handler sends
            // the raw progress with no scaling.
            selectionOptions.offRouteWaitDistance.max = 100
            selectionOptions.offRouteWaitDistance.progress = directionsConfig.offRouteWaitLinearDistance
            selectionOptions.offRouteWaitDistance.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onOffRouteLinearDistanceChanged))
        }
        selectionOptions.offRouteNewStepDistance.visibility = settingsVisibility
        selectionOptions.offRouteNewStepDistanceTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.offRouteNewStepDistance.max = 100
            selectionOptions.offRouteNewStepDistance.progress = directionsConfig.offRouteNewStepMaxDistance
            selectionOptions.offRouteNewStepDistance.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onOffRouteNewStepDistanceChanged))
        }
        selectionOptions.offRouteMatchMaxBearing.visibility = settingsVisibility
        selectionOptions.offRouteMatchMaxBearingTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            // The bearing difference limit ranges from 0 to 120, and the progress value is sent
            // unchanged.
            selectionOptions.offRouteMatchMaxBearing.max = 120
            selectionOptions.offRouteMatchMaxBearing.progress = directionsConfig.offRouteNewStepMaxBearingDiff
            selectionOptions.offRouteMatchMaxBearing.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onOffRouteNewStepMaxBearingChanged))
        }
        selectionOptions.backgroundLineOptions.visibility = settingsVisibility
        selectionOptions.backgroundLineOptionsTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            SpinnerAdapters.bindSpinnerSEntries(selectionOptions.backgroundLineOptions, backgroundLineOptions.toTypedArray())
            // lineVisibility is stored as an index into RouteLineVisibility.values(). As the
            // bindColourSelection doc notes, the spinner reports its shown position at first
            // layout, so this stored value is sent back once through the handler.
            selectionOptions.backgroundLineOptions.setSelection(mapInstructionsConfig.backgroundLineConfiguration.lineVisibility)
            selectionOptions.backgroundLineOptions.setOnItemSelectedListener(ItemSelectedListener(this::onBackgroundLineVisibilitySelected))
        }
        backgroundLineColourSpinner = selectionOptions.backgroundLineColorOptions
        backgroundLineColourSpinner.visibility = settingsVisibility
        selectionOptions.backgroundLineColourOptionsTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            SpinnerAdapters.bindSpinnerSEntries(backgroundLineColourSpinner, colourOptions)
            // a colour that is not among the preselected options falls back to the first entry
            // The listener resolves the position through the same array the labels came from.
            // Reordering or filtering one without the other would send the wrong colour.
            bindColourSelection(backgroundLineColourSpinner, preselectedLineColours.indexOfFirst { prc: Pair<Colour, String> -> prc.first == mapInstructionsConfig.backgroundLineConfiguration.lineColour }) { onBackgroundLineColourSelected(preselectedLineColours, it) }
        }
        selectionOptions.trackingLineOptions.visibility = settingsVisibility
        selectionOptions.trackingLineDisplayTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            // The tracking line reuses the RouteLineVisibility labels built for the background
            // line. Both spinners therefore share the same position-to-ordinal mapping.
            SpinnerAdapters.bindSpinnerSEntries(selectionOptions.trackingLineOptions, backgroundLineOptions.toTypedArray())
            selectionOptions.trackingLineOptions.setSelection(mapInstructionsConfig.trackingLineConfiguration.lineVisibility)
            selectionOptions.trackingLineOptions.setOnItemSelectedListener(ItemSelectedListener(this::onTrackingLineVisibilitySelected))
        }
        trackingLineColourSpinner = selectionOptions.trackingLineColorOptions
        trackingLineColourSpinner.visibility = settingsVisibility
        selectionOptions.trackingLineColourOptionsTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            SpinnerAdapters.bindSpinnerSEntries(trackingLineColourSpinner, colourOptions)
            // a colour that is not among the preselected options falls back to the first entry
            bindColourSelection(trackingLineColourSpinner, preselectedLineColours.indexOfFirst { prc: Pair<Colour, String> -> prc.first == mapInstructionsConfig.trackingLineConfiguration.lineColour }) { onTrackingLineColourSelected(preselectedLineColours, it) }
        }
        trackingLineTypeSpinner = selectionOptions.trackingLineTypeOptions
        trackingLineTypeSpinner.visibility = settingsVisibility
        selectionOptions.trackingLineTypeTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            // Positions match TrackingLineCalcType ordinals, and the stored lineType is read as an
            // index into this same list.
            SpinnerAdapters.bindSpinnerSEntries(trackingLineTypeSpinner, TrackingLineCalcType.values().map { it.toString() }.toTypedArray())
            trackingLineTypeSpinner.setSelection(mapInstructionsConfig.trackingLineConfiguration.lineType)
            trackingLineTypeSpinner.setOnItemSelectedListener(ItemSelectedListener(this::onTrackingLineCalcSelected))
        }
        selectionOptions.autoRecentreSpeed.visibility = settingsVisibility
        selectionOptions.autoRecentreSpeedTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            // The minimum recentre speed in km/h ranges from 0 to 50 and is sent as is.
            selectionOptions.autoRecentreSpeed.max = 50
            selectionOptions.autoRecentreSpeed.progress = mapInstructionsConfig.mapCameraConfiguration.speedInKph
            selectionOptions.autoRecentreSpeed.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onAutoRecentreMinSpeedChanged))
        }
        selectionOptions.autoRecentreMinDurationMillis.visibility = settingsVisibility
        selectionOptions.autoRecentreMinDurationMillisTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            // max is assigned before progress because the SeekBar clamps progress to its current
            // range. If the order were swapped, a stored 8000 ms would be clamped to the default
            // max of 100 and show as 100.
            selectionOptions.autoRecentreMinDurationMillis.max = 16000
            selectionOptions.autoRecentreMinDurationMillis.progress = mapInstructionsConfig.mapCameraConfiguration.minDurationMillis
            selectionOptions.autoRecentreMinDurationMillis.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onAutoRecentreMinDurationChanged))
        }
        selectionOptions.autoRecentreMinFinalDisplacementMeters.visibility = settingsVisibility
        selectionOptions.autoRecentreMinFinalDisplacementMetersTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            // The minimum final displacement ranges from 0 to 200 metres, and its raw progress is
            // sent.
            selectionOptions.autoRecentreMinFinalDisplacementMeters.max = 200
            selectionOptions.autoRecentreMinFinalDisplacementMeters.progress = mapInstructionsConfig.mapCameraConfiguration.minFinalDisplacementMeters
            selectionOptions.autoRecentreMinFinalDisplacementMeters.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onAutoRecentreMinDisplacementChanged))
        }
    }

    /**
     * Used when the view is inflated from XML. attrs goes only to super, and no custom attributes
     * are read.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val selectionOptions: TxtRuntimeOptionsBinding = DataBindingUtil.inflate(inflater, R.layout.txt_runtime_options, this, true)

        val mapInstructionsConfig: MapInstructionConfig = TBTConfig.INSTANCE.mapInstructionsConfig
        val directionsConfig: DirectionsConfig = TBTConfig.INSTANCE.directionsConfig
        val backgroundLineOptions: List<String> = RouteLineVisibility.values().map { it.toString() }
        val preselectedLineColours: Array<Pair<Colour, String>> = MapInstructionConfig.preselectedColourOptions.toTypedArray()
        val colourOptions: Array<String> = Array<String>(preselectedLineColours.size) { preselectedLineColours[it].second }
        // The flag and the config are read again here, independently of the other constructor, so
        // each view reflects the values at the moment it was created.
        val showDeveloperSettings: Boolean = Route.getInstance().showTbtDevSettings()

        val settingsVisibility: Int = if (showDeveloperSettings) View.VISIBLE else View.GONE
        selectionOptions.backgroundLineSection.visibility = settingsVisibility
        selectionOptions.trackingLineSection.visibility = settingsVisibility
        selectionOptions.directionsSection.visibility = settingsVisibility
        selectionOptions.mapCameraSection.visibility = settingsVisibility

        selectionOptions.meterIconOpacity.max = 100
        selectionOptions.meterIconOpacity.progress = (mapInstructionsConfig.meterIconOpacity.toFloat() * 100).toInt()
        selectionOptions.meterIconOpacity.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onMeterIconOpacityChanged))

        val toggleRecentreVisibility: Int = if (mapInstructionsConfig.mapCameraConfiguration.canChangeAutoRecentre) View.VISIBLE else View.GONE
        selectionOptions.autoRecentreToggle.visibility  = toggleRecentreVisibility
        selectionOptions.autoRecentreToggleTitle.visibility = toggleRecentreVisibility
        if (toggleRecentreVisibility == View.VISIBLE) {
            selectionOptions.autoRecentreToggle.setChecked(mapInstructionsConfig.mapCameraConfiguration.autoCenteringEnabled)
            selectionOptions.autoRecentreToggle.setOnCheckedChangeListener { _, autoReCentreEnabled: Boolean -> onAutoRecentreEnabledChanged(autoReCentreEnabled) }
        }

        selectionOptions.backgroundOpacity.visibility = settingsVisibility
        selectionOptions.backgroundOpacityTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.backgroundOpacity.max = 100
            selectionOptions.backgroundOpacity.progress = (mapInstructionsConfig.backgroundLineConfiguration.lineOpacity * 100f).toInt()
            selectionOptions.backgroundOpacity.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onBackgroundLineOpacityChanged))
        }
        selectionOptions.trackingLineOpacity.visibility = settingsVisibility
        selectionOptions.trackingLineOpacityTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.trackingLineOpacity.max = 100
            selectionOptions.trackingLineOpacity.progress = (mapInstructionsConfig.trackingLineConfiguration.lineOpacity * 100f).toInt()
            selectionOptions.trackingLineOpacity.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onTrackingLineOpacityChanged))
        }
        selectionOptions.trackingLineDistance.visibility = settingsVisibility
        selectionOptions.trackingLineDistanceTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.trackingLineDistance.max = mapInstructionsConfig.trackingLineConfiguration.maxLineMeters
            selectionOptions.trackingLineDistance.progress = mapInstructionsConfig.trackingLineConfiguration.lineDistance
            selectionOptions.trackingLineDistance.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onTrackingLineDistanceChanged))
        }
        selectionOptions.offRouteWaitDistance.visibility = settingsVisibility
        selectionOptions.offRouteLinearDistanceTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.offRouteWaitDistance.max = 100
            selectionOptions.offRouteWaitDistance.progress = directionsConfig.offRouteWaitLinearDistance
            selectionOptions.offRouteWaitDistance.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onOffRouteLinearDistanceChanged))
        }
        selectionOptions.offRouteNewStepDistance.visibility = settingsVisibility
        selectionOptions.offRouteNewStepDistanceTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.offRouteNewStepDistance.max = 100
            selectionOptions.offRouteNewStepDistance.progress = directionsConfig.offRouteNewStepMaxDistance
            selectionOptions.offRouteNewStepDistance.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onOffRouteNewStepDistanceChanged))
        }
        selectionOptions.offRouteMatchMaxBearing.visibility = settingsVisibility
        selectionOptions.offRouteMatchMaxBearingTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.offRouteMatchMaxBearing.max = 120
            selectionOptions.offRouteMatchMaxBearing.progress = directionsConfig.offRouteNewStepMaxBearingDiff
            selectionOptions.offRouteMatchMaxBearing.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onOffRouteNewStepMaxBearingChanged))
        }
        selectionOptions.backgroundLineOptions.visibility = settingsVisibility
        selectionOptions.backgroundLineOptionsTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            SpinnerAdapters.bindSpinnerSEntries(selectionOptions.backgroundLineOptions, backgroundLineOptions.toTypedArray())
            selectionOptions.backgroundLineOptions.setSelection(mapInstructionsConfig.backgroundLineConfiguration.lineVisibility)
            selectionOptions.backgroundLineOptions.setOnItemSelectedListener(ItemSelectedListener(this::onBackgroundLineVisibilitySelected))
        }
        backgroundLineColourSpinner = selectionOptions.backgroundLineColorOptions
        backgroundLineColourSpinner.visibility = settingsVisibility
        selectionOptions.backgroundLineColourOptionsTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            // The colour spinners are the only spinners whose selection and listener go through
            // bindColourSelection, which is what keeps a fallback position from being sent.
            SpinnerAdapters.bindSpinnerSEntries(backgroundLineColourSpinner, colourOptions)
            // a colour that is not among the preselected options falls back to the first entry
            bindColourSelection(backgroundLineColourSpinner, preselectedLineColours.indexOfFirst { prc: Pair<Colour, String> -> prc.first == mapInstructionsConfig.backgroundLineConfiguration.lineColour }) { onBackgroundLineColourSelected(preselectedLineColours, it) }
        }
        selectionOptions.trackingLineOptions.visibility = settingsVisibility
        selectionOptions.trackingLineDisplayTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            SpinnerAdapters.bindSpinnerSEntries(selectionOptions.trackingLineOptions, backgroundLineOptions.toTypedArray())
            selectionOptions.trackingLineOptions.setSelection(mapInstructionsConfig.trackingLineConfiguration.lineVisibility)
            selectionOptions.trackingLineOptions.setOnItemSelectedListener(ItemSelectedListener(this::onTrackingLineVisibilitySelected))
        }
        trackingLineColourSpinner = selectionOptions.trackingLineColorOptions
        trackingLineColourSpinner.visibility = settingsVisibility
        selectionOptions.trackingLineColourOptionsTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            SpinnerAdapters.bindSpinnerSEntries(trackingLineColourSpinner, colourOptions)
            // a colour that is not among the preselected options falls back to the first entry
            bindColourSelection(trackingLineColourSpinner, preselectedLineColours.indexOfFirst { prc: Pair<Colour, String> -> prc.first == mapInstructionsConfig.trackingLineConfiguration.lineColour }) { onTrackingLineColourSelected(preselectedLineColours, it) }
        }
        trackingLineTypeSpinner = selectionOptions.trackingLineTypeOptions
        trackingLineTypeSpinner.visibility = settingsVisibility
        selectionOptions.trackingLineTypeTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            SpinnerAdapters.bindSpinnerSEntries(trackingLineTypeSpinner, TrackingLineCalcType.values().map { it.toString() }.toTypedArray())
            trackingLineTypeSpinner.setSelection(mapInstructionsConfig.trackingLineConfiguration.lineType)
            trackingLineTypeSpinner.setOnItemSelectedListener(ItemSelectedListener(this::onTrackingLineCalcSelected))
        }
        selectionOptions.autoRecentreSpeed.visibility = settingsVisibility
        selectionOptions.autoRecentreSpeedTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.autoRecentreSpeed.max = 50
            selectionOptions.autoRecentreSpeed.progress = mapInstructionsConfig.mapCameraConfiguration.speedInKph
            selectionOptions.autoRecentreSpeed.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onAutoRecentreMinSpeedChanged))
        }
        selectionOptions.autoRecentreMinDurationMillis.visibility = settingsVisibility
        selectionOptions.autoRecentreMinDurationMillisTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.autoRecentreMinDurationMillis.max = 16000
            selectionOptions.autoRecentreMinDurationMillis.progress = mapInstructionsConfig.mapCameraConfiguration.minDurationMillis
            selectionOptions.autoRecentreMinDurationMillis.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onAutoRecentreMinDurationChanged))
        }
        selectionOptions.autoRecentreMinFinalDisplacementMeters.visibility = settingsVisibility
        selectionOptions.autoRecentreMinFinalDisplacementMetersTitle.visibility = settingsVisibility
        if (showDeveloperSettings) {
            selectionOptions.autoRecentreMinFinalDisplacementMeters.max = 200
            selectionOptions.autoRecentreMinFinalDisplacementMeters.progress = mapInstructionsConfig.mapCameraConfiguration.minFinalDisplacementMeters
            selectionOptions.autoRecentreMinFinalDisplacementMeters.setOnSeekBarChangeListener(SeekBarChangeAdapter(this::onAutoRecentreMinDisplacementChanged))
        }
    }

    /**
     * Shows the configured colour's position, or the first one when [configuredIndex] is -1, and
     * sends later selections to [onSelected]. The first layout reports the shown position; for a
     * fallback selection that event is not a user choice and is not sent.
     */
    private fun bindColourSelection(spinner: Spinner, configuredIndex: Int, onSelected: (Int) -> Unit) {
        // indexOfFirst returns -1 when the stored colour is not in the list, and coerceAtLeast
        // maps only that case to 0. For example, -1 shows position 0, while 3 shows position 3.
        spinner.setSelection(configuredIndex.coerceAtLeast(0))
        // This flag is captured by the listener lambda and shared across its calls. It is true
        // only when the fallback was applied, so at most one event can ever be held back.
        var skipFallbackEvent = configuredIndex < 0
        spinner.setOnItemSelectedListener(ItemSelectedListener { selectedIndex: Int ->
            val isFallbackEvent = skipFallbackEvent && selectedIndex == 0
            // The flag is cleared on the first event whatever its position. For example, if the
            // stored colour is missing, the flag starts true; the first layout reports 0 and is
            // suppressed; the user then picks 2, which is sent; a later pick of 0 is also sent.
            skipFallbackEvent = false
            // When the configured index was found, say 3, the flag starts false, so the layout's
            // report of 3 goes through and re-sends the stored colour once.
            if (!isFallbackEvent) onSelected(selectedIndex)
        })
    }

    /**
     * Has the same effect as assigning userActionListener directly, and replaces any earlier
     * listener.
     */
    fun registerUserActionListener(listener: NavigationPresenterContract) {
        this.userActionListener = listener
    }

    /**
     * getOrNull drops any position outside TrackingLineCalcType.values(). When the lookup
     * succeeds, the ordinal sent equals selectedIndex.
     */
    private fun onTrackingLineCalcSelected(selectedIndex: Int) {
        val selectedTypeOption: TrackingLineCalcType? = TrackingLineCalcType.values().getOrNull(selectedIndex)
        if (selectedTypeOption != null) {
            val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forTrackingLineCalc(selectedTypeOption.ordinal)
            // This setting is wrapped as CancelMessage, like most map instruction settings. The
            // direction settings use TimedMessage, and the meter icon and auto-recentre settings
            // use AlertMessage, so changing a wrapper changes which TbtState.Message2 branch the
            // presenter receives.
            userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
        }
    }

    /**
     * Only reachable when the switch was wired, that is, when canChangeAutoRecentre was true at
     * construction.
     */
    private fun onAutoRecentreEnabledChanged(autoReCentreEnabled: Boolean) {
        val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forCameraAutoRecenteringEnabled(autoReCentreEnabled)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.AlertMessage(selectedOptionMessage.message))
    }

    private fun onBackgroundLineVisibilitySelected(selectedIndex: Int) {
        // This does the same bounds-checked lookup as onTrackingLineCalcSelected, but against
        // RouteLineVisibility.
        val selectedVisibilityOption: RouteLineVisibility? = RouteLineVisibility.values().getOrNull(selectedIndex)
        if (selectedVisibilityOption != null) {
            val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forBackgroundLineVisibility(selectedVisibilityOption.ordinal)
            userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
        }
    }

    /**
     * colourOptions is the preselected array captured at construction, the same one the labels
     * came from. The message carries the Colour's value, not the label or the position.
     */
    private fun onBackgroundLineColourSelected(colourOptions: Array<Pair<Colour, String>>, selectedIndex: Int) {
        val selectedColourOption: Pair<Colour, String>? = colourOptions.getOrNull(selectedIndex)
        if (selectedColourOption != null) {
            val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forBackgroundLineColour(selectedColourOption.first.value)
            userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
        }
    }

    private fun onTrackingLineVisibilitySelected(selectedIndex: Int) {
        // This shares the RouteLineVisibility lookup with the background line and differs only in
        // the message factory it calls.
        val selectedVisibilityOption: RouteLineVisibility? = RouteLineVisibility.values().getOrNull(selectedIndex)
        if (selectedVisibilityOption != null) {
            val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forTrackingLineVisibility(selectedVisibilityOption.ordinal)
            userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
        }
    }

    private fun onTrackingLineColourSelected(colourOptions: Array<Pair<Colour, String>>, selectedIndex: Int) {
        // This does the same position-to-Colour lookup as onBackgroundLineColourSelected, and an
        // out-of-range position sends nothing.
        val selectedColourOption: Pair<Colour, String>? = colourOptions.getOrNull(selectedIndex)
        if (selectedColourOption != null) {
            val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forTrackingLineColour(selectedColourOption.first.value)
            userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
        }
    }

    private fun onTrackingLineDistanceChanged(seekBar: SeekBar) {
        // Metres are sent raw. The value is bounded by the maxLineMeters that was read when the
        // slider was built.
        val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forTrackingLineDistance(seekBar.progress)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
    }

    private fun onBackgroundLineOpacityChanged(seekBar: SeekBar) {
        // Dividing by max rather than by 100 keeps the scale in 0 to 1 if the range ever changes,
        // so progress 25 of 100 gives 0.25. max is set to 100 before this listener is attached, so
        // it is not zero here.
        val opacityScale: Float = seekBar.progress.toFloat() / seekBar.max
        val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forBackgroundLineOpacity(opacityScale)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
    }

    private fun onTrackingLineOpacityChanged(seekBar: SeekBar) {
        // This uses the same progress-over-max scaling as the background line, so progress 80
        // sends 0.8.
        val opacityScale: Float = seekBar.progress.toFloat() / seekBar.max
        val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forTrackingLineOpacity(opacityScale)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
    }

    private fun onOffRouteLinearDistanceChanged(seekBar: SeekBar) {
        // Like the other DirectionsConfigMessage settings, this is sent as a TimedMessage,
        // carrying raw progress from 0 to 100.
        val selectedOptionMessage: DirectionsConfigMessage = DirectionsConfigMessage.forOffRouteLinearDistance(seekBar.progress)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.TimedMessage(selectedOptionMessage.message))
    }

    private fun onOffRouteNewStepDistanceChanged(seekBar: SeekBar) {
        // This sends raw progress from 0 to 100 as the new-step maximum distance, also wrapped as
        // a TimedMessage.
        val selectedOptionMessage: DirectionsConfigMessage = DirectionsConfigMessage.forOffRouteNewStepMaxDistance(seekBar.progress)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.TimedMessage(selectedOptionMessage.message))
    }

    private fun onOffRouteNewStepMaxBearingChanged(seekBar: SeekBar) {
        // This sends raw progress from 0 to 120 as the maximum bearing difference.
        val selectedOptionMessage: DirectionsConfigMessage = DirectionsConfigMessage.forOffRouteNewStepMaxBearing(seekBar.progress)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.TimedMessage(selectedOptionMessage.message))
    }

    private fun onAutoRecentreMinSpeedChanged(seekBar: SeekBar) {
        // This sends raw progress from 0 to 50 as the minimum speed in km/h.
        val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forAutoRecentreMinSpeed(seekBar.progress)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
    }

    private fun onAutoRecentreMinDurationChanged(seekBar: SeekBar) {
        // This sends raw progress from 0 to 16000 as the minimum duration in milliseconds.
        val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forAutoRecenteringMinDuration(seekBar.progress)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
    }

    private fun onAutoRecentreMinDisplacementChanged(seekBar: SeekBar) {
        // This sends raw progress from 0 to 200 as the minimum final displacement in metres.
        val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forAutoRecenteringMinDisplacement(seekBar.progress)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.CancelMessage(selectedOptionMessage.message))
    }

    private fun onMeterIconOpacityChanged(seekBar: SeekBar) {
        // This is the one slider handler that runs without developer settings, and it is sent as
        // an AlertMessage. Progress 70 of 100 gives a scale of 0.7.
        val opacityScale: Float = seekBar.progress.toFloat() / seekBar.max
        val selectedOptionMessage: MapInstructionMessage = MapInstructionMessage.forMeterIconOpacity(opacityScale)
        userActionListener?.onTurnByTurnIntention(TbtState.Message2.AlertMessage(selectedOptionMessage.message))
    }
}

/** Spinner listener that hands on only the selected position; "nothing selected" is ignored. */
private fun ItemSelectedListener(onSelected: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
    // Only the position is forwarded, and parent, view and id are ignored, so every handler must
    // look its value up by position in the same array the labels came from.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)
    // When the selection is cleared, for example by an emptied adapter, nothing is sent to the
    // handler.
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
