/*
 * Screen for an ad hoc meter read. onCreate binds the layout and wires the buttons, the
 * collection-method spinner and the scan result to AdhocClickListener, AdhocSpinnerListener and
 * AdhocSerialCallback, each given the activity and an index. It also observes AdhocViewModel's
 * LiveData. When the view model publishes a non-null Read, the activity saves it, opens the next
 * screen with the meter and read ids, and finishes. The read, meter and collection method survive
 * recreation through the saved bundle, which is written by onSaveInstanceState and read back by
 * onRestoreInstanceState.
 */
package com.norvezo.reader

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.scanner.BarcodeScanContract
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.common.AdhocReader
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.reader.databinding.ActivityAdhocBinding
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.screens.garsarel.GarsaRelActivity
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity
import com.norvezo.reader.screens.lorsarel.LorsaRelActivity
import com.norvezo.reader.ui.async.AsyncTaskDialogFragment
import com.norvezo.reader.utils.AdhocReaderUtils
import com.norvezo.reader.viewmodel.AdhocViewModel
import org.slf4j.LoggerFactory

class AdhocActivity : AppCompatActivity() {

    lateinit var binding: ActivityAdhocBinding
    var displayedFragment: AdhocReader? = null
    private var collectionMethod: CollectionMethod? = null
    private var read: Read? = null
    private var progressDialog: AsyncTaskDialogFragment? = null
    var scanResultLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null
    lateinit var viewModel: AdhocViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_adhoc)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        BackgroundTaskActivity.setInsetsListener(findViewById<View>(R.id.root_layout), false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProvider(this)[AdhocViewModel::class.java]

        val adapter = ArrayAdapter.createFromResource(this, R.array.pulse_weights, R.layout.dropdown_view_row_layout)
        adapter.setDropDownViewResource(R.layout.dropdown_view)
        binding.pulseWeight.setAdapter(adapter)

        binding.readBtn.setOnClickListener(AdhocClickListener(this, 0))
        binding.returnmeterdetail.setOnClickListener(AdhocClickListener(this, 1))

        // Reattaches a dialog that the fragment manager restored after recreation. The lookup
        // gives null when no fragment with that tag exists.
        progressDialog = supportFragmentManager.findFragmentByTag(AsyncTaskDialogFragment.TAG) as AsyncTaskDialogFragment?
        LOGGER.debug("Progress $progressDialog")

        // Registration happens in onCreate because registerForActivityResult must be called before
        // the activity starts. The launcher is released again in onDestroy.
        scanResultLauncher = registerForActivityResult(BarcodeScanContract(), AdhocSerialCallback(this, 0))
        binding.scan.setOnClickListener(AdhocClickListener(this, 2))

        viewModel.errorMessage.observe(this, AdhocUiCallback(this, 0))
        viewModel.meterExists.observe(this, AdhocUiCallback(this, 1))

        val cmMap = AdhocReaderUtils.getMiusForPage(this, false, viewModel.recentlyAddedMeter)
        // The spinner's options come from AdhocReaderUtils, and they depend on the view model's
        // recentlyAddedMeter.
        ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(this, binding.collectionmethod, cmMap, false)

        binding.collectionmethod.onItemSelectedListener = AdhocSpinnerListener(this)

        viewModel.reading.observe(this, object : Observer<Read?> {
            override fun onChanged(read: Read?) {
                // Null emissions are ignored, so the activity only moves on once a real read
                // exists.
                if (read != null) {
                    this@AdhocActivity.read = read
                    // The read is persisted, and its route item updated, before its id is bundled
                    // for the next screen.
                    read.saveReadAndUpdateRouteItem()

                    val bundle = Bundle()
                    val route = Route.getInstance()
                    // This requires viewModel.meter to be set by the time a read arrives, because
                    // the meter's id goes into the bundle.
                    bundle.putInt("meter_id", viewModel.meter!!.id)
                    bundle.putSerializable("read_id", this@AdhocActivity.read!!.readId)

                    // LorsaRelActivity opens only when the read is flagged as tamper, the manager
                    // allows it for this meter, and the route does not suppress it. Every other
                    // case goes to GarsaRelActivity.
                    if (this@AdhocActivity.read!!.tamper && SelnoTecManager.getInstance().canLorsaRel(viewModel.meter) && !route.suppressLorsaRel()) {
                        val intent = Intent(this@AdhocActivity, LorsaRelActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@AdhocActivity, GarsaRelActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                    // Finishing removes this screen from the back stack, so Back from the next
                    // screen skips it.
                    this@AdhocActivity.finish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher registered in onCreate. The null check covers a launcher that
        // was never assigned.
        scanResultLauncher?.unregister()
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LOGGER.debug("Restoring instance state")
        // The meter is taken from the restored read first. Only when that gives none is it looked
        // up by mid.
        read = Route.getInstance().readDao.getRead(savedInstanceState.getInt("read_id"))
        if (read != null) {
            viewModel.meter = read!!.meter
        }
        if (viewModel.meter == null) {
            // A missing key falls back to -1. A null meter from the lookup is only logged, and the
            // activity carries on.
            val meterId = savedInstanceState.getSerializable("meter_id") ?: -1
            LOGGER.debug("Getting mid from instance state. Key: meter_id, value: $meterId")
            viewModel.meter = Route.getMeterByMid(meterId as Int)

            if (viewModel.meter == null) {
                LOGGER.debug("Meter returned null - setting null for meter on adhoc activity")
            }
        }
        // The collection method gives null when it was not saved.
        collectionMethod = savedInstanceState.getSerializable("cm") as CollectionMethod?
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onRestoreInstanceState. The meter is stored by
        // mid, which pairs with Route.getMeterByMid on restore.
        outState.putSerializable("read_id", Read.getReadId(read))
        outState.putSerializable("meter_id", viewModel.meter?.mid)
        outState.putSerializable("cm", collectionMethod)
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(AdhocActivity::class.java)
    }
}
