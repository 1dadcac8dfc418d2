/*
 * Lets the user set, change or clear the MIU on a meter, as a ReplacementActivity whose abstract
 * views are mapped onto this screen's binding. Tapping replace checks the MIU entered in the
 * fragment tagged "adhoc" against the meter's current one, may store a signature photo, and starts
 * a pending MIU replacement in metersChangedDao. An empty MIU completes the replacement at once.
 * An Itron reader has the view model read the meter instead, and any other reader hands
 * replacement details back to the caller. Readings that arrive through viewModel.reading are
 * saved, then either Itron configuration is launched or the screen closes with result code 30.
 */
package com.norvezo.reader.screens.replacements.miu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import app.db.PhotoEntity
import com.google.android.material.textfield.TextInputLayout
import com.norvezo.common.AdhocReader
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ActivityAddOrReplaceMiuBinding
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.screens.replacements.miureaders.ManualAdhocFragment
import com.norvezo.reader.ui.views.AnimatedButton
import kotlinx.coroutines.launch
import com.norvezo.opticalscanner.api.BarcodeContract

class AddOrReplaceMiuActivity : ReplacementActivity() {

    companion object {
        val MIU_REPLACEMENT_SUCCESS = "miu_replacement_success"
    }

    override val errorMessage: TextView
        get() = binding.errorMessage
    override val warningMessage: TextView?
        get() = null
    override val replaceMiuLabel: TextView
        get() = binding.replaceMiuLabel
    override val replaceMiuSp: Spinner
        get() = binding.replaceMiuSp
    override val replace_button: AnimatedButton
        get() = binding.replaceButton
    /**
     * Null means this screen has no second replace button.
     */
    override val replace_second_button: AnimatedButton? = null
    override val replacement_reason: TextInputLayout
        get() = binding.miuReplacementReason

    /**
     * Reading any of these meter-detail views throws NotImplementedError, because this layout has
     * no such fields.
     */
    override val meterSize: Spinner
        get() = throw NotImplementedError()
    override val meterBrand: Spinner
        get() = throw NotImplementedError()
    override val meterModel: Spinner
        get() = throw NotImplementedError()
    override val meterFormat: Spinner
        get() = throw NotImplementedError()
    override val meterLocation: Spinner
        get() = throw NotImplementedError()
    override val meter_serial: TextView
        get() = throw NotImplementedError()

    private lateinit var binding: ActivityAddOrReplaceMiuBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        // The child's result is always passed on to the caller; every result code except
        // BARCODE_RESULT_OK also closes this screen.
        if(resultCode != BarcodeContract.BARCODE_RESULT_OK) {
            finish()
        }
    }

    /**
     * closeActivity sets result code 30 with the meter id and finishes before the default back
     * handling runs.
     */
    override fun onBackPressed() {
        closeActivity()
        super.onBackPressed()
    }
    private fun closeActivity() {
        val data = Intent()
        data.putExtra("meter_id", viewModel.meter?.mid)
        setResult(30, data)
        finish()
    }
    /**
     * binding must be inflated before anything reads the overridden view properties, since they
     * all go through the lateinit binding and would throw otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddOrReplaceMiuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        init()
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.coordinator_layout), false)
        setupReplaceButtonClickListener()
        setupSignatureField(binding.includedReplacementsSignatureBlock)
        observeReading()
    }

    private fun observeReading() {
        // A null reading cancels any pending MIU replacement for the meter and stops there. A
        // non-null one is saved along with its replacement details.
        viewModel.reading.observe(this) {
                reading ->
            val meter = viewModel.meter
            if (reading == null) {
                if (meter != null) {
                    Route.getInstance().metersChangedDao.cancelExistingPendingMiuReplacement(meter)
                }
                return@observe
            }
            // On a newly added meter, the read takes the meter's serial as its adhoc serial.
            if (meter?.isNewlyAddedMeter == true)
                reading.setAdhocSerial(meter.serial)
            reading.setReplacementDetails(createReplacementDetails())
            reading.saveReadAndUpdateRouteItem()
            if (displayedFragment?.isItronReader() == true)
                // readId!! throws if the saved reading still has no id.
                launchItronConfiguration(reading.readId!!)
            else
                closeActivity()
        }
    }

    private fun setupReplaceButtonClickListener() {
        replace_button.setOnClickListener {
            onReplaceClicked()
        }
    }

    private fun onReplaceClicked() {
        val meter = viewModel.meter
        // Any earlier pending replacement is cancelled first, so the one started below is the only
        // pending one.
        meter?.let {
            Route.getInstance().metersChangedDao.cancelExistingPendingMiuReplacement(
                it
            )
        }
        // This cast throws if no fragment is tagged "adhoc" or if that fragment is not an
        // AdhocReader.
        val reader = supportFragmentManager.findFragmentByTag("adhoc") as AdhocReader
        val currentMiu = reader.miuString ?: ""
        // An unchanged MIU is refused with a dialog. For example, entered "" against a meter with
        // no MIU shows the eyeball or no-MIU message, depending on the collection method, while
        // "123" against "123" shows the unchanged message.
        if (StringUtils2.equalsWithNullEqualsEmpty(currentMiu, meter?.miuString)){
            val msg = when {
                currentMiu.isEmpty() -> {
                    if(viewModel.selectedCollectionMethod == CollectionMethod.Eyeball)
                        R.string.miu_replacement_no_miu_eyeball_validation
                    else
                        R.string.miu_replacement_no_miu_validation
                }
                else -> R.string.input_for_miu_is_unchanged
            }
            AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.common_okay, null).show()
            return
        }
        if (viewModel.validateForm(reader, null, meter?.serial ?: "")) {
            // A signature is stored only when signatureLength is over 30; !! throws if it has no
            // value. The save runs in a coroutine, so the photo id reaches
            // meter.replacedWithSignature at some later point, possibly after the code below has
            // finished the screen.
            if ((viewModel.signatureLength.value!!) > 30) {
                saveSignatureState()
                meter?.let {
                    viewModel.viewModelScope.launch {
                        val signatureBitmap = viewModel.currentSignatureBitmap.value
                        saveSignature(signatureBitmap, it) { sig ->
                            val signatureShots: PhotoEntity =
                                PhotoEntity(
                                    mid = it.mid,
                                    meterserial = it.serial,
                                    filename = sig,
                                    networkCode = Route.getInstance().networkCode,
                                    category = viewModel.pcid.value ?: -1)
                            val signatureImageId = Route.getInstance().photoDao.addPhoto(signatureShots)
                            it.replacedWithSignature = signatureImageId
                        }
                    }
                }
            }

            meter?.let {
                Route.getInstance().metersChangedDao.initiateMiuReplacement(
                        it,
                        newMiu = currentMiu,
                        viewModel.selectedCollectionMethod
                    )
            }
            // With an empty MIU, a manual read is made and saved at once, the replacement is
            // completed with that read id and 0, and the caller gets RESULT_OK with meter_id and
            // read_id. If there is no meter, the screen stays open.
            if (StringUtils2.nullOrEmpty(currentMiu)) {
                val reading = (reader as ManualAdhocFragment).makeRead(meter)
                reading.setReplacementDetails(createReplacementDetails())
                val readId = reading.saveReadAndUpdateRouteItem()
                meter?.let {
                    Route.getInstance().metersChangedDao.completeMiuReplacement(
                        it,
                        readId,
                        0
                    )
                    val data = Intent()
                    data.putExtra("meter_id", it.mid)
                    data.putExtra("read_id", Read.getReadId(reading))
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            } else {
                // For an Itron reader, the result comes back through the viewModel.reading
                // observer in observeReading.
                if (reader.isItronReader()) {
                    viewModel.readMeter(reader, this)
                } else {
                    // The meter id -1 is used when there is no meter. If the reader reports an
                    // action for this MIU replacement, nothing more happens here; otherwise
                    // RESULT_OK is returned with the replacement details.
                    if (reader.hasActionForMIUReplacement(meter?.mid ?: -1).not()) {
                        val data = Intent()
                        data.putExtra("meter_id", meter?.mid ?: null)
                        data.putExtra("replacement_details", createReplacementDetails())
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
            }
        }
    }


}
