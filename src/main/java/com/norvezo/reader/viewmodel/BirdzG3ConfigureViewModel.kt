/*
 * Drives the screen that applies a Birdz G3 profile to a replacement meter. populate stores the
 * meter and builds the list of offered profiles from its MIU. configureButtonClickedCommand then
 * applies the chosen profile on a background thread and saves a read and a configuration record.
 * Back on the main thread it either returns the meter and read ids to the calling Activity or
 * shows an error dialog. populate must run before the command, because the command reads
 * replacementData.
 */
package com.norvezo.reader.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvezo.common.Result
import com.norvezo.common.command.IViewCommand
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.miu.HomeriderMiu
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReplacementDetails
import com.norvezo.common.reading.core.readerInterfaces.IApplyProfile
import com.norvezo.common.reading.homerider.BirdzG3MeterKey
import com.norvezo.common.reading.homerider.BirdzG3Profile
import com.norvezo.common.reading.homerider.BirdzRanges
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.screens.replacements.ReplacementViewState
import app.db.ReadingEntity
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BirdzG3ConfigureViewModel(application: Application) : NorvezoViewModel(application) {

    /**
     * Only populate sets this, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var replacementData: ReplacementViewState
    val index = ObservableField<String>()
    val pulseWeight = ObservableField<String>()
    val g3Profile = ObservableField("LoRaWAN")
    /**
     * populate fills this list, adding at most one entry per call: the first g3_profiles item, and
     * only for generation-3 LoRa devices.
     */
    val filteredG3Profile: MutableList<String> = ArrayList()
    val pulseWeightError = ObservableField(false)
    val indexError = ObservableField(false)

    /**
     * The localized "other" label always comes first, followed by the names of the keys marked
     * visibleInConfigure; with two such keys the array has three items.
     */
    val visiblePulseWeights = BirdzG3MeterKey
        .values()
        .filter { it.visibleInConfigure }
        .map { it.toString() }
        .run {
            val list = mutableListOf(ResourceUtils.getString(R.string.birdz_g3_other))
            list.addAll(this)
            list.toTypedArray()
        }

    var configureButtonClicked: IViewCommand = BirdzG3ConfigureCommand(this)
    var skipConfigurationClicked: IViewCommand = BirdzG3SkipConfigurationCommand(this)

    val actionReadWirelessly = MutableLiveData<String>()
    val actionSkipConfiguration = MutableLiveData<String>()

    /**
     * These callbacks are attached once at construction, so every later change to index or
     * pulseWeight runs them.
     */
    init {
        index.addOnPropertyChangedCallback(IndexErrorResetCallback(this))
        pulseWeight.addOnPropertyChangedCallback(PulseWeightErrorResetCallback(this))
    }

    fun populate(meter: Meter?, replacementDetails: ReplacementDetails?, replaceMiuOnly: Boolean) {
        // The !! makes a null meter throw NullPointerException here, before any profile is added.
        replacementData = ReplacementViewState(meter!!, replacementDetails, replaceMiuOnly)

        // A missing MIU string is parsed as empty; if parsing or the range lookup yields null, no
        // profile is added.
        HomeriderMiu.parseHomeriderMiuString(replacementData.meter.miuString ?: "")?.let { miu ->
            val g3ProfileArray = ResourceUtils.getStringArray(R.array.g3_profiles)
            // The first profile is only offered for third-generation LoRa devices
            BirdzRanges.findByMiu(miu)?.run {
                if (device.gen == 3) {
                    if (LoRaProtocol)
                        filteredG3Profile.add(g3ProfileArray[0])
                }
            }
        }
    }

    internal fun configureButtonClickedCommand(context: Context, profile: BirdzG3Profile) {
        viewModelScope.launch {
            showLoadInProgressIndicator(true)

            var result: Result<String, Exception>? = null
            val meter = replacementData.meter

            // Read and save the meter
            var readId: Int? = null
            // Only the reader call and the saves run on the IO dispatcher, so the indicator, toast
            // and dialog calls around this block stay on the main thread.
            withContext(Dispatchers.IO) {
                var profileResult: Result<String, Exception>? = null
                try {
                    // Read (configure) the meter
                    profileResult = SelnoTecManager.getInstance()
                        .getReader(CollectionMethod.BirdzG3Mobile)
                        .let { it as IApplyProfile }
                        .applyProfile(meter, profile, progressReporter)

                    // Save the configuration
                    val read = ReadBuilder.newReadForMeter(meter)
                    // A profile result that is an error rather than an exception still reaches
                    // this point, so a read and a record with success false are stored. readId is
                    // taken only after this save.
                    read.read.saveReadAndUpdateRouteItem(true)
                    read.read.setIndexL(profile.indexL)
                    read.read.setEnteredIndex(index.get())
                    readId = read.read.readId

                    Route.getInstance().configurationResultDao.insertOrReplace(
                        ReadingEntity(
                            mid = meter.mid,
                            rawdata = profileResult.toString(),
                            miu = meter.miuString,
                            readid = readId,
                            serial = meter.serial,
                            success = profileResult.isResult(),
                            profileApplied = true
                        )
                    )
                } catch (e: Exception) {
                    // Any exception, including a failed cast to IApplyProfile or a failed insert,
                    // becomes an error result and leads to the dialog below.
                    profileResult = Result.fromException(e)
                } finally {
                    result = profileResult
                }
            }

            // Stop the loading indicator
            showLoadInProgressIndicator(false)

            // Show success/error
            if (result?.isResult() == true) {
                Toast.makeText(
                    context,
                    ResourceUtils.getString(R.string.birdz_g3_frontend_configure_success),
                    Toast.LENGTH_SHORT
                ).show()
                // Only the success path requires context to be an Activity; any other Context
                // makes this cast throw.
                val activity = context as Activity
                val intent = Intent()
                intent.putExtra("meter_id", meter.mid)
                // The cast selects the Serializable overload of putExtra, which accepts the
                // nullable Int. readId is set here, because a success result means no later step
                // threw.
                intent.putExtra("read_id", readId as Serializable?)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } else {
                // The failure text and the result's error message are joined on two lines.
                val message = StringBuilder()
                    .append(ResourceUtils.getString(R.string.birdz_g3_genera_token_failed))
                    .append('\n')
                    .append(result?.errorMessage)
                    .toString()

                AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(R.string.OK) { _, _ -> }
                    .show()
            }
        }
    }
}
