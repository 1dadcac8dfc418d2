/*
 * Draws a maneuver icon using a renderer looked up in a ManeuverViewMap that every instance
 * shares. The lookup key is the (type, modifier) pair built in setManeuverTypeAndModifier. onDraw
 * hands the renderer both colors, the first measured size and the roundabout angle. It then
 * mirrors the view through scaleX for left turns and for roundabouts on the left-hand side. The
 * angle setter reads the current type and driving side, so the type and side must be set before
 * the angle.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.Pair

class NavigationManeuverImage : View {

    companion object {

        private val maneuverViews = ManeuverViewMap()
        private val leftTurnTypes = setOf("slight left", "left", "sharp left", "uturn")
        private val roundaboutTypes = setOf("rotary", "roundabout", "roundabout turn", "exit roundabout", "exit rotary")
        /**
         * Types in this set are keyed by their type alone, and their modifier is left out of the
         * key.
         */
        private val modifierlessTypes = setOf("off ramp", "fork", "roundabout", "roundabout turn", "exit roundabout", "rotary", "exit rotary")
    }

    private var maneuverKey = Pair("", "")
    private var maneuverType: String? = null
    private var maneuverModifier = ""

    private var primaryColor: Int = 0
    private var secondaryColor: Int = 0
    private var viewSize: PointF? = null

    /**
     * Any value other than "left" or "right", including an empty string, is ignored and the
     * current side is kept.
     */
    var drivingSide = "right"
        set(value) {
            if (value != "left" && value != "right") {
                return
            }
            field = value
            invalidate()
        }

    var roundaboutAngle: Float = 180.0f
        set(value) {
            // Angles are ignored unless the current type is a roundabout type, so a value set
            // before the type is lost.
            if (maneuverType !in roundaboutTypes) {
                return
            }

            // angle depends on driving side
            var newAngle = value
            // Example: on the left side, 30 becomes 330, which the clamp lowers to 310. On the
            // right side, 30 is raised to 50.
            if ("left" == drivingSide) {
                newAngle = 360.0.toFloat() - newAngle
            }
            if (newAngle < 50.0) {
                newAngle = 50.0.toFloat()
            } else if (newAngle > 310.0) {
                newAngle = 310.0.toFloat()
            }
            // skip invalidate if angle didn't change
            if (field != newAngle) {
                field = newAngle
                invalidate()
            }
        }

    fun setPrimaryColor(primaryColor: Int) {
        this.primaryColor = primaryColor
        invalidate()
    }

    fun setSecondaryColor(secondaryColor: Int) {
        this.secondaryColor = secondaryColor
        invalidate()
    }

    constructor(context: Context) : super(context)
    /**
     * Both colors start from the same color resource. The one-argument constructor leaves them at
     * 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        primaryColor = ContextCompat.getColor(getContext(), 2131100505)
        secondaryColor = ContextCompat.getColor(getContext(), 2131100505)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        primaryColor = ContextCompat.getColor(getContext(), 2131100505)
        secondaryColor = ContextCompat.getColor(getContext(), 2131100505)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A key with no renderer draws nothing, though the mirroring below still applies.
        maneuverViews[maneuverKey]?.updateManeuverView(canvas, primaryColor, secondaryColor, viewSize, roundaboutAngle)
        val isLeftTurn = maneuverModifier in leftTurnTypes
        var shouldMirror = if (maneuverType in roundaboutTypes) {
            // roundabouts are mirrored when driving on the left
            "left" == drivingSide
        } else {
            isLeftTurn
        }
        // Example: a non-roundabout "uturn" counts as a left turn and is mirrored on the right
        // side. On the left side this flip cancels the mirroring, so the shape is drawn as is.
        if ("left" == drivingSide && "uturn" == maneuverModifier) {
            // a u-turn on the left side of the road is flipped the other way
            shouldMirror = !shouldMirror
        }

        scaleX = if (shouldMirror) -1f else 1f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the first measurement is kept; later layout passes with a new size do not change
        // it.
        viewSize = viewSize ?: PointF(this.measuredWidth.toFloat(), this.measuredHeight.toFloat())
    }

    fun setManeuverTypeAndModifier(maneuverType: String, maneuverModifier: String) {
        this.maneuverType = maneuverType
        this.maneuverModifier = maneuverModifier
        if (maneuverType in modifierlessTypes) {
            maneuverKey = Pair(maneuverType, "")
            invalidate()
            return
        }

        var tempType = maneuverType

        // Example: ("turn", "left") becomes ("", "left"), and ("arrive", "right") stays as is. Any
        // type with an empty modifier keeps its type, so ("depart", "") is looked up as given.
        if (maneuverType != "arrive" && maneuverModifier.isNotEmpty()) {
            tempType = ""
        }
        maneuverKey = Pair(tempType, maneuverModifier)
        invalidate()
    }
}
