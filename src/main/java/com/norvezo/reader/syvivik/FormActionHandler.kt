/*
 * Callback whose behaviour is fixed by kind at construction. Kinds 0 and 1 write fields of a
 * submitted form into a JSON builder. Any other kind treats the input as a read id and reports a
 * final read for the new meter. Each branch casts payload and input without checking them and
 * returns Unit.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.SubmittedForm
import app.meter.hardwarechange.FinalizeRfctConfiguration
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

class FormActionHandler(private val payload: Any, private val kind: Int) : (Any) -> Any {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> { // location type id
            (input as JsonObjectBuilder).put("Mltid", (payload as SubmittedForm).assetFormData.locationTypeId)
            Unit
        }
        1 -> { // meter GPS position
            val sf = payload as SubmittedForm
            val json = input as JsonObjectBuilder
            // When GPS is missing, both keys are still written with null, which the builder stores
            // as JSON null rather than leaving them out.
            json.put("lat", sf.assetFormData.meterGps?.lat)
            json.put("lon", sf.assetFormData.meterGps?.lon)
            Unit
        }

        else -> { // final read of the new meter
            val readId = input as Int
            GarraLinModule.let {
                val replacementRead: Read? = Route.getInstance().getRead(readId)
                val config = payload as FinalizeRfctConfiguration
                val hwType: GarraLinType = config.garraLinType
                // The final read is reported only when the route holds a read with this id;
                // otherwise the call does nothing.
                if (replacementRead != null) GarraLinActions
                    .onFinalReadSuccess(replacementRead, hwType, config.submittedNewMeterForm)
            }
            Unit
        }
    }
}
