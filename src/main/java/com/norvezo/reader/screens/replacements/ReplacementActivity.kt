/*
 * Base screen for adding or replacing a meter or an MIU. It builds a ReplacementsViewModel from
 * the intent extras, fills and watches the MIU spinner and the message views, and reads the form
 * into a ReplacementDetails. It also handles capturing, locking in, clearing and saving a
 * signature. Subclasses supply the views through the abstract properties and must call init() once
 * those views exist, because init() is what assigns the lateinit viewModel that every other method
 * reads. The signature state lives in the view model's LiveData: the pad adapter, the current
 * signature, the locked-in flag, the bitmap and the event count.
 */
package com.norvezo.reader.screens.replacements

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Strings
import com.norvezo.common.AdhocReader
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterSpinnerOption
import com.norvezo.common.model.ReplacementType
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReplacementDetails
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ReplacementsSignatureBlockBinding
import com.norvezo.reader.db.LocationCodeEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.screens.meterconfiguration.radian.ItronConfigureActivity
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity
import com.norvezo.reader.ui.views.AnimatedButton
import com.norvezo.reader.utils.AdhocReaderUtils
import com.norvezo.reader.utils.CollectionMethodToMiuString
import com.norvezo.reader.viewmodel.NorvezoActivity
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Also implements AdhocReader.IRensaNorObserver, so miuChanged is called back from the reader
 * side.
 */
abstract class ReplacementActivity : NorvezoActivity<ReplacementsViewModel>(), AdhocReader.IRensaNorObserver {

    companion object {
        val log: Logger = LoggerFactory.getLogger(ReplacementActivity::class.java)
        /**
         * The signature event count must be strictly greater than this value before the category
         * picker appears, so 30 events still shows the short-signature warning and 31 events shows
         * the picker.
         */
        const val SIG_LENGTH_REQUIRED_FOR_SAVE: Int = 30

        /**
         * Returns null when the spinner has no selected item and otherwise returns that item's
         * toString().
         */
        fun Spinner.selectedItemTextToString(): String? {
            return selectedItem?.toString()
        }
    }

    abstract val errorMessage: TextView
    /**
     * Nullable because some layouts have no warning view, in which case warning updates are
     * dropped.
     */
    abstract val warningMessage: TextView?
    abstract val replace_button: AnimatedButton?
    abstract val replace_second_button: AnimatedButton?
    abstract val replacement_reason: TextInputLayout?
    abstract val meter_serial: TextView
    abstract val meterModel: Spinner
    abstract val meterSize: Spinner
    abstract val meterBrand: Spinner
    abstract val meterFormat: Spinner
    abstract val meterLocation: Spinner
    abstract val replaceMiuLabel: TextView
    abstract val replaceMiuSp: Spinner

    /**
     * Assigned only in init(), so touching it before init() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReplacementsViewModel

    /**
     * While this is null, miuChanged does nothing.
     */
    var displayedFragment: AdhocReader? = null

    override fun createViewModel(): ReplacementsViewModel {
        // With no extras this yields -1, but with extras that lack "meter_id", Bundle.getInt
        // returns 0.
        val meterId = intent.extras?.getInt("meter_id") ?: -1
        val meterToReplaceOrAddTo = Route.getMeterByMid(meterId)
        // The factory lambda runs only when this activity has no stored ReplacementsViewModel, so
        // after recreation the meter looked up here is not passed in again.
        val viewModel = ViewModelProvider(
            this,
            viewModelFactory {
                ReplacementsViewModel(application, meterToReplaceOrAddTo)
            })[ReplacementsViewModel::class.java]
        // Set on every call, even on a reused view model; a missing extra or one of another type
        // falls back to AddMeter.
        viewModel.replacementType = intent.extras
            ?.getSerializable("ReplacementType") as? ReplacementType ?: ReplacementType.AddMeter
        return viewModel
    }

    @Composable
    fun SignatureField() {
        val currentSignatureAdapter by viewModel.signaturePadAdapterState.observeAsState()
        val currentSignatureBitmap by viewModel.currentSignatureBitmap.observeAsState()
        ReplacementSignaturePad(
            currentSignatureBitmap,
            {
                // Copies the pad's current signature and its event count into the view model,
                // which drives the length observer in setupSignatureField.
                if (currentSignatureAdapter != null) {
                    viewModel.currentSignature.value = currentSignatureAdapter!!.getSignature()
                    viewModel.signatureLength.value = currentSignatureAdapter!!.getSignature().events.size
                }
            },
            { signaturePadAdapter ->
                viewModel.signaturePadAdapterState.value = signaturePadAdapter
            }
        )
    }

    /**
     * Resets every piece of signature state and unlocks it, so the length observer reacts to
     * drawing again.
     */
    private fun clearSignature() {
        if (viewModel.signaturePadAdapterState.value != null) {
            ReplacementActivity.log.info("User has cleared a replacements signature")
            viewModel.currentSignature.value = null
            viewModel.signatureLockedInState.value = false
            viewModel.currentSignatureBitmap.value = null
            viewModel.signaturePadAdapterState.value!!.clear()
            viewModel.signatureLength.value = 0
        } else {
            ReplacementActivity.log.error("User has tried to clear a replacements signature but signature pad adapter was null")
        }
    }

    private fun observeErrorMessage() {
        // Null or empty text blanks the view and hides it with INVISIBLE, so the view keeps its
        // layout space and the screen does not shift.
        viewModel.errorMessage.observe(this) { errorMessage ->
            if (StringUtils2.nullOrEmpty(errorMessage)) {
                this.errorMessage.text = ""
                this.errorMessage.visibility = View.INVISIBLE
            } else {
                this.errorMessage.text = errorMessage
                this.errorMessage.visibility = View.VISIBLE
            }
        }
    }

    private fun observeWarningMessage() {
        viewModel.warningMessage.observe(this) { warningMessage ->
            this.warningMessage?.let { warningView ->
                if (StringUtils2.nullOrEmpty(warningMessage)) {
                    warningView.text = ""
                    warningView.visibility = View.INVISIBLE
                } else {
                    warningView.text = warningMessage
                    warningView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns null for a missing spinner or for a negative position, which a spinner reports when
     * nothing is selected; unlike the location spinner, position 0 counts as a real choice here.
     */
    private fun selectedItemText(spinner: Spinner?): String? {
        return if (spinner == null) {
            null
        } else if (spinner.selectedItemPosition >= 0) {
            spinner.selectedItem.toString()
        } else {
            null
        }
    }

    /**
     * Order matters: labels are set, the adapter is filled, the listener is attached, and only
     * then is an item preselected from the meter's current collection method.
     */
    private fun setupMiuSpinner() {
        val mius = AdhocReaderUtils.getMiusForPage(
            this,
            viewModel.isMiuTypeReplacement(),
            viewModel.recentlyAddedMeter
        )
        updateLabels()

        // Populate the MIU spinner
        ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(
            this,
            replaceMiuSp,
            mius,
            false
        )
        setupReplaceMiuItemSelectedListener()
        // Only an Eyeball meter or a wireless collection method gets a preselected MIU entry; any
        // other method leaves the spinner at its default.
        if (viewModel.meter?.collectionMethod == CollectionMethod.Eyeball ||
            viewModel.meter?.collectionMethod?.isWireless == true
        ) {
            // This check is what makes the !! below succeed.
            if (viewModel.meter?.collectionMethod != null) {
                selectCollectionMethodSpinner(
                    replaceMiuSp,
                    mius,
                    viewModel.meter?.collectionMethod!!
                )
            }
        }
    }


    private fun setupReplaceMiuItemSelectedListener() {
        val itemSelectedListener = ReplaceMiuSpinnerListener(this)
        replaceMiuSp.onItemSelectedListener = itemSelectedListener
    }

    /**
     * Only AddMiu relabels the button, the MIU label and the reason hint; every other type keeps
     * the texts from the layout.
     */
    private fun updateLabels() {
        if (viewModel.replacementType == ReplacementType.AddMiu) {
            replace_button?.setText(R.string.add_btn)
            replaceMiuLabel.setText(R.string.add_miu_screen_add_miu_label)
            replacement_reason?.hint = ResourceUtils.getString(R.string.add_miu_screen_add_reason_label)
        }
    }

    fun createReplacementDetails(): ReplacementDetails {
        // For either MIU type only the reason is carried, and the meter fields, location and
        // serial stay null.
        if (viewModel.replacementType == ReplacementType.AddMiu ||
            viewModel.replacementType == ReplacementType.ReplaceMiu
        ) {
            return ReplacementDetails(
                null, null, null, null,
                null, null,
                Strings.emptyToNull(replacement_reason?.editText?.text.toString())
            )
        }

        // Position 0 is treated as no location, and any other selection is cast to
        // LocationCodeEntity, so this spinner's adapter must hold those entities.
        val location = if (meterLocation.selectedItemPosition > 0) {
            (meterLocation.selectedItem as LocationCodeEntity).lid
        } else null

        val mBrand = selectedItemText(meterBrand)
        val mModel = selectedItemText(meterModel)
        val mSize = selectedItemText(meterSize)
        val mFormat = selectedItemText(meterFormat)

        // The serial is used exactly as typed, without the trim that miuChanged applies.
        val mSerial = meter_serial.text.toString()
        val reason = Strings.emptyToNull(replacement_reason?.editText?.text.toString())
        return ReplacementDetails(
            mBrand, mModel, mSize, mFormat,
            location,
            mSerial,
            reason
        )
    }

    /**
     * Must run after the subclass views are available, since setupMiuSpinner and both observers
     * use them.
     */
    fun init() {
        viewModel = vm
        setupMiuSpinner()
        observeWarningMessage()
        observeErrorMessage()
    }

    fun launchItronConfiguration(readid: Int) {
        val itronConfigIntent = Intent(this, ItronConfigureActivity::class.java)
        val bundle = Bundle()
        // The meter id comes from viewModel.correctMeter, not from the meter passed in the intent,
        // and the result comes back under request code 3.
        bundle.putInt("meter_id", viewModel.correctMeter.id)
        bundle.putSerializable("read_id", readid)
        itronConfigIntent.putExtras(bundle)
        startActivityForResult(itronConfigIntent, 3)
    }

    suspend fun saveSignature(
        bitmap: Bitmap?,
        meter: Meter,
        replacementId: Int = -1,
        onSavedSuccessfully: (String) -> Unit,
    ) {
        // The file path is resolved on the caller's dispatcher, and only the write runs on
        // Dispatchers.IO.
        val photoPath = meter.getPhotoFile(false, replacementId)
        withContext(Dispatchers.IO) {
            if (bitmap != null) {
                // A failed write is logged and onSavedSuccessfully is not called
                val saved = runCatching {
                    FileOutputStream(photoPath).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) }
                }.onFailure { e ->
                    log.error("Failed to save signature at " + photoPath.path, e)
                }.getOrDefault(false)
                if (saved) {
                    log.info("Successfully saved signature at " + photoPath.path)
                    // Runs on the IO dispatcher, so the callback must switch threads before
                    // touching views.
                    onSavedSuccessfully.invoke(photoPath.absolutePath)
                } else {
                    log.error("Signature was not saved at " + photoPath.path)
                }
            } else {
                ReplacementActivity.log.error("Signature bitmap was null when trying to save")
            }
        }
    }

    /**
     * Locks in a signature: it snapshots the signature and its bitmap into the view model, then
     * clears the pad and sets the length to 0. While the flag is true, the length observer ignores
     * changes.
     */
    fun saveSignatureState() {
        if (viewModel.signaturePadAdapterState.value != null) {
            ReplacementActivity.log.info("Locked in a replacements signature")
            viewModel.currentSignature.value = viewModel.signaturePadAdapterState.value!!.getSignature()
            viewModel.signatureLockedInState.value = true
            viewModel.currentSignatureBitmap.value = viewModel.signaturePadAdapterState.value!!.getSignatureBitmap()
            viewModel.signaturePadAdapterState.value!!.clear()
            viewModel.signatureLength.value = 0
        } else {
            ReplacementActivity.log.error("Tried to lock in a replacements signature but signature pad adapter was null")
        }
    }

    /**
     * Matches the entry by its display text from the collection method's string resource. An
     * unmapped method or a text with no match leaves the current selection unchanged.
     */
    fun selectCollectionMethodSpinner(
        miuSpinner: Spinner,
        mius: ArrayList<MeterSpinnerOption>,
        collectionMethod: CollectionMethod
    ) {
        val cmStringResourceId = CollectionMethodToMiuString.getResourceIdFromCollectionMethod(collectionMethod)
        if (cmStringResourceId != null) {
            val cmString = this.getString(cmStringResourceId)
            val index = mius.indexOfFirst { it.name == cmString }
            if (index >= 0) {
                miuSpinner.setSelection(index)
            }
        }
    }

    /**
     * Sets the data for the passed spinner and populates the data with "unknown" as a default item
     * @param view the spinner to add the list to
     * @param list The list to set into the view
     * @param addUnknownToList Flag to indicate if the list should have the unknown item added to it
     * @param savedInstanceState state used to restore the previous selection
     */
    fun setAdapterFromList(
        view: AdapterView<SpinnerAdapter> , list: MutableList<String> ,
        addUnknownToList: Boolean = true,
        savedInstanceState: Bundle? = null
    ) {
        // Conditionally add the unknown
        if (addUnknownToList &&
             !list.contains(StringUtils2.getString(resources, R.string.data_unknown)) &&
            view.id != R.id.meterBrandSpin &&
            view.id != R.id.meterSizeSpin
        ) {
            // Inserting at index 0 makes "unknown" the first and default entry. The caller's list
            // is changed in place, and the brand and size spinners never receive this entry.
            list.add(
                0, StringUtils2.getString(
                    resources,
                    R.string.data_unknown
                )
            )
        }
        val adapter = ArrayAdapter(this, R.layout.spinner_item_black_text, list)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        view.adapter = adapter
        savedInstanceState?.let {
            // The saved value is looked up under the view id as a string. A missing key gives "",
            // which normally matches nothing, so the selection is left alone.
            val currentIndex = list.indexOf(it.getString(view.id.toString(), ""))

            if (currentIndex >= 0 ){
                view.setSelection(currentIndex)
            }
        }
    }

    /**
     * Renders the Compose signature pad and fills the category spinner from the route's photo
     * categories. It also wires the clear button and drives the visibility of the picker and the
     * clear button from the signature length.
     */
    fun setupSignatureField(binding: ReplacementsSignatureBlockBinding) {
        log.info("Network tags say replacement signature field should be visible. Setting up signature field now")
        binding.signature.setContent {
            SignatureField()
        }
        val route = Route.getInstance()

        // Setup category chooser
        val categoryList: ArrayList<String>
        // Categories with a null or empty name are skipped, so the spinner may hold fewer entries
        // than the route has categories.
        if (!Route.getInstance().photoCategories.categoryValues.isNullOrEmpty()) {
            // This is a bit messy, this is down to the category objects names being nullable
            categoryList = ArrayList()
            for (photoCategory in route.photoCategories.categoryValues) {
                if (photoCategory.name.isNullOrEmpty()) {
                    log.warn("A category name was empty or null not adding it to signature category spinner")
                } else {
                    categoryList.add(photoCategory.name!!)
                }
            }
        } else {
            log.info("Network has no categories, giving signature category spinner a empty list")
            categoryList = ArrayList()
        }
        // The default addUnknownToList is used, so the unknown entry may be prepended, subject to
        // the checks in setAdapterFromList, even when the network has no categories.
        setAdapterFromList(
            view = binding.spinnerCategory,
            list = categoryList
        )
        binding.spinnerCategory.onItemSelectedListener = SignatureCategorySpinnerListener(binding, route, this)
        binding.imageButtonClearSignature.setOnClickListener {
            clearSignature()
        }
        viewModel.signatureLength.observe(this) { signatureLength ->
            val signatureLockedIn = viewModel.signatureLockedInState.value!!
            // While a signature is locked in, length changes leave the current UI state as it is.
            if (!signatureLockedIn) {
                // There are three bands. Above 30 events the category picker is shown. From 1 to
                // 30, say 12 events, the short-signature warning shows with the picker hidden and
                // clearing allowed. At 0 the clear button is greyed out and disabled.
                if (signatureLength > ReplacementActivity.SIG_LENGTH_REQUIRED_FOR_SAVE) {
                    binding.signatureErrorMessage.text = ""
                    binding.spinnerCategoryLabel.visibility = View.VISIBLE
                    binding.spinnerCategory.visibility = View.VISIBLE
                    binding.imageButtonClearSignature.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_cross_black_24dp
                        )
                    )
                    binding.imageButtonClearSignature.isEnabled = true
                } else if (signatureLength > 0) {
                    binding.signatureErrorMessage.text =
                        ResourceUtils.getString(R.string.signature_pad_warning_short_signature)
                    binding.spinnerCategoryLabel.visibility = View.GONE
                    binding.spinnerCategory.visibility = View.GONE
                    binding.imageButtonClearSignature.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_cross_black_24dp
                        )
                    )
                    binding.imageButtonClearSignature.isEnabled = true
                } else {
                    binding.signatureErrorMessage.text = ""
                    binding.spinnerCategoryLabel.visibility = View.GONE
                    binding.spinnerCategory.visibility = View.GONE
                    binding.imageButtonClearSignature.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_cross_grey
                        )
                    )
                    binding.imageButtonClearSignature.isEnabled = false
                    binding.signatureErrorMessage.text = ""
                }
            }
        }
    }

    /**
     * Compares the trimmed serial text against the displayed reader, and does nothing while no
     * reader is displayed.
     */
    override fun miuChanged() {
        val newMiu = meter_serial.text.toString().trim()
        displayedFragment?.let { viewModel.checkIfMiuAndSerialAreIdentical(newMiu, it) }
    }

    /**
     * The returned factory ignores the requested class and casts whatever f() builds to it, so f
     * must build the type that ViewModelProvider asks for.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <VM : ViewModel> viewModelFactory(crossinline f: () -> VM): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T = f() as T
        }
}
