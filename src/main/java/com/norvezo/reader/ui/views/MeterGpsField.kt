/*
 * Shows a location as two text fields, latitude and longitude, and forwards map-launcher clicks to
 * a listener that is set from outside. Assigning assetFormMeterGps fills the fields from that
 * object's location. setSelectedLocation fills the fields and also passes the location back to
 * that object, which keeps the two in step.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.norvezo.common.ui.adapter.AssetGpsField
import com.norvezo.reader.R
import com.norvezo.reader.databinding.MeterGpsFieldBinding
import java.math.BigDecimal
import java.math.RoundingMode

class MeterGpsField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val latitudeField: EditText?
    private val longitudeField: EditText?

    var mapLaunchListener: View.OnClickListener? = null
    var assetFormMeterGps: AssetGpsField? = null
        set(value) {
            setLocation(value?.internalData)
            field = value
        }

    /**
     * Each coordinate is rounded to five decimals with HALF_DOWN, so 12.3456789 shows as
     * "12.34568". A null location or coordinate clears the field to empty text.
     */
    private fun setLocation(value: Location?) {
        longitudeField?.setText(
            value?.longitude?.let { BigDecimal(it).setScale(5, RoundingMode.HALF_DOWN).toPlainString() } ?: ""
        )
        latitudeField?.setText(
            value?.latitude?.let { BigDecimal(it).setScale(5, RoundingMode.HALF_DOWN).toPlainString() } ?: ""
        )
    }

    fun setSelectedLocation(location: Location) {
        this.setLocation(location)
        assetFormMeterGps?.updateValue(location)
    }

    init {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<MeterGpsFieldBinding>(inflater, R.layout.meter_gps_field, this, true)
        latitudeField = binding.latitude
        longitudeField = binding.longitude
        // The listener is read at click time, so it may be set after construction. While it is
        // null, a click does nothing.
        binding.mapLauncher.setOnClickListener {
            mapLaunchListener?.onClick(it)
        }
    }
}
