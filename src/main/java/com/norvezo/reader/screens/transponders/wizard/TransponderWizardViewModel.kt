/*
 * Backs the transponder setup wizard: it offers the transponder types the current route allows,
 * lists bonded Bluetooth devices or BLE devices found by scanning, and turns the user's choice
 * into a saved Transponder. Data-binding observables and LiveData carry state to the view, and
 * property callbacks on the selected type index and the show-all switch are registered in init and
 * removed in onCleared. A scan is requested by posting to startScan, after which this object gets
 * ScanCallback2 events: onDeviceFound merges devices into discoveredBle by address, onScanFailed
 * sets errorMessage and onScanFinished clears scanningForBle. Saving goes through
 * TranspondersConfig, and a created transponder is posted to createdTransponder.
 */
package com.norvezo.reader.screens.transponders.wizard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.config.TranspondersConfig
import com.norvezo.common.model.Transponder
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ToStringWrapper
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.reader.OldNorvezoViewModel
import com.norvezo.reader.R
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.utils.MacAddressBarcodePresenter
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@SuppressLint("MissingPermission")
class TransponderWizardViewModel(application: Application) : OldNorvezoViewModel(application), ScanCallback2 {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(TransponderWizardViewModel::class.java)
    }

    /**
     * Lets onInitialise run the caller's setup only once for this ViewModel's lifetime, even when
     * the screen calls it again.
     */
    private var initPending = true
    private val transponderIndexCallback = TransponderTypeListener(this)
    private val showAllDevicesCallback = SelectedIndexListener(this)

    val transponderTypes = MutableLiveData<List<TransponderType>>()
    val bluetoothDevices = MutableLiveData<List<ToStringWrapper<BluetoothDevice>>>()
    val startScan = MutableLiveData<String>()
    /**
     * Starts as an empty list because onDeviceFound returns when the value is null, so without it
     * no device would ever be recorded.
     */
    val discoveredBle = MutableLiveData<List<DiscoveredBLEDevice>>(arrayListOf())
    val isBle = ObservableBoolean(false)
    val scanningForBle = ObservableBoolean(false)
    var showAllBluetoothDevices = ObservableBoolean(false)
    /**
     * Index into transponderTypes; every read goes through safeGetItem, so an out-of-range value
     * yields null instead of throwing.
     */
    val selectedTransponderIndex = ObservableInt(0)
    val displayMacAddressText = MutableLiveData<Boolean>(false)
    val showMacAddressSwitch = MutableLiveData<Boolean>(false)
    val macAddressModeEnabled = MutableLiveData<Boolean>(false)
    val macAddressText = MutableLiveData("")
    val selectedBluetoothIndex = ObservableInt(0)
    /**
     * Passed to the TranspondersConfig factories along with being set by scan failures, so it
     * holds the latest problem from either source.
     */
    val errorMessage = ObservableField("")
    val createdTransponder = MutableLiveData<Transponder>()
    /**
     * Starts true and is overwritten by refreshDeviceList after each permission check.
     */
    val bluetoothConnectPermissionGranted = MutableLiveData(true)
    var macAddressScannerLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null

    init {
        showAllBluetoothDevices.addOnPropertyChangedCallback(showAllDevicesCallback)
        selectedTransponderIndex.addOnPropertyChangedCallback(transponderIndexCallback)
        // Only types the current route allows are offered; the list is built once at construction.
        transponderTypes.value =
            TransponderType.entries.filter { Route.getInstance().allowedProtocols.isTransponderAllowed(it) }
        // observeForever delivers the current value right away, so onMacAddressSwitchToggled runs
        // once during construction with the switch off.
        macAddressModeEnabled.observeForever { onMacAddressSwitchToggled() }
    }

    fun getIsBle(): ObservableBoolean = isBle

    fun getIsScanningForBle(): ObservableBoolean = scanningForBle

    override fun onCleared() {
        super.onCleared()
        selectedTransponderIndex.removeOnPropertyChangedCallback(transponderIndexCallback)
        showAllBluetoothDevices.removeOnPropertyChangedCallback(showAllDevicesCallback)
    }

    override fun onDeviceFound(
        device: BluetoothDevice?,
        advertisedName: String?,
        hasTerminalIoService: Boolean,
        rssi: Int
    ) {
        // Devices without an address are ignored, as is any event while the list is null.
        val address = device?.address ?: return
        val previous = discoveredBle.value?.toMutableList() ?: return

        // Devices are keyed by address; index is -1 for a device not seen before, and
        // getOrNull(-1) then gives a null previousDevice.
        val index = previous.indexOfFirst { it.address == address }
        val previousDevice = previous.getOrNull(index)
        // Name priority: a non-blank advertised name, then the stored name unless it is only the
        // address, then the system device name, then the address. A first sighting with no names
        // stores the address; a later advert carrying a name replaces it.
        val resolvedName = advertisedName
            ?.takeIf { it.isNotBlank() }
            ?: previousDevice?.name?.takeIf { it != address && it.isNotBlank() }
            ?: device.name?.takeIf { it.isNotBlank() }
            ?: address

        val updated = DiscoveredBLEDevice(
            name = resolvedName,
            address = address,
            hasTerminalIoService = hasTerminalIoService || previousDevice?.hasTerminalIoService == true,
            signalLevel = previousDevice?.signalLevel ?: 0
        ).withRssi(rssi)

        // Repeated identical adverts produce an equal entry and are dropped here, so observers are
        // not woken for nothing.
        if (updated == previousDevice) {
            return
        }

        if (index >= 0) {
            previous[index] = updated
        } else {
            previous += updated
        }

        logger.debug("Updated discovered BLE device: $updated, total discovered=${previous.size}")
        // A fresh list instance is published, since previous was a copy made with toMutableList.
        discoveredBle.value = previous
    }

    fun onInitialise(onInit: () -> Unit) {
        if (initPending) {
            onInit()
            initPending = false
        }
    }

    fun onMacAddressSwitchToggled() {
        val enabled = macAddressModeEnabled.value ?: false
        displayMacAddressText.value = enabled
        // ObservableField.set does not notify when the value is already empty, so notifyChange
        // forces the view to refresh the error text.
        errorMessage.set("")
        errorMessage.notifyChange()

        if (!enabled) {
            // Turning MAC mode off clears the typed address so it is empty when the mode is turned
            // on again.
            macAddressText.value = ""
        }
    }

    fun onScanButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        logger.debug("Scan button pressed")
        scanForBle()
    }

    /**
     * Only the message is set here; scanningForBle is cleared by onScanFinished, which BleScanner
     * calls after every failure.
     */
    override fun onScanFailed(message: String) {
        errorMessage.set(message)
    }

    override fun onScanFinished() {
        val discoveredCount = discoveredBle.value?.size ?: 0
        logger.debug("Scan finished, $discoveredCount device(s) discovered")
        scanningForBle.set(false)
    }

    fun pairBluetooth(view: View) {
        val intent = Intent()
        intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
        // resolveActivity returns null when no activity can open Bluetooth settings, and the Toast
        // is shown instead of crashing.
        if (intent.resolveActivity(getApplication<Application>().packageManager) != null) {
            ContextCompat.startActivity(view.context, intent, null)
        } else {
            Toast.makeText(
                getApplication<Application>(), ResourceUtils.getString(R.string.unable_to_open_bluetooth_settings),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun refreshDeviceList() {
        val context = getApplication<Application>()
        val bluetoothManager: BluetoothManager? = context.getSystemService(BluetoothManager::class.java)
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter

        val bondedDeviceDisplayWrappers = arrayListOf<ToStringWrapper<BluetoothDevice>>()
        // With no valid type selected, nothing below runs and bluetoothDevices keeps its old
        // value.
        val transponder = safeGetItem(transponderTypes.value, selectedTransponderIndex.get())

        if (transponder != null) {
            if (bluetoothAdapter != null) {
                try {

                    // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S) on; older
                    // versions count as granted.
                    val permissionGranted =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                            || ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            true
                        } else {
                            false
                        }
                    bluetoothConnectPermissionGranted.value = permissionGranted

                    // With permission but Bluetooth disabled, the published list stays empty.
                    if (permissionGranted && bluetoothAdapter.isEnabled) {
                            val bondedDevices =
                                ToStringWrapper.wrapList(bluetoothAdapter.bondedDevices.toMutableList()) { device ->
                                    "${device.name} (${device.address})"
                                }

                            // Filtering applies only when show-all is off and the type defines
                            // patterns; otherwise every bonded device is listed.
                            val devicesWithSearchFilterApplied = if (!showAllBluetoothDevices.get()
                                && transponder.bluetoothPatterns.isNotEmpty()
                            ) {
                                bondedDevices.filter { deviceWrapper ->
                                    val btDevice = deviceWrapper.value ?: return@filter true

                                    val deviceName = btDevice.name ?: return@filter true
                                    val nameRegex = transponder.bluetoothPatterns
                                    // A device stays when any of the type's patterns matches its
                                    // name.
                                    nameRegex.any { it.matches(deviceName) }
                                }
                            } else {
                                bondedDevices
                            }
                            bondedDeviceDisplayWrappers.addAll(devicesWithSearchFilterApplied)
                        } else if (!permissionGranted) {
                            logger.warn(
                                "BLUETOOTH_CONNECT permission not granted on Android ${Build.VERSION.SDK_INT} " +
                                    "(${Build.VERSION.RELEASE}), cannot refreshDeviceList"
                            )
                        }
                } catch (exception: Exception) {
                    logger.error("SecurityException when refreshDeviceList on Android ${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE}): ${exception.message}")
                }
            }
            // Published even when the adapter is missing, which clears stale entries from an
            // earlier refresh.
            bluetoothDevices.value = bondedDeviceDisplayWrappers
        }
    }

    /**
     * Returns null for a null list, a null index or an index outside 0 until size; a list of 3
     * with index 3 gives null.
     */
    fun <T> safeGetItem(list: List<T>?, index: Int?): T? {
        if (list == null || index == null || index < 0 || index >= list.size) {
            return null
        }
        return list[index]
    }

    fun saveNewBLETransponder(name: String, address: String) {
        logger.debug("Saving BLE transponder: name=$name address=$address")
        // May be null; it is still passed on, and the factory decides whether a transponder can be
        // made.
        val protocol = safeGetItem(transponderTypes.value, selectedTransponderIndex.get())

        val transponder = TranspondersConfig.newBLECompatibleTransponder(
            selectedTransponderType = protocol,
            deviceName = name,
            deviceAddress = address,
            errorMessage = errorMessage
        )

        if (transponder != null) {
            logger.debug("Saved BLE transponder: $transponder")
            TranspondersConfig.addTransponder(transponder, true)
            // postValue can be called from any thread and delivers on the main thread later.
            createdTransponder.postValue(transponder)
        } else {
            // Logs whatever errorMessage holds after the factory call, since the factory was given
            // that field.
            logger.warn("Failed to save BLE transponder for address=$address: ${errorMessage.get()}")
        }
    }

    fun saveNewTransponder() {
        // Without a valid type selection the save is silently skipped.
        val protocol = safeGetItem(transponderTypes.value, selectedTransponderIndex.get()) ?: return
        val deviceWrapper = safeGetItem(bluetoothDevices.value, selectedBluetoothIndex.get())
        val bluetoothDevice = deviceWrapper?.value
        val macAddress = macAddressText.value ?: ""
        // MAC mode follows displayMacAddressText, which mirrors the switch through
        // onMacAddressSwitchToggled.
        val newTransponder = if (displayMacAddressText.value == true) {
            TranspondersConfig.newTransponderByMacAddress(
                macAddress,
                protocol,
                "Izar RDC Motion",
                errorMessage
            )
        } else {
            val nickname = deviceWrapper.toString()
            TranspondersConfig.newCompatibleTransponder(
                protocol,
                bluetoothDevice,
                nickname,
                errorMessage
            )
        }
        // A null result means the factory could not build a transponder, so nothing is added or
        // posted.
        newTransponder?.run {
            TranspondersConfig.addTransponder(newTransponder, true)
            createdTransponder.postValue(newTransponder)
        }
    }

    /**
     * The scan itself is not started here; posting to startScan lets its observer start it, while
     * scanningForBle is set first so the view shows progress at once.
     */
    fun scanForBle() {
        logger.debug("Requesting BLE scan start")
        errorMessage.set("")
        scanningForBle.set(true)
        // The value is always the same, but each setValue still notifies observers, so every click
        // requests a new scan.
        startScan.value = "Start"
    }

    fun scanMacAddress() {
        // Does nothing until the view has set the launcher; the scanner gets MAC address
        // preprocessing.
        macAddressScannerLauncher?.launch(
            BarcodeAnalysisParameters().withPreprocessing(MacAddressBarcodePresenter())
        )
    }
}
