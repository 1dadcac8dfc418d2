/*
 * Opens RDC survey screens. The entry points decide which surveys to show: all of a meter's
 * surveys, the first route survey with a given name, or a network survey. They then hand those
 * surveys to SurveyActivityBuilder. For meter surveys, createRdcActivityBuilder copies meter
 * fields and route lookup lists into RdcTaskProperties and attaches the photo directory and this
 * meter's photo file names. It also pairs each survey with any existing third-party data of the
 * same type. The two meter helpers take the brand, size and location lists from Route.getInstance.
 */
package com.norvezo.reader

import android.app.Activity
import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.LocationCodes
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterBrands
import com.norvezo.common.model.MeterSizes
import com.norvezo.common.model.RDCSurveys
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.plainGson
import com.norvezo.reader.rdc.rdcapi.RdcTaskProperties
import com.norvezo.reader.rdc.rdcapi.SurveyActivityBuilder
import com.norvezo.reader.rdc.rdcapi.SurveyParameter
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object RdcSurveyLauncher {
    private val log: Logger = LoggerFactory.getLogger("RDC Surveys")

    /**
     * Launches an RDC survey activity for a meter with selected surveys.
     *
     * @param activity The activity from which the RDC survey is launched.
     * @param meter The meter for which the RDC survey is launched.
     * @param rdcSurveys The RDCSurveys object containing the selected surveys.
     * @param meterBrands The MeterBrands object containing the meter brands.
     * @param meterSizes The MeterSizes object containing the meter sizes.
     * @param locationCodes The LocationCodes object containing the location codes.
     * @param available Existing survey data.
     */
    @JvmStatic
    fun launch(activity: Activity, meter: Meter,
               rdcSurveys: RDCSurveys,
               available: List<ThirdPartyData>,
               meterBrands: MeterBrands,
               meterSizes: MeterSizes,
               locationCodes: LocationCodes) {

        // Building is kept separate from launching, so callers can obtain the configured builder
        // from createRdcActivityBuilder without starting the activity.
        createRdcActivityBuilder(
            meter, meterBrands, meterSizes, locationCodes,
            available, rdcSurveys
        ).launch(activity)
    }

    /**
     * Launches a network survey using the SurveyActivityBuilder.
     *
     * This method initializes a SurveyActivityBuilder, flags it as a network survey,
     * and adds selected surveys from the provided RDCSurveys object. It then
     * launches the activity.
     *
     * @param activity The activity from which the network survey is launched.
     * @param rdcSurveys The RDCSurveys object containing the selected surveys.
     */

    @JvmStatic
    fun launchNetworkSurvey(activity: Activity,
                            rdcSurveys: RDCSurveys) {
        val builder = SurveyActivityBuilder()
        // No task properties, photos or existing data are set here, so network surveys start
        // without any meter context.
        builder.flagAsANetworkSurvey()
        for (i in 0 until rdcSurveys.size) {
            val survey = rdcSurveys[i]
            builder.addSurvey(SurveyParameter(survey.name, survey.type, survey.json, null))
        }
        builder.launch(activity)
    }

    @JvmStatic
    fun launchPurposeSurveyWithRequired(activity: Activity, meter: Meter?, available: List<ThirdPartyData>) {
        // A null meter returns silently and nothing is launched.
        if(meter == null) return
        val route = Route.getInstance()
        // Uses the surveys attached to the meter itself, not the route-wide survey list.
        val surveys = meter.rdcSurveys
        launch(
            activity, meter, surveys, available,
            route.meterBrands, route.meterSizes, route.locationCodes
        )
    }

    @JvmStatic
    fun launchSpecificSurvey(activity: Activity, meter: Meter?, purpose: String?, available: List<ThirdPartyData>) {
        if(meter == null || purpose == null) return
        val route = Route.getInstance()
        // Only the first route survey whose name equals purpose is launched; if none matches,
        // nothing happens.
        val firstOfName = route.rdcSurveys.firstOfName(purpose)
        if(firstOfName != null) {
            val surveys = RDCSurveys(firstOfName)
            launch(
                activity, meter, surveys, available, route.meterBrands,
                route.meterSizes, route.locationCodes
            )
        }
    }

    fun createRdcActivityBuilder(meter: Meter,
                                 meterBrands: MeterBrands,
                                 meterSizes: MeterSizes,
                                 locationCodes: LocationCodes,
                                 available: List<ThirdPartyData>,
                                 rdcSurveys: RDCSurveys): SurveyActivityBuilder {
        val photoDao = meter.route.photoDao
        val app = ReaderApplication.getAppContext()
        val photos = photoDao.getPhotosOnFileSystemForMeter(app, meter.mid)
        val photosOnDeviceForThisMeter = ArrayList<String>()
        for (photo in photos) {
            // A photo with a null filename still adds an entry, as an empty string, so the list
            // keeps one entry per photo.
            photosOnDeviceForThisMeter.add(photo.filename?:"")
        }
        val photoDir = PhotoDao.getExternalPhotosDir(ReaderApplication.getAppContext())
        // Uri.fromFile yields a file scheme URI for the absolute path of the external photo
        // directory.
        val photosUri = Uri.fromFile(photoDir.absoluteFile)
        val builder = SurveyActivityBuilder()

        builder.setPhotosUri(photosUri)
        val taskProperties = RdcTaskProperties()
        taskProperties.serial = meter.serial
        taskProperties.miu = meter.miuString
        taskProperties.accountRef = meter.accountRef
        taskProperties.accountName = meter.accountName
        taskProperties.accountAddress = meter.accountAddress
        taskProperties.collectionMethod = meter.collectionMethod.name
        taskProperties.tags = meter.tags.toString()
        taskProperties.propertyAddress = meter.propertyAddress
        taskProperties.comment = meter.comment
        taskProperties.reqComment = meter.requestComments
        taskProperties.brand = meter.brand
        taskProperties.nominalSize = meter.nominalSize
        taskProperties.routeName = meter.routeName
        taskProperties.routeSequence = meter.sequence
        // When the meter has no location entity, lid is set to -1.
        taskProperties.lid = meter.meterLocationEntity?.lid ?: -1
        taskProperties.specialInstruction = meter.originalSpecialInstruction
        taskProperties.safeguardNotice = meter.safeguardNotice
        taskProperties.replacingMeter = meter.isMeterReplacement
        taskProperties.replacingMiu = meter.isMiuReplacement
        taskProperties.nominalSize = meter.nominalSize
        // These four values are looked up by key in the RDC properties of the meter's extended
        // data.
        taskProperties.accountNote = meter.extendedMeterData.findValueInRDCProperties("accountNote")
        taskProperties.lastReadingDate = meter.extendedMeterData.findValueInRDCProperties("lastReadingDate")
        taskProperties.lastReadingType = meter.extendedMeterData.findValueInRDCProperties("lastReadingType")
        taskProperties.lastReadingIndex = meter.extendedMeterData.findValueInRDCProperties("lastReadingIndex")
        // Null brand and location names become empty strings in the options; each option keeps its
        // id or lid.
        taskProperties.meterBrands = meterBrands.values().map { RdcTaskProperties.MeterBrandRdcOption(it.name?:"", it.id) }
        taskProperties.meterSizes = meterSizes.values().map { RdcTaskProperties.MeterSizeRdcOption(it.name, it.id) }
        taskProperties.locationCodes = locationCodes.toList().map { RdcTaskProperties.LocationCodeRdcOption(it.name?:"", it.lid) }
        // Links each option list to the task property it fills: locationCodes to lid, meterBrands
        // to brand, meterSizes to nominalSize.
        taskProperties.fieldToValue = mapOf("locationCodes" to "lid", "meterBrands" to "brand", "meterSizes" to "nominalSize")
        builder.setTaskProperties(taskProperties)
        // Whether the index is typed right to left comes from config for the current route.
        builder.setIndexRightToLeft(ReaderConfig.isIndexTypedFromRightToLeft(Route.getInstance()))
        builder.setMid(meter.mid)
        builder.setPhotoFilename(meter.getPhotoFilename(meter.isMeterReplacement, -1, true))
        builder.setPhotosOnDeviceForMeter(photosOnDeviceForThisMeter)

        // Each entry is wrapped with its type, and its bytes are decoded as UTF-8 text under
        // values, so values holds the data as a plain string, not as a nested JSON object.
        for (thirdPartyData in available) {
            val existingDataJson = JsonObject()
            existingDataJson.addProperty("type", thirdPartyData.type)
            existingDataJson.addProperty("values", String(thirdPartyData.data, Charsets.UTF_8))
            builder.addExistingData(plainGson.toJson(existingDataJson))
        }
        // Maps each type to its parsed JSON, or to null when the data is empty. If two entries
        // share a type, associate keeps the last. Malformed JSON makes JsonParser.parseString
        // throw, which aborts building.
        val thirdPartyDataMap = available.associate { thirdPartyData ->
            thirdPartyData.type to
                    (if (thirdPartyData.data.isNotEmpty()) JsonParser.parseString(
                        String(thirdPartyData.data, Charsets.UTF_8)
                    ) else null)
        }
        for (i in 0 until rdcSurveys.size) {
            val survey = rdcSurveys[i]
            builder.addSurvey(SurveyParameter(
                name = survey.name,
                type = survey.type,
                definition = survey.json,
                existingData = thirdPartyDataMap[survey.type]?.let { plainGson.toJson(it) }
            ))
        }
        return builder
    }
}
