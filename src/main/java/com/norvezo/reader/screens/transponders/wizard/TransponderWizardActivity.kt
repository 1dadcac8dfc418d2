/*
 * Screen for adding a transponder, either by typing a MAC address or by picking a discovered
 * Bluetooth LE device. onCreate binds the layout to an activity-scoped TransponderWizardViewModel,
 * wires LiveData observers and the MAC field watchers, and registers the barcode-scan launcher. A
 * BleScanner exists only while the activity is resumed and Bluetooth permission has not been
 * withdrawn: onPause and a false permission value stop and drop it, and onResume or a true value
 * recreate it if it is absent. onResume may ask once to switch Bluetooth on, and that request's
 * result refreshes the device list.
 */
package com.norvezo.reader.screens.transponders.wizard

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ActivityTransponderWizardBinding
import com.norvezo.opticalscanner.api.BarcodeContractPrintedResult
import com.norvezo.reader.ui.adapter.BleClickListener
import com.norvezo.reader.ui.adapter.DiscoveredBLEDeviceAdapter
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TransponderWizardActivity : AppCompatActivity(), BleClickListener {

    lateinit var binding: ActivityTransponderWizardBinding

    /**
     * The adapter receives this list instance in onCreate; reassigning the property later does not
     * change the reference the adapter already holds.
     */
    var discoveredDevices: List<DiscoveredBLEDevice> = mutableListOf()

    var deviceAdapter: DiscoveredBLEDeviceAdapter? = null
    /**
     * Null after onPause or a withdrawn permission; a non-null value means a scanner may be
     * running and must be stopped before it is dropped.
     */
    internal var bleScanner: BleScanner? = null
    /**
     * Not saved in the bundle, so the Bluetooth-enable prompt is shown at most once per activity
     * instance and again after recreation.
     */
    private var permissionRequested: Boolean = false

    lateinit var viewModel: TransponderWizardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets the content view, which is why the findViewById lookups below can succeed.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transponder_wizard)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.main_layout), false)
        val appBarLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)
        BackgroundTaskActivity.setInsetsListenerAppBar(appBarLayout)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProvider(this)[TransponderWizardViewModel::class.java]

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this

        viewModel.transponderTypes.observe(this, TransponderWizardObserver(this, 0))

        binding.macAddressManual.apply {
            addTextChangedListener(buildMacAddressWatcher(this))
            addTextChangedListener(MacAddressTextWatcher(this))
        }

        // The activity is the click listener, so taps on a device row arrive in onClick below.
        binding.bleDeviceList.adapter = DiscoveredBLEDeviceAdapter(this, discoveredDevices).apply {
            clickListener = this@TransponderWizardActivity
            deviceAdapter = this
        }

        viewModel.discoveredBle.observe(this, TransponderWizardObserver(this, 1))

        val bluetoothAdapter = (application.getSystemService(BLUETOOTH_SERVICE)
                as BluetoothManager).adapter

        // The !! requires the device to have a Bluetooth adapter; without one, onCreate throws
        // here. It also smart-casts the local, letting the observer below pass it without another
        // check.
        bleScanner = BleScanner(this, viewModel, bluetoothAdapter!!)

        viewModel.startScan.observe(this, Observer(ScanRequestHandler(this, 0)))

        viewModel.bluetoothConnectPermissionGranted
            .observe(this) { scanning: Boolean? ->
                // On false, an existing scanner is stopped and cleared. A scanner is created only
                // for true when none exists, so a repeated true never makes a second one.
                if (scanning == false) {
                    val scanner = bleScanner
                    if (scanner != null) {
                        scanner.stopScan()
                        bleScanner = null
                        return@observe
                    }
                }
                // A false value with no scanner falls through to here and does nothing; a null
                // value throws at the !!.
                if (scanning!! && bleScanner == null) {
                    bleScanner = BleScanner(this, viewModel, bluetoothAdapter)
                }
            }

        viewModel.bluetoothDevices.observe(this, TransponderWizardObserver(this, 2))

        viewModel.createdTransponder.observe(this, TransponderWizardObserver(this, 3))

        // The launcher is registered in onCreate because registerForActivityResult must be called
        // before the activity is started.
        viewModel.macAddressScannerLauncher = registerForActivityResult(
            BarcodeContractPrintedResult(),
            MacAddressResultCallback(this@TransponderWizardActivity)
        )

        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { runOnCreateWork(this@TransponderWizardActivity) }

    }

    private suspend fun runOnCreateWork(activity: TransponderWizardActivity?) {
        LOG.debug("TODO")
    }

    /**
     * A picked device is saved straight away as a BLE transponder using its name and MAC address.
     */
    override fun onClick(name: String, address: String) {
        LOG.debug("Selected transponder with name of $name and address $address")
        viewModel.saveNewBLETransponder(name, address)
    }

    override fun onResume() {
        super.onResume()

        val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

        // True on Android 12 (S) and later, where BLUETOOTH_CONNECT is a runtime permission; on
        // older versions the permission counts as granted.
        val returnFromAppSettings = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        val permissionGranted = !returnFromAppSettings || ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED

        if (mBluetoothAdapter != null && permissionGranted) {
            // Asks only when Bluetooth is off and no request has been made yet; request code 1 is
            // the code that onActivityResult checks for.
            if (!mBluetoothAdapter.isEnabled && !permissionRequested) {
                permissionRequested = true

                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intent, 1)
            }
        }

        // On the first resume, the scanner from onCreate is reused; after a pause, a fresh one is
        // built.
        if (bleScanner == null) {
            val bluetoothAdapter =
                (application.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
            bleScanner = BleScanner(this, viewModel, bluetoothAdapter!!)
        }

        // Runs on every resume, including a return from the Bluetooth-enable screen.
        viewModel.refreshDeviceList()
    }

    override fun onPause() {
        super.onPause()

        // The scanner is stopped before it is dropped, so no scan outlives the paused screen.
        bleScanner?.run {
            stopScan()
            bleScanner = null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // The result code is ignored, so the list is refreshed whether or not the user turned
            // Bluetooth on.
            1 -> viewModel.refreshDeviceList()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Saving uses the view model's general save path, which is separate from the BLE save
            // in onClick; other items, such as home-up, go to super.
            R.id.save       -> viewModel.saveNewTransponder()
        }

        return super.onOptionsItemSelected(item)
    }

    fun showMacAddressInfo(view: View) {
        // The OK listener does nothing, so tapping it only dismisses the dialog, and the view
        // argument is not used.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.mac_address_info_title))
            .setMessage(getString(R.string.mac_address_info_message))
            .setPositiveButton(getString(R.string.ok),
                DialogInterface.OnClickListener { _, _ -> })
            .show()
    }

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(TransponderWizardActivity::class.java)
    }
}
