/*
 * Vertical section with a clickable title that animates between a title-only collapsed height and
 * its full measured height. A tap anywhere on the view toggles it through collapse or expand. Each
 * of these builds an ExpandCollapseAnimation over layoutParams with the shared quartic ease and a
 * 350 ms duration. The collapsed flag drives the icon, the title style and the visibility of
 * collapsedText; its starting value is read from the startsCollapsed attribute at construction.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.norvezo.reader.R
import kotlin.math.roundToInt

class ExpandableView : LinearLayout {
    private val titleView: TextView
    private val iconView: ImageView
    private val collapsedTextView: TextView
    var collapsedText : String = ""
        set(value) {
            field = value
            collapsedTextView.text = value;
        }
    private var collapsed : Boolean
    var easeInOutQuart : Interpolator = PathInterpolatorCompat.create(0.77f, 0f, 0.175f, 1f)
    companion object {
        val expandCollapseDuration : Long = 350
    }

    /**
     * Measures only the title at the parent's width with unbounded height. It needs the view to
     * have a parent, because parent is cast to View.
     */
    private val collapsedHeight :  Int
        get() {
            val parent = parent as View
            val width = parent.width
            val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

            titleView.measure(widthSpec, heightSpec)
            return titleView.measuredHeight
        }

    /**
     * Re-measures the whole view at the parent's width with no height limit, giving the height it
     * would take fully expanded. This also overwrites measuredHeight.
     */
    private val expandedHeight :  Int
        get() {
            val parent = parent as View
            val width = parent.width
            val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measure(widthSpec, heightSpec)
            return measuredHeight
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.expandable_view, this, true)

        titleView = findViewById(R.id.expandable_view_title)
        iconView = findViewById(R.id.expandable_view_icon)
        collapsedTextView = findViewById(R.id.expandable_view_collapsed_text)
        collapsed = false

        if (attrs != null) {
            val styleable = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandableView, 0, 0)

            val titleId = styleable.getResourceId(R.styleable.ExpandableView_evTitle, 0)
            if (titleId != 0) {
                setTitle(getResources().getText(titleId).toString())
            }
            collapsed = styleable.getBoolean(R.styleable.ExpandableView_startsCollapsed, false)

            styleable.recycle();
        }

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val margin = (32 * context.resources.displayMetrics.density).roundToInt()
        params.marginStart = margin;

        updateTitleStyleAndIcon()
        setOnClickListener {
            if (collapsed) {
                expand()
            } else {
                collapse()
            }
        }
    }

    /**
     * Starting collapsed is applied here rather than in the constructor because collapsedHeight
     * needs the parent. The height is set directly, without animating.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (collapsed) {
            layoutParams.height = collapsedHeight
        }
    }

    private fun setTitle(value: String) {
        titleView.text = value
    }

    /**
     * Collapsed shows the plus pill, the teal title and collapsedText. Expanded shows the minus
     * pill and the dark title, and makes collapsedText INVISIBLE so it still keeps its space.
     */
    fun updateTitleStyleAndIcon() {
        iconView.setImageDrawable(ResourcesCompat.getDrawable(resources,
            if (collapsed) R.drawable.no_icon_plus_pill else R.drawable.no_icon_minus_pill, null))
        titleView.setTextAppearance(if (collapsed) R.style.teal_title_39sp else R.style.dark_title_39sp)
        val v = if (collapsed) View.VISIBLE else View.INVISIBLE
        collapsedTextView.visibility = v;
    }


    /**
     * collapsed is flipped inside the lambda passed to ExpandCollapseAnimation rather than before
     * animating, unlike in expand.
     */
    fun collapse() {
        val fromHeight = this.measuredHeight;
        val toHeight = collapsedHeight
        // The third argument is the signed change in height; for example, going from 400 to 120 px
        // gives -280.
        val anim: Animation =  ExpandCollapseAnimation(layoutParams, fromHeight, toHeight - fromHeight, this) {
            collapsed = true
            updateTitleStyleAndIcon()
        }
        anim.interpolator = easeInOutQuart
        anim.duration = expandCollapseDuration
        anim.fillAfter = true
        startAnimation(anim)
    }

    /**
     * collapsed is cleared before animating, so a tap mid-animation calls collapse. The start
     * height is recomputed as collapsedHeight instead of being read from the view.
     */
    fun expand() {
        collapsed = false
        val fromHeight = collapsedHeight
        val toHeight = expandedHeight;
        val anim: Animation = ExpandCollapseAnimation(layoutParams, fromHeight, toHeight - fromHeight, this) { }
        anim.interpolator = easeInOutQuart
        anim.duration = expandCollapseDuration
        anim.fillAfter = true
        startAnimation(anim)
    }

}
