/*
 * Compound view that shows a configuration status card: a coloured header, body text, a status
 * icon and three action buttons. The constructor inflates the layout into this view and keeps
 * references to the bound child views. Callers then set the text, header colour and icon, toggle
 * which buttons are visible, and attach click callbacks. The block keeps no state beyond those
 * views, so each call takes effect on the view at once and the latest call wins.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norvezo.reader.R
import com.norvezo.reader.databinding.GarsaRelConfigurationBlockBinding
import com.norvezo.reader.db.utils.ResourceUtils

class ConfigurationPurposeBlock : ConstraintLayout {
    private val provisioningHeader: TextView
    private val provisioningBody: TextView
    private val addMiuButton: Button
    private val replaceMeterButton: Button
    private val configureButton : Button
    private val statusIcon: ImageView

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with attachToRoot true, so its views become children of this
        // block. The result is cast to the concrete binding class to reach the named views.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.meter_detail_configuration_block, this, true) as GarsaRelConfigurationBlockBinding

        provisioningHeader = binding.provisioningHeader
        provisioningBody = binding.provisioningBody
        addMiuButton = binding.addMiuButton
        replaceMeterButton = binding.replaceMeterButton
        configureButton = binding.configureButton
        statusIcon = binding.statusIcon

        visibility = VISIBLE
    }

    /**
     * Each setter replaces any earlier click listener on its button. The callback's return value
     * is ignored.
     */
    fun setOnAddMiuListener(onClick: () -> Unit?) {
        addMiuButton.setOnClickListener { onClick() }
    }

    fun setOnReplaceMeterListener(onClick: () -> Unit?) {
        replaceMeterButton.setOnClickListener { onClick() }
    }

    fun setOnConfigureListener(onClick: () -> Unit?) {
        configureButton.setOnClickListener { onClick() }
    }

    fun setTitleText(text: String) {
        provisioningHeader.text = text
    }

    /**
     * colour is a colour resource ID, not a colour value, and it is resolved with a null theme.
     */
    fun setTextBackground(@ColorRes colour: Int) {
        val backgroundColour = resources.getColor(colour, null)
        provisioningHeader.setBackgroundColor(backgroundColour)
    }

    fun setStatusIcon(@DrawableRes image: Int) {
        statusIcon.setImageDrawable(ResourceUtils.getDrawable(image))
    }

    fun showAddMiuButton() {
        addMiuButton.visibility = VISIBLE
    }

    fun hideAddMiuButton() {
        addMiuButton.visibility = GONE
    }

    fun showReplaceMeterButton() {
        replaceMeterButton.visibility = VISIBLE
    }

    fun hideReplaceMeterButton() {
        replaceMeterButton.visibility = GONE
    }

    fun showConfigureButton() {
        configureButton.visibility = VISIBLE
    }

    fun hideConfigureButton() {
        configureButton.visibility = GONE
    }

    fun setBodyText(text: String) {
        provisioningBody.text = text
    }
}
