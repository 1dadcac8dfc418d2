package com.norvezo.reader.driveby.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

// Callback that runs whenever the info window layout is resized. This is used to capture the heights
// which are generated for each one of the subcomponents when this is inflated.
class InfoWindowLayoutChangeListener(private val fragment: MapBoxFragment) : View.OnLayoutChangeListener {
    /**
     * Runs on every layout pass, so the heights follow the latest content.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Nothing is reported while the binding or the info window is absent.
        fragment.binding?.infowindow?.let { iw ->

            val padding = v.paddingTop + v.paddingBottom

            // Meter index rows, only counted when shown
            val meterRowsHeight = iw.run {
                // Hidden sections count as 0, so a gone section adds no height.
                if (meterIndex.isVisible) {
                    val meterIndexMargins =
                        meterIndex.layoutParams as? ViewGroup.MarginLayoutParams
                    val meterValueMargins =
                        meterIndexValue.layoutParams as? ViewGroup.MarginLayoutParams

                    // Take into account the margins of the two texts for each component (rows)
                    val meterIndexHeight =
                        meterIndex.height + (meterIndexMargins?.topMargin ?: 0) + (meterIndexMargins?.bottomMargin
                            ?: 0)

                    val meterValueHeight =
                        meterIndexValue.height + (meterValueMargins?.topMargin
                            ?: 0) + (meterValueMargins?.bottomMargin ?: 0)

                    meterIndexHeight + meterValueHeight
                } else {
                    0
                }
            }

            // Alarms section. Add the alarms margin too
            val alarmsHeight = iw.run {
                if (alarmsScrollView.isVisible) {
                    val alarmsMargins = alarmsScrollView.layoutParams as? ViewGroup.MarginLayoutParams
                    // Only the top margin is added for the alarms.
                    alarmsScrollView.height + (alarmsMargins?.topMargin ?: 0)
                } else {
                    0
                }
            }

            // Button row with its bottom margin
            val buttonRowHeight = iw.run {
                // The button row is always counted, visible or not, with only its bottom margin.
                val buttonMargins = buttonRow.layoutParams as? ViewGroup.MarginLayoutParams
                buttonRow.height + (buttonMargins?.bottomMargin ?: 0)
            }

            // Example: padding 16+16=32, meter rows (40+8)+(40+8)=96, alarms 120+12=132, buttons
            // 48+16=64. Missing margin params count as 0.
            fragment.mapBoxViewModel.mapboxInfoWindowViewModel.onLiveHeightsMeasured(padding, meterRowsHeight, alarmsHeight, buttonRowHeight)
        }
    }
}
