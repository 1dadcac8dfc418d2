/*
 * Configures a Birdz G3 meter as part of a replacement flow. onCreate reads the meter id, the
 * replacement details and the miu flag from the intent extras and hands them to the view model
 * before binding the layout. initActionLiveData then fills the profile spinner and watches for the
 * skip signal. The back key, any toolbar item and the skip signal all go through onBackPressed,
 * which leads to cancelConfiguration returning result 32 with the meter id.
 */
package com.norvezo.reader.screens.meterconfiguration

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReplacementDetails
import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.ui.DialogFragmentBuilder
import com.norvezo.reader.viewmodel.BirdzG3ConfigureViewModel
import com.norvezo.reader.viewmodel.NorvezoActivity
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BirdzG3ConfigureActivity : NorvezoActivity<BirdzG3ConfigureViewModel>() {
    private var binding: ActivityBirdzG3ConfigureBinding? = null
    private var resultCode = 0
    private var resultRfctData: Intent? = null

    private fun initActionLiveData() {
        // Without a meter, neither the skip observer nor the profile adapter is set up.
        if (vm.replacementData.meter == null) {
            return
        }
        observeActionSkipConfiguration()
        val configProfileAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            vm.filteredG3Profile
        )
        binding?.configProfile?.setAdapter(configProfileAdapter)
    }

    private fun observeActionSkipConfiguration() {
        vm.actionSkipConfiguration.observe(this, Observer { message ->
            if (message == REQUEST_CODE_SKIP_CONFIGUARTION) {
                onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        // When only the MIU is replaced, the screen cancels at once. Otherwise the user must
        // confirm, and "No" just closes the dialog.
        if (vm.replacementData.isReplaceMiuOnly) {
            cancelConfiguration()
        } else {
            log.debug("Show do you want to discard replacement popup ?")
            DialogFragmentBuilder(this)
                .setTitle(R.string.dialog_discard_title)
                .setMessage(R.string.dialog_discard_replacement)
                .setNegativeButton(R.string.dialog_no) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.dialog_yes) { _: DialogInterface?, _: Int ->
                    cancelConfiguration()
                }.create().show(supportFragmentManager, "replacemeter")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ResourceUtils.getString(
            R.string.birdz_g3_configure_header,
            ResourceUtils.getString(R.string.birdz_g3_configure_label)
        )
        val extras = intent.extras
        var meter: Meter? = null
        var details: ReplacementDetails? = null
        var mius = false
        if (extras != null) {
            if (extras.containsKey("meter_id")) {
                // The cast throws if the extra is not an Int.
                val mid = extras.getSerializable("meter_id") as Int
                meter = Route.getMeterByMid(mid)
                // An unknown mid shows a toast and closes the screen before the view model is
                // populated or the layout is set.
                if (meter == null) {
                    log.debug("Can't configure G3 meter (mid: " + extras.getSerializable("meter_id") + ") as it's null")
                    Toast.makeText(
                        this,
                        "Can't configure G3 meter as it's null",
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                    return
                }
            }
            if (extras.containsKey("replacement_details")) {
                details = extras.getSerializable("replacement_details") as ReplacementDetails?
            }
            if (extras.containsKey("miu")) {
                mius = extras.getBoolean("miu", false)
            }
        }
        // Missing extras reach populate as null meter, null details and false. This must come
        // before the binding is set so the layout sees populated data.
        vm.populate(meter, details, mius)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_birdz_g3_configure
        )
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.birdzG3ConfigureLayout), false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.viewModel = vm
        initActionLiveData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the home/up arrow, is handled as a back press.
        onBackPressed()
        return true
    }

    fun cancelConfiguration() {
        val resultData = this.resultRfctData ?: Intent()
        resultData.putExtra("meter_id", vm.replacementData.meter.id)
        // Code 32 together with the meter id extra is what the caller receives on every cancel
        // path.
        setResult(32, resultData)
        finish()
    }

    companion object {
        private val log: Logger =
            LoggerFactory.getLogger(BirdzG3ConfigureActivity::class.java)
        /**
         * This value is compared against messages from actionSkipConfiguration.
         */
        const val REQUEST_CODE_SKIP_CONFIGUARTION = "skip_configuration"
        const val ASYNC_REQUEST_CODE_READ_WIRELESSLY_AFTER_CONFIG =
            "read_wirelessly_after_config"
        const val ASYNC_REQUEST_CONFIGURE = "configure"
    }
}
