/*
 * Screen for adding a new meter. The user fills in brand, model, size, format, location, serial
 * and address, and may scan the serial from a Data Matrix barcode. Either save button builds a
 * MeterEntity, stores it and starts a read of it through the displayed fragment. Spinner options,
 * and the lookups that turn selected names into ids, come from Route.getInstance(). The read is
 * kept as a cached Observable in the companion object so it outlives this instance:
 * onSaveInstanceState records the mid of the meter being read, onCreate subscribes again with it,
 * and onDestroy drops the old instance's subscription.
 */
package com.norvezo.reader.screens.newmeter

import rx.Observable
import rx.Subscription
import app.db.MeterEntity
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputLayout
import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterSpinnerOption
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.NopProgressReporter
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ActivityNewMeterBinding
import com.norvezo.reader.db.LocationCodeEntity
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity
import com.norvezo.reader.ui.views.AnimatedButton
import com.norvezo.reader.utils.BarcodeSplitter
import listeners.ClickDispatcher
import listeners.MeterModelSelectedListener
import app.scanner.BarcodeScanContract
import rx.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import rx.schedulers.Schedulers

class NewMeterActivity : ReplacementActivity() {
	/**
	 * Set in onCreate, and every view getter below reads through it, so none of them may be used
	 * before setContentView has run.
	 */
	lateinit var binding: ActivityNewMeterBinding

	/**
	 * This instance's subscription to the cached read, unsubscribed in onDestroy.
	 */
	private var subscription: Subscription? = null
	/**
	 * Meter whose read this instance listens to; its mid is what onSaveInstanceState stores for
	 * the next instance.
	 */
	private var readMeter: Meter? = null

	/**
	 * Exposed as a plain field for Java code; getAdhocRead and setAdhocRead give the same access
	 * through methods.
	 */
	@JvmField var adhocRead: Read? = null
	private var launcher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null

	/**
	 * With no location fix the meter gets a null GPS string rather than an empty one.
	 */
	private fun putLocation(location: Location?): String? {
		return if (location != null) Conversion.locationStringFromLocation(location) else null
	}

	override val warningMessage: TextView get() = binding.warningMessage

	override val errorMessage: TextView get() = binding.errorMessage

	override val meterBrand: Spinner get() = binding.meterBrand

	override val meterModel: Spinner get() = binding.meterModel

	override val meterSize: Spinner get() = binding.meterSize

	override val meterFormat: Spinner get() = binding.meterFormat

	override val meterLocation: Spinner get() = binding.meterLocation

	override val meter_serial: TextView get() = binding.meterSerial

	override val replaceMiuLabel: TextView get() = binding.replaceMiuLabel

	override val replaceMiuSp: Spinner get() = binding.replaceMiuSp

	/**
	 * This screen has no reason field, so the base class gets null.
	 */
	override val replacement_reason: TextInputLayout? get() = null

	/**
	 * Both this button and replaceSecondBtn run saveBtnClicked, as wired in onCreate.
	 */
	override val replace_button: AnimatedButton? get() = binding.saveBtn

	override val replace_second_button: AnimatedButton? get() = binding.replaceSecondBtn

	/**
	 * Nothing is written until both the fragment's validate and validSerial pass. On either
	 * failure the scroll view moves to the field in error and the method returns early.
	 */
	private fun saveBtnClicked(v: View) {
		val validated: Boolean = displayedFragment!!.validate(v)
		if (!validated) {
			binding.scrollView1.scrollTo(0, binding.replaceMiuLabel.top) // ensure we are looking at the relevant error.
			return
		}
		val newM = MeterEntity()
		log.debug("Building new meter")
		val currentRoute = Route.getInstance()
		val seq = binding.sequence.text.toString()
		val serial = binding.meterSerial.text.toString()
		// Characters up to and including space are trimmed. For example, "  " gives
		// METER_SERIAL_UNKNOWN and " AB12 " gives "AB12". This value is what validSerial checks
		// and what a successful read is tagged with.
		val serialToUse = serial.trim { it <= ' ' }.let { if (it.isNotEmpty()) serial.trim { it <= ' ' } else METER_SERIAL_UNKNOWN }
		// A format text that matches no MeterType, or no selection at all, falls back to
		// MeterType.DEFAULT_FOR_ADHOC.
		val mt = MeterType.forFormatString(binding.meterFormat.selectedItemText()) ?: MeterType.DEFAULT_FOR_ADHOC

		val f = displayedFragment
		// Stays empty when no fragment is shown or when its miuString is null.
		var miu: String = ""
		if (f != null) {
			miu = f.miuString ?: ""
		}

		// The mid comes from the route's nextNewMeterId, not from any field on the form.
		val newMid = Route.getInstance().nextNewMeterId
		newM.isNewMeter = true
		newM.serial = serialToUse
		newM.collectionMethod = viewModel.selectedCollectionMethod
		newM.meterType = mt.toXML()
		// The single address field fills both the account and the property address.
		newM.accountAddress = binding.address.text.toString()
		newM.propertyAddress = binding.address.text.toString()
		newM.extended = ""
		newM.mid = newMid
		newM.miu = miu
		// An empty or non-numeric sequence field gives 0. A non-empty one is assigned again below
		// with the same conversion.
		newM.sequence = Conversion.toInt(seq, 0)
		newM.comment = binding.meterComment.text.toString()
		newM.propertyRef = binding.propertyRef.text.toString()

		// Selected spinner texts are looked up by name in the route's tables to get ids. The model
		// needs the brand text too, because it is found by the brand name and model name pair.
		var tempSelectedItem = currentRoute.meterBrands.getByName(binding.meterBrand.selectedItemText()).id
		newM.brand = tempSelectedItem
		tempSelectedItem = currentRoute.meterModels.getByBrandNameAndModelName(binding.meterBrand.selectedItemText(), binding.meterModel.selectedItemText()).id
		newM.model = tempSelectedItem
		newM.nominalSize = currentRoute.meterSizes.getByName(binding.meterSize.selectedItemTextToString()).id
		newM.meterFormatId = currentRoute.meterFormats.getByName(binding.meterFormat.selectedItemText()).mfid
		// The location is optional: when no code matches, locationcode is not assigned here.
		val locationCodeEntity: LocationCodeEntity? = Route.getInstance().locationCodes.getByName(binding.meterLocation.selectedItem as String)
		if (locationCodeEntity != null) {
			newM.locationcode = locationCodeEntity.lid
		}
		newM.gpsLocation = putLocation(ReaderLocationManager.location)
		newM.meterInstallationDate = DateTime.now()
		if ("" != seq) {
			newM.sequence = Conversion.toInt(seq, 0)
		}

		// check whether serial number is valid
		if (!displayedFragment!!.validSerial(serialToUse)) {
			binding.meterSerialWrapper.error = getString(R.string.error_duplicate_serial)
			binding.scrollView1.scrollTo(0, binding.meterSerialWrapper.top)
			return
		} else {
			// Clears an error left by an earlier failed save.
			binding.meterSerialWrapper.isErrorEnabled = false
		}
		// The entity is inserted through the DAO first, then wrapped in a Meter tied to the route
		// and saved through that.
		Route.getInstance().meterDao.insertOrReplace(newM)

		val m = Meter(Route.getInstance(), newM)
		m.saveToDb()
		val progressReporter = viewModel.progressReporter
		// The message stays until the first map step below clears it with null when the read
		// finishes.
		progressReporter.reportTextProgress(getString(R.string.message_reading_meter_serial_s, m.serial))

		// Both map steps run on the io scheduler, because observeOn comes after them; that is why
		// the Toast is posted with runOnUiThread. cache() lets a later subscriber, such as a
		// recreated activity, get the same Result without starting the read again.
		cached = displayedFragment!!.getReadDeferred(m, miu, null, null, NopProgressReporter())
			.map { read -> Result.fromResult<Read, ReaderException>(read) }
			.map { readResult ->
				viewModel.progressReporter.reportTextProgress(null)
				if (readResult.isResult()) {
					readResult.value!!.setAdhocSerial(serialToUse)
				} else {
					runOnUiThread { Toast.makeText(this, readResult.errorMessage, Toast.LENGTH_LONG).show() }
				}
				readResult
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.cache()

		// ensure delivery of a Read result
		subscribeRead(m)
	}

	/**
	 * Both the first save and a restore in onCreate go through here, so readMeter always names the
	 * meter whose read this instance listens to. If cached is null, nothing is subscribed.
	 */
	private fun subscribeRead(m: Meter) {
		readMeter = m
		subscription = cached?.subscribe(AdhocReadSubscriber(m, this))
	}

	fun getAdhocRead(): Read? {
		return adhocRead
	}

	fun setAdhocRead(newRead: Read?) {
		adhocRead = newRead
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		//Root View & Databinding
		DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_new_meter).let { binding = it as ActivityNewMeterBinding }

		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
		BackgroundTaskActivity.setInsetsListener(findViewById<View>(R.id.top_layout), false)

		binding.viewModel = vm


		log.debug("NewMeterActivity : Setting options")
		val route = Route.getInstance()
		val brands = route.meterBrands
		var list: List<MeterSpinnerOption> = brands.brandNamesWithItronCopyAndLastReplacingMeterBrandFirst
		ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(this, binding.meterBrand, list, false)

		list = route.meterSizes.getAllSizeNamesWithMediumHeaders(false)
		// Only the size spinner setup receives savedInstanceState, so it can restore the size text
		// that onSaveInstanceState stored.
		ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(this, binding.meterSize, list, false, null, savedInstanceState)

		list = route.meterFormats.getFormatNamesWithLastReplacingMeterFormatFirst()
		ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(this, binding.meterFormat, list, false)

		val locationCodeEntityMutableList = route.locationCodes.getSequenceOrderedLocationCodeNames()
		// Location names use a plain adapter, in the route's sequence order, unlike the three
		// lists above.
		setAdapterFromList(binding.meterLocation, locationCodeEntityMutableList.toMutableList(), false)

		init()

		binding.saveBtn.setOnClickListener(::saveBtnClicked)
		binding.replaceSecondBtn.setOnClickListener(::saveBtnClicked)

		// Registered during onCreate, as the result API requires. A null or blank scan leaves the
		// serial field unchanged; otherwise the field is filled and the fragment is passed the
		// barcode and the serial view.
		launcher = registerForActivityResult(BarcodeScanContract()) { result ->
			val barcode = result.printedBarcodeValue
			if (!barcode.isNullOrBlank()) {
				binding.meterSerial.setText(barcode)
				displayedFragment?.meterSerialBarcodeResult(barcode, meter_serial)
			}
		}

		binding.scan.setOnClickListener(::onScanClick)

		binding.meterBrand.onItemSelectedListener = ClickDispatcher(route, this)

		// The model listener also gets savedInstanceState, so a model selection stored on save can
		// be restored.
		binding.meterModel.onItemSelectedListener = MeterModelSelectedListener(route, this, savedInstanceState)

		// A read still running when the previous instance went (e.g. on rotation) delivers its
		// result to this one.
		if (cached != null && savedInstanceState?.containsKey(INSTANCE_READ) == true) {
			// If no meter has the saved mid, nothing is subscribed and the read's result reaches
			// no instance.
			Route.getMeterByMid(savedInstanceState.getInt(INSTANCE_READ))?.let { subscribeRead(it) }
		}
	}

	/**
	 * Scans only Data Matrix codes and splits the barcode by the brand and model selected at the
	 * moment of the click.
	 */
	private fun onScanClick(view: View) {
		launcher!!.launch(
			BarcodeAnalysisParameters().withDataMatrixOnly().withBarcodeSplitting(
				BarcodeSplitter(meterBrand.selectedItemTextToString(), meterModel.selectedItemTextToString())
			)
		)
	}

	override fun onDestroy() {
		super.onDestroy()
		// The launcher is unregistered with the activity so it stops receiving results, and a
		// running read no longer reports to this dead instance.
		launcher!!.unregister()
		subscription?.unsubscribe()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		val modelId = meterModel.id
		// The model and size texts are stored under their spinner view ids, converted to strings.
		outState.putString(modelId.toString(), meterModel.selectedItemTextToString())
		outState.putString(meterSize.id.toString(), meterSize.selectedItemTextToString())
		// The meter of a read still running, for the next instance to subscribe again.
		if (cached != null) readMeter?.let { outState.putInt(INSTANCE_READ, it.mid) }
		super.onSaveInstanceState(outState)
	}

	companion object {
		/**
		 * Serial stored when the serial field is blank after trimming.
		 */
		const val METER_SERIAL_UNKNOWN: String = "Unknown"
		/**
		 * Bundle key under which the mid of the meter being read is stored.
		 */
		private const val INSTANCE_READ = "adhoc_meter"
		/**
		 * Lives in the companion, so the running read outlives any one activity instance. onCreate
		 * subscribes again only when the saved state also holds INSTANCE_READ.
		 */
		var cached: Observable<Result<Read, ReaderException>>? = null
		private val log: Logger = LoggerFactory.getLogger(NewMeterActivity::class.java)

		/**
		 * Text of the selected item, or null when nothing is selected. The lookups in
		 * saveBtnClicked take this text as it is.
		 */
		private fun Spinner.selectedItemText(): String? = selectedItem?.toString()
	}
}
