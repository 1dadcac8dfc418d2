/*
 * Backs the meter replacement screen with a Dagger singleton repository that reads from and writes
 * to the `Route` singleton. The brand, model and size lookups return id and name pairs for
 * pickers. `supplyForReplacement` loads a meter and builds the first form state from its stored
 * ids. `replaceMeter` validates that form and then clones the old meter into a new
 * eyeball-collected meter. It saves the new meter, links the two meters both ways and records the
 * submitted index as a read on the new meter.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.syvivik.domain.replacemeter.ErrorReplaceMeterData
import com.norvezo.syvivik.domain.replacemeter.ImmutableReplaceMeterFormData
import com.norvezo.syvivik.domain.replacemeter.SubmittedOrOriginalReplaceMeter
import com.norvezo.syvivik.domain.replacemeter.SubmittedReplaceMeterResult
import com.norvezo.syvivik.viewmodel.injected.IReplaceMeterRepo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Turns unset ids into null, so 0 or -1 becomes null while 7 stays 7; `replaceMeter` stores
 * missing ids as -1, and this maps them back to empty fields.
 */
fun Int.nullIfZeroOrLess() : Int? {
    return if (this <= 0) {
        null
    } else this
}

@Module
object ReplaceMeterModule {
    @Provides
    @Singleton
    fun provideRepo() : IReplaceMeterRepo {
        // Every method goes through `Route.getInstance()` or `Route.getMeterByMid`, so the route
        // has to be loaded before this repository is used.
        return object : IReplaceMeterRepo {
            override suspend fun supplyMeterBrands(): List<Pair<Int, String>> {
                return Route.getInstance()
                    .meterBrands.brandNamesAndIds
            }

            override suspend fun supplyMeterModels(brandId: Int): List<Pair<Int, String>> {
                return Route.getInstance().meterModels.getMeterModelsIdAndNamesByBrandId(brandId)
                    .map {
                        // Throws if any returned model has a null id.
                        Pair(it.id!!, it.name)
                    }
            }

            override suspend fun supplyMeterSizes(modelId: Int): List<Pair<Int, String>> {
                return Route.getInstance().meterModelsToSizes.getSizeNamesWithHeadersByModelId(modelId, false)
                    .map {
                        Pair(it.id!!, it.name)
                    }
            }

            override suspend fun replaceMeter(submittedOrOriginalReplaceMeter: SubmittedOrOriginalReplaceMeter): SubmittedReplaceMeterResult {
                // Throws if no meter has the given mid; the old meter is needed for the serial
                // comparison and as the source for the clone.
                val oldMeter = Route.getMeterByMid(submittedOrOriginalReplaceMeter.originalMeterIdentifier)!!

                val validation = ReplaceMeterValidation()
                val errorData = validation.validate(submittedOrOriginalReplaceMeter, oldMeter)
                // On any validation error it returns the form with its errors and no new mid, and
                // nothing is saved.
                if (errorData.hasErrors) {
                    return SubmittedReplaceMeterResult(submittedOrOriginalReplaceMeter, errorData)
                }

                // The new meter starts as a clone of the old one, and the fields below overwrite
                // or carry over what the replacement must have.
                val newMeterEntity = oldMeter.sanitizedClonedMeterEntityForMeterReplacement
                val collectMethod = CollectionMethod.Eyeball
                newMeterEntity.collectionMethod = collectMethod
                newMeterEntity.serial = submittedOrOriginalReplaceMeter.serial
                newMeterEntity.isMeterReplacement = true
                newMeterEntity.isNewMeter = true

                // maintain temp seq
                newMeterEntity.sequence = oldMeter.sequence
                newMeterEntity.sequenceOffset = oldMeter.sequenceOffset

                // maintain account info
                newMeterEntity.accountName = oldMeter.accountName
                newMeterEntity.accountAddress = oldMeter.accountAddress
                newMeterEntity.accountRef = oldMeter.accountRef
                newMeterEntity.accountTags = oldMeter.accountTags

                // Form ids that are null are stored as -1.
                newMeterEntity.brand = submittedOrOriginalReplaceMeter.brandId ?: -1
                newMeterEntity.model = submittedOrOriginalReplaceMeter.modelId ?: -1
                newMeterEntity.nominalSize = submittedOrOriginalReplaceMeter.sizeId ?: -1
                newMeterEntity.meterFormatId = submittedOrOriginalReplaceMeter.formatId ?: -1
                newMeterEntity.locationcode = submittedOrOriginalReplaceMeter.locationId ?: -1

                // default mobile display
                val mobileDisplay = MobileDisplay.basic(submittedOrOriginalReplaceMeter.serial, newMeterEntity.collectionMethod).toXML()
                newMeterEntity.mobileDisplay = mobileDisplay

                val route = Route.getInstance()
                // Model and format ids must be non-null here or the call throws, while brand and
                // size are passed through as they are.
                val meterType = MeterType.MeterTypeBuilder()
                    .withCompoundMeter(
                        route.meterBrands.getById(submittedOrOriginalReplaceMeter.brandId),
                        route.meterModels.getModelByModelId(submittedOrOriginalReplaceMeter.modelId!!),
                        route.meterSizes.getById(submittedOrOriginalReplaceMeter.sizeId),
                        route.meterFormats.getByMfid(submittedOrOriginalReplaceMeter.formatId!!))
                    .build()
                // When the builder returns null, the entity's `meterType` is left as it came from
                // the clone.
                meterType?.let {
                    newMeterEntity.meterType = it.toXML()
                }

                // default AMR mode for the collection method
                val defaultAMRModes = route.amrModesCache.defaultAMRModes
                // If Eyeball has no vendor type, or the cache has no default mode for it,
                // `amrvmid` keeps its cloned value.
                val defaultAMRMode = AMRMode.getVendorTypeForCollectionMethod(collectMethod)
                    ?.let { defaultAMRModes.getByVendorType(it) }
                defaultAMRMode?.let {
                    newMeterEntity.amrvmid = defaultAMRMode.amrvmid
                }

                // create meter from entity
                val newMeter = Meter(route, newMeterEntity)
                // The back link and bookmark are set on the entity after the `Meter` is built, but
                // before `saveToDb`.
                newMeterEntity.replacesMid = oldMeter.mid
                newMeterEntity.isBookmarked = oldMeter.bookmarked
                newMeter.saveToDb()

                // The old meter is saved after the new one, so it points to the new mid: new
                // `replacesMid` is the old mid, and old `replacedByMid` is the new mid.
                oldMeter.replacedByMid = newMeter.mid
                oldMeter.saveToDb()

                val reading = submittedOrOriginalReplaceMeter.index
                                val readBuilder = ReadBuilder.newReadForMeter(newMeter)
                // Validation has already rejected a null or blank index, so the `!!` holds here;
                // the decimal text is parsed and then converted by `getIndex` for `setIndexL`.
                val decimalIndex = IndexUtils.parseIndexFromDecimalInput(reading!!.index)
                readBuilder.read.setIndexL(IndexUtils.getIndex(decimalIndex))
                readBuilder.read.saveReadAndUpdateRouteItem(true)

                // Success is shown by empty error data together with the new meter's mid.
                return SubmittedReplaceMeterResult(submittedOrOriginalReplaceMeter, ErrorReplaceMeterData(), newMeter.mid)
            }

            override suspend fun supplyForReplacement(mid: Int)
                : Pair<SubmittedOrOriginalReplaceMeter, ImmutableReplaceMeterFormData> {

                // Unlike `replaceMeter`, a missing meter here gives an `IllegalArgumentException`
                // with the mid in the message.
                val meterEntity =
                    Route.getInstance().meterDao.getMeterById(mid) ?: throw IllegalArgumentException("The meter was not found for mid: $mid")

                val locationCodes = Route.getInstance().getLocationCodes().toList().map {
                    Pair(it.lid, it.toString())
                }

                val formats = Route.getInstance().getMeterFormats().formatById.values.map {
                    Pair(it.mfid, it.name)
                }

                // Serials and index start empty so the user has to enter them, and stored ids of
                // zero or less come back as null.
                return Pair(
                    SubmittedOrOriginalReplaceMeter(
                        originalMeterIdentifier = mid,
                        serial = "",
                        temporarySerial = "",
                        brandId = meterEntity.brand.nullIfZeroOrLess(),
                        modelId = meterEntity.model.nullIfZeroOrLess(),
                        sizeId = meterEntity.nominalSize.nullIfZeroOrLess(),
                        locationId = meterEntity.meterLocationEntity?.lid,
                        formatId = meterEntity.mfid.nullIfZeroOrLess(),
                        index = null
                    ),
                    ImmutableReplaceMeterFormData(
                        meterLocations = locationCodes,
                        meterFormats = formats
                    )
                )
            }
        }
    }
}
