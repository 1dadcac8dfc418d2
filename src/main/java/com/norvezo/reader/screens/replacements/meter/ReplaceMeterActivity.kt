/*
 * Runs the meter replacement screen: it fills the brand, size, format and location spinners from
 * the Route singleton, preselecting values from viewModel.meter. It collects a serial by typing or
 * barcode scan, plus optional photos and a signature. A replace click validates the form, creates
 * the new meter, saves any signature, then either reads the meter or starts a configuration
 * activity. The viewModel.reading observer then saves the reading and either launches Itron
 * configuration or closes the screen. State is shared through viewModel (meter, newMeter,
 * replacementPhoto, reading), and each exit path hands a meter id back through setResult.
 */
package com.norvezo.reader.screens.replacements.meter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import app.db.PhotoEntity
import app.scanner.BarcodeScanContract
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.norvezo.common.AdhocReader
import com.norvezo.common.model.MeterSizeSpinnerViewType
import com.norvezo.common.model.MeterSpinnerOption
import com.norvezo.common.model.Photo
import com.norvezo.common.model.ReplacementType
import com.norvezo.common.model.route.Route
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.opticalscanner.api.BarcodeContract
import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.PhotoCaptureManager
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ActivityReplaceMeterBinding
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.ui.views.AnimatedButton
import com.norvezo.reader.utils.AdhocReaderUtils
import com.norvezo.reader.utils.BarcodeSplitter
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * The spinner, text and button properties overridden near the middle of the class all read from
 * binding, so none of them may be touched before onCreate has inflated it.
 */
class ReplaceMeterActivity : ReplacementActivity() {
    var executeModelSelector = true
    /**
     * Null until onCreate registers it, and unregistered in onDestroy; the scan button reaches it
     * through a safe call.
     */
    private var launcher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null
    companion object {
        private val log = LoggerFactory.getLogger(ReplaceMeterActivity::class.java)
        const val REPLACEMENT_DETAILS = "replacement_details"

        /**
         * Puts options into a spinner and picks a starting row. A saved state beats preselect, and
         * preselect matches by id when it is a Number or by name when it is a String. Any other
         * preselect type throws. With no match, it falls back to the first NORMAL_OPTION. Example:
         * options ["A","B"] with the header on and preselect null become [placeholder,"A","B"],
         * and index 0 (the placeholder) is selected.
         */
        fun setSpinnerWithUnclickableOptionsAdapter(
            context: Context,
            spinnerView: Spinner,
            meterOptions: List<MeterSpinnerOption>,
            addUnclickableHeader: Boolean = true,
            preselect: Any? = null,
            savedState: Bundle? = null
        ) {
            // Copies the list so the header insert never changes the caller's list.
            val combinedOptions = meterOptions.toMutableList()
            if (addUnclickableHeader) {
                val placeholderText = context.getString(R.string.please_select)
                // If a "please select" entry or an "Unknown" entry is already present, no second
                // placeholder is prepended.
                val placeholderIsSet = meterOptions.any { it.name == placeholderText || it.name == "Unknown" }
                if (!placeholderIsSet) {
                    combinedOptions.add(0, MeterSpinnerOption(null, placeholderText, MeterSizeSpinnerViewType.NORMAL_OPTION))
                }
            }
            spinnerView.adapter = MeterSpinnerAdapter(context, combinedOptions)
            if (combinedOptions.isNotEmpty()) {
                val initialSelectionIndex = when {
                    // Looks up the name saved by onSaveInstanceState under the view id as a
                    // string; a missing key yields "" and normally no match.
                    savedState != null -> combinedOptions.indexOfFirst { it.name == savedState.getString(spinnerView.id.toString(), "")}
                    preselect == null -> -1 // Will default to first option below. Avoids throwing an error when initialSelection is null + we're not using a saved state
                    preselect is Number -> combinedOptions.indexOfFirst { it.id == preselect } // Preselect by ID
                    preselect is String -> combinedOptions.indexOfFirst { it.name == preselect } // Preselect by name
                    else -> throw Exception("Something went wrong preselecting spinner option")
                }
                // A negative index means nothing matched, so the first clickable option is used
                // instead.
                val indexOrFallback = if (initialSelectionIndex >= 0) initialSelectionIndex else combinedOptions.indexOfFirst { it.viewType == MeterSizeSpinnerViewType.NORMAL_OPTION }

                // Throws when no clickable option exists, or when the saved or preselected row is
                // not a NORMAL_OPTION. Such a row does not fall back; it throws.
                if (indexOrFallback < 0 || combinedOptions[indexOrFallback].viewType != MeterSizeSpinnerViewType.NORMAL_OPTION) {
                    throw Exception("Can't find initial option selection, better crash than allow a non-clickable option to be initial selection")
                }
                // Selection is skipped entirely when the combined list is empty.
                spinnerView.setSelection(indexOrFallback)
            }
        }
        const val ARG_REPLACE_MIU_ONLY = "miu"
        const val ARG_REPLACEMENT_TYPE = "ReplacementType"
        const val REQUEST_CONFIGURATION = 0
        private const val FRAGMENT_TAG = "replace"
    }

    private lateinit var binding: ActivityReplaceMeterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before any overridden view property is read below.
        binding = ActivityReplaceMeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        init()

        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.coordinator), false)
        val route = Route.getInstance()

        // Raise the back arrow
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A brand id of zero or less, or no meter, gives null, so the placeholder header stays
        // selected.
        val selectedMeterBrandOrNull = viewModel.meter?.brand?.takeIf { it > 0 }?.let { route.meterBrands.getById(it).name }
        setSpinnerWithUnclickableOptionsAdapter(
            this,
            meterBrand,
            route.meterBrands.brandNamesWithItronCopyAndLastReplacingMeterBrandFirst,
            true,
            selectedMeterBrandOrNull
        )
        // Size gets no header. It passes savedInstanceState, so a restored size name wins over the
        // prepopulated nominalSize.
        setSpinnerWithUnclickableOptionsAdapter(
            this,
            meterSize,
            route.meterSizes.getAllSizeNamesWithMediumHeaders(false),
            false,
            if (route.isPrepopulateReplacementForm)
                viewModel.meter?.nominalSize
            else
                null,
            savedInstanceState
        )
        // Preselect format if prepopulation is on
        val meterFormatName = route.meterFormats.getByMfid(viewModel.meter?.mfid ?: 0).name
        // Format always passes a null saved state, so after recreation it is reselected only from
        // prepopulation or the fallback. A missing meter looks up mfid 0.
        setSpinnerWithUnclickableOptionsAdapter(
            this,
            meterFormat,
            route.meterFormats.getFormatNamesWithLastReplacingMeterFormatFirst(),
            false,
            if (route.isPrepopulateReplacementForm)
                meterFormatName
            else null,
            null
        )

        setupSignatureField(binding.includedReplacementsSignatureBlock)

        // meterLocation: We are filling the empty spinner here instead of XML, similar to signatureField
        val locationSpinnerAdapter = ArrayAdapter(this, R.layout.meter_spinner_item, route.locationCodes.toList())
        locationSpinnerAdapter.setDropDownViewResource(R.layout.norvezo_spinner_dropdown_item)
        // Location options come straight from route.locationCodes with no header; the old location
        // is matched by lid below.
        meterLocation.adapter = locationSpinnerAdapter
        // Old location needs to be selected
        viewModel.meter?.meterLocationEntity?.let { _ ->
            meterLocation.setSelection(route.locationCodes.toList().indexOfFirst { it.lid == viewModel.meter?.meterLocationEntity?.lid })
        }

        // The brand and model listeners receive savedInstanceState, so they can restore dependent
        // selections themselves.
        setupMeterBrandListeners(route, savedInstanceState)
        setupMeterModelListeners(route, savedInstanceState)
        setupReplaceButtonClickListener()
        observeReading()

        // registerForActivityResult is called during onCreate, as the activity result API requires
        // registration before the activity starts.
        launcher = registerForActivityResult(BarcodeScanContract()) { onBarcodeResult(it) }
        binding.scanSerial.setOnClickListener {
            // The splitter is built at click time from the current brand and model selections, so
            // changing them before scanning changes how the barcode is split.
            launcher?.launch(
                BarcodeAnalysisParameters().withBarcodeSplitting(
                    BarcodeSplitter(meterBrand.selectedItemTextToString(), meterModel.selectedItemTextToString())
                )
            )
        }

        // The photo section stays hidden, and no photo is loaded, unless the route enables photos
        // during replacement.
        if (route.isPhotosDuringReplacement) {
            binding.replacementPhotoLl.visibility = View.VISIBLE
            displayReplacementPhoto()
        }
    }

    /**
     * A blank printed value is ignored. Otherwise the serial field is filled and the displayed
     * fragment is told about the scanned serial.
     */
    private fun onBarcodeResult(barcodeResult: BarcodeResult) {
        if (barcodeResult.printedBarcodeValue.isNotBlank()) {
            // Focus is cleared before the text is set, so no field keeps editing focus while the
            // serial is replaced.
            binding.root.clearFocus()
            meter_serial.text = barcodeResult.printedBarcodeValue
            displayedFragment?.apply {
                meterSerialBarcodeResult(barcodeResult.printedBarcodeValue, meter_serial)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcher?.unregister()
    }

    private fun observeReading() {
        // Null readings are skipped. Each non-null reading has replacement details attached before
        // it is saved, so the saved row carries them.
        viewModel.reading.observe(this) { reading ->
            if (reading != null) {
                reading.also {
                    it.setReplacementDetails(createReplacementDetails())
                }
                reading.saveReadAndUpdateRouteItem()

                // Itron readers continue to configuration with the reading's readId, which must be
                // non-null; every other reader closes the screen right after saving.
                if (displayedFragment?.isItronReader == true) {
                    launchItronConfiguration(
                        reading.readId!! // crash if null
                    )
                } else {
                    closeReplaceMeterActivity()
                }
            }
        }
    }

    private fun onAddPhotoClicked() {
        PhotoCaptureManager.instance.takePhotoForMeter(this, viewModel.meter, true)
    }

    /**
     * With no replacement photo, Glide clears the view, so no earlier image stays on screen.
     */
    private fun displayReplacementPhoto() {
        val replacementPhoto = viewModel.replacementPhoto
        if (replacementPhoto != null) {
            binding.replacementPhoto.load(replacementPhoto.file)
        } else {
            val glide = Glide.with(this)
            glide.clear(binding.replacementPhoto)
        }
    }

    private fun onSelectPhotoClicked() {
        PhotoCaptureManager.instance.selectPhotoForMeter(this, viewModel.meter)
    }

    override val errorMessage: TextView get() = binding.errorMessage
    override val meterBrand: Spinner get() = binding.meterBrand

    override val meterFormat: Spinner get() = binding.meterFormat
    override val meterLocation: Spinner get() = binding.meterLocation
    override val meterModel: Spinner get() = binding.meterModel
    override val meterSize: Spinner get() = binding.meterSize
    override val meter_serial: TextView get() = binding.meterSerial
    override val replaceMiuLabel: TextView get() = binding.replaceMiuLabel
    override val replaceMiuSp: Spinner get() = binding.replaceMiuRm
    override val replace_button: AnimatedButton get() = binding.replaceBtn
    override val replace_second_button: AnimatedButton get() = binding.replaceSecondBtn
    override val replacement_reason: TextInputLayout get() = binding.replacementReason
    override val warningMessage: TextView? get() = binding.warningMessage

    /**
     * Photo request codes go to PhotoCaptureManager. Any other request whose result code is not
     * BARCODE_RESULT_OK is passed straight back to the caller and finishes this screen;
     * BARCODE_RESULT_OK does nothing here. This includes the configuration activity started with
     * REQUEST_CONFIGURATION.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If handling a photo action
        if (PhotoCaptureManager.requestCodes.contains(requestCode)) {
            // When the review is accepted, the latest replacement photo for the meter is reloaded
            // from photoDao and shown. Both paths need viewModel.meter to be non-null.
            if (PhotoCaptureManager.instance.reviewPhotoResult(this, this, requestCode, resultCode, viewModel.meter!!.mid)) {
                viewModel.replacementPhoto = Route.getInstance().photoDao.getLatestReplacementPhoto(viewModel.meter!!)?.let { Photo(it) }
                displayReplacementPhoto()

            // Image selection path
            } else {
                // Only request code 8 with RESULT_OK and a non-null data URI reaches
                // image-selection review.
                if (requestCode == 8 && resultCode == RESULT_OK && data != null && data.data != null) {
                    PhotoCaptureManager.instance.reviewImageSelectResult(
                        this,
                        this,
                        requestCode,
                        resultCode,
                        data.data!!,
                        viewModel.meter,
                        true,
                        viewModel.meter!!.mid
                    )
                }
            }

        } else if (resultCode != BarcodeContract.BARCODE_RESULT_OK) {
            setResult(resultCode, data)
            finish()
        }
    }

    fun onAddedPhotoClicked() {
        PhotoCaptureManager.instance.editPhoto(this, viewModel.replacementPhoto)
    }

    /**
     * Returns result code 31 with "meter_id" set to the new meter's id once one exists, otherwise
     * the original meter's id.
     */
    override fun onBackPressed() {
        val output = Intent()
        if (viewModel.newMeter == null) {
            output.putExtra("meter_id", viewModel.meter!!.id)
        } else {
            output.putExtra("meter_id", viewModel.newMeter?.id)
        }
        setResult(31, output)
        finish()
    }

    /**
     * Override the back button in the toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes exactly the same exit as the hardware back button.
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keys are the spinner view ids as strings, the same keys
        // setSpinnerWithUnclickableOptionsAdapter reads back, and values are the selected item
        // text.
        outState.putString(meterModel.id.toString(), meterModel.selectedItemTextToString())
        outState.putString(meterSize.id.toString(), meterSize.selectedItemTextToString())
        super.onSaveInstanceState(outState)
    }

    // MARK: spinner logic

    internal fun selectCollectionMethodSpinnerFromMeterModel(collectionMethod: CollectionMethod) {
        // Builds the MIU options from whether this is a MIU-type replacement and the recently
        // added meter, then selects the one matching collectionMethod in replaceMiuSp.
        val options = AdhocReaderUtils.getMiusForPage(this, viewModel.isMiuTypeReplacement(), viewModel.recentlyAddedMeter)
        selectCollectionMethodSpinner(replaceMiuSp, options, collectionMethod)
    }

    /**
     * Loads a string-array resource into the spinner using the same item and dropdown layouts as
     * the location spinner.
     */
    internal fun setAdapterFromResources(view: Spinner, resourceId: Int) {
        ArrayAdapter.createFromResource(this, resourceId, R.layout.meter_spinner_item).apply {
            setDropDownViewResource(R.layout.norvezo_spinner_dropdown_item)
            view.adapter = this
        }
    }

    /** Set brand spinner listeners. */
    private fun setupMeterBrandListeners(route: Route, savedInstanceState: Bundle? = null) {
        meterBrand.onItemSelectedListener = MeterBrandSelectedListener(this, route, savedInstanceState)

        //hide the keyboard when the spinner is touched
        meterBrand.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the soft keyboard when the finger lifts from the brand spinner, so the
                // keyboard does not cover the dropdown.
                imm.hideSoftInputFromWindow(meterBrand.windowToken, 0)
            }

            //always return false so that touch is processed and the spinner has a chance to open.
            false
        }
    }

    private fun setupMeterModelListeners(route: Route, savedInstanceState: Bundle? = null) {
        meterModel.onItemSelectedListener = MeterModelSelectedListener(this, route, savedInstanceState)
    }

    private fun setupReplaceButtonClickListener() {
        binding.replaceBtn.setOnClickListener {
            onReplaceClicked(it)
        }
        binding.replaceSecondBtn.setOnClickListener {
            onReplaceClicked(it)
        }
        binding.addPhoto.setOnClickListener { onAddPhotoClicked() }
        binding.selectPhoto.setOnClickListener { onSelectPhotoClicked() }
        binding.replacementPhoto.setOnClickListener { onAddedPhotoClicked() }
    }

    /** Swallows an IllegalStateException thrown while dispatching a key event. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        try {
            return super.dispatchKeyEvent(event)
        } catch(e: IllegalStateException) {
            log.warn("Caught error during dispatchKeyEvent: ${e.message}", e)
        }
        // Reached only after an IllegalStateException; returning true reports the event as
        // handled.
        return true
    }

    /**
     * A meter already replaced or deleted makes this return before the buttons are disabled.
     * Otherwise both buttons stay disabled only while this method runs synchronously, because the
     * finally block re-enables them even when the signature coroutine is still running.
     */
    private fun onReplaceClicked(replaceButton: View) {
        viewModel.meter?.also { meter ->
            if (meter.isReplaced || meter.isDeleted) {
                log.warn("User clicked the replaced button on an invalid meter")
                return
            }
        }
        // Disable the replace button so it can't be double-clicked
        binding.replaceBtn.isEnabled = false
        binding.replaceSecondBtn.isEnabled = false
        try {
            // Verify fragment
            val fragment = supportFragmentManager.findFragmentByTag("adhoc") as AdhocReader
            // Trimming every character up to and including space removes control characters as
            // well as blanks from both ends, so " AB12\t" becomes "AB12".
            val serial = meter_serial.text.toString().trim { it <= ' ' }
            log.debug("Replace clicked for mid ${viewModel.meter?.mid ?: -1} and serial $serial")

            if (viewModel.validateForm(fragment, replaceButton, serial)) {
                val replacementDetails = createReplacementDetails()
                viewModel.createNewMeter(fragment, serial, replacementDetails)
                log.debug("Created replacement meter $serial ${viewModel.newMeter?.mid}")

                val meterId = viewModel.newMeter?.mid
                // The signature is saved only when signatureLength is above 30.
                // signatureLength.value must be non-null here.
                if (viewModel.signatureLength.value!! > 30) {
                    saveSignatureState()
                    viewModel.viewModelScope.launch {
                        // The callback records the saved file as a photo row for the new meter,
                        // keyed by meterId. It stores the value returned by addPhoto in the
                        // original meter's replacedWithSignature.
                        saveSignature(viewModel.currentSignatureBitmap.value, viewModel.newMeter!!, viewModel.pcid.value ?: -1) { path ->
                            val meter = viewModel.meter
                            if (meter != null) {
                                meter.replacedWithSignature = Route.getInstance().photoDao.addPhoto(
                                        PhotoEntity(
                                            mid = meterId,
                                            filename = path,
                                            meterserial = viewModel.newMeter!!.serial,
                                            category = viewModel.pcid.value ?: -1,
                                            networkCode = Route.getInstance().networkCode,
                                        )
                                    )
                            }
                        }
                    }
                }
                // meterId must be non-null whenever a fragment is displayed. Reaching this point
                // after createNewMeter is what is expected to guarantee that.
                val intent =
                    displayedFragment?.hasActionForMeterReplacement(meterId!!, replacementDetails)
                // The Itron check comes first, so an Itron reader reads with the displayed
                // fragment even when an intent was returned.
                if (displayedFragment?.isItronReader == true) {
                    viewModel.readMeter(displayedFragment!!, this)
                } else if (intent == null) {
                    viewModel.readMeter(fragment, this)
                } else {
                    // Requires a result from the intent so that we can obtain the data the sub-activity provides
                    startActivityForResult(intent, REQUEST_CONFIGURATION)
                }
            }
        } finally {
            // Re-enable replace button
            binding.replaceBtn.isEnabled = true
            binding.replaceSecondBtn.isEnabled = true
        }

    }

    /**
     * Finishes with RESULT_OK, the ReplaceMeter replacement type and "meter_id" as a mid. It uses
     * the new meter's mid when one was created, otherwise the original meter's mid, which then
     * must exist.
     */
    fun closeReplaceMeterActivity() {
        // Return to route
        val output = Intent()
        val args = Bundle().apply {
            putSerializable(ARG_REPLACEMENT_TYPE, ReplacementType.ReplaceMeter)

            // Provide the route with the id of the new meter, or of the original one if none was created
            putSerializable("meter_id", if (viewModel.newMeter != null) viewModel.newMeter?.mid else viewModel.meter!!.mid)
        }
        setResult(RESULT_OK, output.putExtras(args))
        finish()
    }

    /**
     * Returns the names of all models whose mbid equals brandId, in the order meterModels.values()
     * yields them. The list is empty when no model matches.
     */
    private fun getFilteredModelsForBrandId(brandId: Int, route: Route): List<String> {
        return arrayListOf<String>().apply {
            for (value in route.meterModels.values()) {
                if (brandId == value.mbid) {
                    add(value.name)
                }
            }
        }
    }
}
