/*
 * Shows one turn-by-turn instruction: a maneuver icon, the distance to it, one or two lines of
 * banner text, and an optional sub row with its own icon and text. The panel is a shimmer layout,
 * so displayCalc and hideCalc switch a shimmer over it, and the show and hide methods fade the
 * whole panel or its primary views. Child views are looked up in onFinishInflate, and every update
 * uses safe calls, so updates made before that point change nothing. updateDistanceWith records
 * the leg step whose driving side the sub row uses later, so calling it first gives the sub icon
 * the right side.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleObserver
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.navigation.route.BannerText
import app.navigation.route.LegStep
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.norvezo.reader.driveby.ui.turnbyturn.DeviceLocaleUtils
import com.norvezo.reader.driveby.ui.turnbyturn.DistanceTimeFormatter
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.tbt.TripProgress

class NavigationInstructionPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ShimmerFrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    companion object

    /**
     * Holds the last step seen by updateDistanceWith. Only its driving side is read, in
     * updateSubManeuverImageAndText.
     */
    private var currentLegStep: LegStep? = null
    private var distanceText: TextView? = null
    private var primaryManeuverImage: NavigationManeuverImage? = null
    private var primaryInstructionText: TextView? = null
    private var secondaryInstructionText: TextView? = null
    private var subManeuverImage: NavigationManeuverImage? = null
    private var subInstructionText: TextView? = null
    private var subInstructionGroup: androidx.constraintlayout.widget.Group? = null

    /**
     * Used only to format the distance text, so a new formatter takes effect at the next distance
     * update.
     */
    var distanceFormatter: DistanceTimeFormatter = DistanceTimeFormatter(
        context,
        DeviceLocaleUtils.inferDeviceLanguage(context),
        DeviceLocaleUtils.getUnitTypeForDeviceLocale(context),
        5
    )
        set(value) {
            // Assigning an equal formatter leaves the current instance in place.
            if (value != field) {
                field = value
            }
        }

    init {
        inflate(context, 2131493146, this)
    }

    fun displayCalc() {
        showShimmer(true)
    }

    fun hideCalc() {
        hideShimmer()
    }

    fun hidePanel() {
        TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
        visibility = GONE
    }

    /**
     * Only the four primary views are hidden; the sub instruction group keeps its own visibility.
     */
    fun hidePanelContent() {
        primaryManeuverImage?.let {
            it.visibility = GONE
        }

        primaryInstructionText?.let {
            it.visibility = GONE
        }

        distanceText?.let {
            it.visibility = GONE
        }

        secondaryInstructionText?.let {
            it.visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        primaryManeuverImage = findViewById<NavigationManeuverImage>(2131297432)
        distanceText = findViewById<TextView>(2131297392)
        primaryInstructionText = findViewById<TextView>(2131297393)
        secondaryInstructionText = findViewById<TextView>(2131297394)
        subManeuverImage = findViewById<NavigationManeuverImage>(2131297397)
        subInstructionText = findViewById<TextView>(2131297398)
        subInstructionGroup = findViewById<Group>(2131297401)
        setBackgroundColor(ResourceUtils.getColor(2131099683))
        setShimmer(
            Shimmer.AlphaHighlightBuilder()
                .setBaseAlpha(1.0f)
                .setHighlightAlpha(0.2f)
                .setWidthRatio(0.38f)
                .build()
        )
    }

    fun showPanel() {
        TransitionManager.beginDelayedTransition(this, Fade(Fade.IN))
        visibility = VISIBLE
    }

    fun showPanelContent() {
        primaryManeuverImage?.let {
            it.visibility = VISIBLE
        }

        primaryInstructionText?.let {
            it.visibility = VISIBLE
        }

        distanceText?.let {
            it.visibility = VISIBLE
        }

        secondaryInstructionText?.let {
            it.visibility = VISIBLE
        }
    }

    fun updateDistanceWith(routeProgress: TripProgress, distance: Double) {
        distanceText?.text = distanceFormatter.formatDistance(distance)

        // remember the current step when it changes
        if (currentLegStep == null || currentLegStep != routeProgress.currentLegStep()) {
            currentLegStep = routeProgress.currentLegStep()
        }
    }

    fun updateMainTextInstructions(primaryBannerText: BannerText, secondaryBannerText: BannerText?) {
        // With no secondary banner, the primary text may wrap to two lines and the secondary view
        // is hidden. With a secondary banner, each text gets a single line.
        if (secondaryBannerText == null) {
            primaryInstructionText?.maxLines = 2
            secondaryInstructionText?.visibility = GONE
            primaryInstructionText?.text = primaryBannerText.text
        } else {
            primaryInstructionText?.maxLines = 1
            secondaryInstructionText?.visibility = VISIBLE
            primaryInstructionText?.text = primaryBannerText.text
            secondaryInstructionText?.text = secondaryBannerText.text
        }
    }

    fun updatePrimaryManeuverImage(maneuverViewType: String?, maneuverViewModifier: String?, roundaboutAngle: Double?, drivingSide: String?) {
        // A null driving side becomes an empty string, which NavigationManeuverImage ignores, so
        // the image keeps its previous side. The side is set before the type so that the mirroring
        // uses the new side.
        primaryManeuverImage?.drivingSide = drivingSide ?: ""
        primaryManeuverImage?.setManeuverTypeAndModifier(maneuverViewType ?: "", maneuverViewModifier ?: "")
        // The angle is applied after the type because the image drops angles unless its type is a
        // roundabout type. A null angle keeps the previous one.
        if (roundaboutAngle != null) {
            primaryManeuverImage?.roundaboutAngle = roundaboutAngle.toFloat()
        }
    }

    fun updateSubManeuverImageAndText(subBannerText: BannerText?) {
        // The sub row is hidden when there is no sub banner, when its text is empty, or when its
        // type is "lane" or "arrive".
        if (subBannerText == null || subBannerText.text.isEmpty() || subBannerText.type == "lane" || subBannerText.type == "arrive") {
            // hide the sub instruction text and image
            if (subInstructionGroup?.visibility == VISIBLE) {
                // Fades out only when the group is showing, so repeated empty banners start no
                // transition.
                TransitionManager.beginDelayedTransition(this, Fade(Fade.OUT))
                subInstructionGroup?.visibility = GONE
            }
            return
        }

        subManeuverImage?.apply {
            // The side comes from the step recorded by updateDistanceWith. Before any step is
            // recorded, it is empty and the image keeps its current side.
            drivingSide = currentLegStep?.drivingSide ?: ""
            setManeuverTypeAndModifier(subBannerText.type ?: "", subBannerText.modifier ?: "")
            // Degrees of zero or less leave the previous roundabout angle in place.
            if (subBannerText.degrees > 0) {
                roundaboutAngle = subBannerText.degrees.toFloat()
            }
        }

        subInstructionText?.text = subBannerText.text
        subInstructionGroup?.apply {
            // Fading in only from a hidden state stops a visible row from re-running the
            // transition on every text update.
            if (this.visibility != VISIBLE) {
                TransitionManager.beginDelayedTransition(this@NavigationInstructionPanel, Fade(Fade.IN))
                this.visibility = VISIBLE
            }
        }
    }
}
