package com.norvezo.reader.driveby.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.norvezo.reader.driveby.mvvm.DuplicateMovedMeter
import com.norvezo.reader.driveby.mvvm.DuplicateRootMeter
import com.norvezo.reader.driveby.mvvm.FeatureCoordinates
import java.text.DecimalFormatSymbols
import org.maplibre.geojson.Feature

/**
 * Shared callback with two uses:
 * kind 0 moves the spider-leg features of a duplicate root meter either to their spread-out
 * positions or back to the given collapsed position; kind 1 filters numeric text input.
 */
class SpiderifyAndDecimalInputAction : (Any?) -> Unit {

    val kind: Int
    val target: Any
    val flag: Boolean
    val owner: Any
    val payload: Any

    constructor(
        spiderifiableMeter: DuplicateRootMeter,
        shouldSpiderify: Boolean,
        mapBoxFragment: MapBoxFragment,
        collapsedLonLat: String
    ) {
        kind = 0
        target = spiderifiableMeter
        flag = shouldSpiderify
        owner = mapBoxFragment
        payload = collapsedLonLat
    }

    constructor(
        decimalFormatSymbols: DecimalFormatSymbols,
        textFieldState: MutableState<TextFieldValue>,
        onValueChange: (String) -> Unit,
        allowDecimal: Boolean
    ) {
        kind = 1
        target = decimalFormatSymbols
        owner = textFieldState
        payload = onValueChange
        flag = allowDecimal
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // Keys are meter ids. Spider-leg meters that are absent from the map or mapped to
                // null are skipped.
                val featureByMid = argument as Map<Int, Feature?>
                // The root must be a DuplicateRootMeter here; anything else fails
                // this cast.
                val duplicateRootMeter = target as DuplicateRootMeter
                val mapBoxFragment = owner as MapBoxFragment
                for (mid in duplicateRootMeter.spiderLegMeterIds) {
                    val feature = featureByMid[mid] ?: continue
                    val duplicateMovedMeter =
                        mapBoxFragment.mapBoxViewModel.duplicateLocationMeters[mid] as DuplicateMovedMeter
                    val duplicateFeatureStr = feature.toJson()
                    // If either coordinate cannot be read, this leg is left unchanged.
                    val (latitude, longitude) = FeatureCoordinates.regexLatLonFromFeature(feature)
                    if (latitude != null && longitude != null) {
                        // When spreading, each leg takes its own moved position. When collapsing,
                        // every leg takes the shared string, which must already read "lon,lat".
                        val replacement =
                            if (flag) duplicateMovedMeter.movedLonLatString else payload as String
                        // GeoJSON coordinates are written as [longitude,latitude]
                        val moved = Feature.fromJson(
                            duplicateFeatureStr.replace(
                                "\"coordinates\":[$longitude,$latitude]",
                                "\"coordinates\":[$replacement]"
                            )
                        )
                        // If the serialized coordinates are not written exactly as "[lon,lat]",
                        // the replace matches nothing and the unchanged feature is stored.
                        mapBoxFragment.mapBoxViewModel.featureByMid = mapBoxFragment.mapBoxViewModel.featureByMid + (mid to moved)
                    }
                }
                // This is set even when some legs were skipped.
                duplicateRootMeter.isCurrentlySpiderified = flag
                // The collection is rebuilt once, after all legs are updated.
                mapBoxFragment.mapBoxViewModel.updateFeatureCollection()
            }
            else -> {
                val fieldValue = argument as TextFieldValue
                val text = fieldValue.text
                val decimalSeparator = (target as DecimalFormatSymbols).decimalSeparator
                // Empty text skips validation, so clearing the field is always accepted.
                if (text.isNotEmpty()) {
                    // Only digits are accepted, plus at most one decimal separator when allowed
                    var separatorCount = 0
                    for (charAt in text) {
                        // The counter only advances for a separator while decimals are allowed.
                        // With '.' as the separator, "1.2.3" is rejected on its second dot.
                        if (!charAt.isDigit() && (!flag || charAt != decimalSeparator || ++separatorCount > 1)) {
                            // On rejection neither the state nor the callback changes, so the
                            // previous text stays.
                            return
                        }
                    }
                }
                // Commas become dots for the caller only. With ',' as the separator, "3,5" stays
                // in the field and is reported as "3.5".
                val replace = fieldValue.text.replace(',', '.')
                val mutableState = owner as MutableState<TextFieldValue>
                // The cursor is reset to the start of the text.
                mutableState.value = mutableState.value.copy(text = fieldValue.text, selection = TextRange(0))
                (payload as (String) -> Unit).invoke(replace)
            }
        }
    }
}
