/*
 * Screen for configuring a Cyble5 meter during a replacement, driven by a Cyble5ConfigureViewModel
 * built from the launching intent's extras. onCreate resolves the meter, the replacement details
 * and the miu flag, binds the layout, and attaches ActionObserver handlers to the view model's
 * action LiveData. Configuration tools report back through onActivityResult, which passes the
 * result to the Rfct and NFC helpers and, after a successful Rfct read action, starts a
 * UI-blocking read task. Reads are persisted through saveRead, and closeActivity returns the meter
 * id plus the last stored result code to the caller.
 */
package com.norvezo.reader.screens.meterconfiguration.cyble5;

import app.db.ScheduledRoutePurpose;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norvezo.common.Result;
import com.norvezo.common.configuration.IConfigurationToolResponse;
import com.norvezo.common.model.ConfigurationTool;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ReplacementDetails;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.LocationAwareActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.configurationtools.NFCFieldToolHelper;
import com.norvezo.reader.configurationtools.RfctConfigurationTool;
import com.norvezo.reader.databinding.ActivityCyble5ConfigureBinding;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.meterconfiguration.ConfirmDialogClickListener;
import com.norvezo.reader.ui.DialogFragmentBuilder;

import cyble5actions.ActionObserver;
import cyble5actions.BlockingReadTask;

import dialogs.ButtonClickListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cyble5ConfigureActivity extends LocationAwareActivity {
    public static final Logger log = LoggerFactory.getLogger(Cyble5ConfigureActivity.class);
    /**
     * Last result code from onActivityResult; while it is still null, closeActivity reports
     * RESULT_CANCELED.
     */
    public Integer resultCode = null;
    /**
     * Replaced by the data intent of each activity result, which can be null, so closeActivity
     * creates an empty one when needed.
     */
    public Intent resultIntent = null;
    public Cyble5ConfigureViewModel viewModel;

    /**
     * Needs viewModel to be populated, so it can only run after onCreate has got past the view
     * model set-up.
     */
    public final void closeActivity() {
        if (this.resultIntent == null) {
            this.resultIntent = new Intent();
        }
        this.resultIntent.putExtra("meter_id", this.viewModel.getReplacementMeter().getId());
        Integer num = this.resultCode;
        if (num != null) {
            setResult(num.intValue(), this.resultIntent);
        } else {
            setResult(RESULT_CANCELED, this.resultIntent);
        }
        finish();
    }

    public final void startBlockingReadTask() {
        // Shows a blocking progress message naming the meter serial while BlockingReadTask runs.
        BackgroundTask.startUIBlockingTask(this, 1, ResourceUtils.getString(R.string.replacements_reading_serial_progress_message, this.viewModel.getReplacementMeter().getSerial()), new BlockingReadTask(this, 0));
    }

    public final void saveRead(Read read) {
        Meter meter = read.getMeter();
        ReplacementDetails details = this.viewModel.getReplacementData().getReplacementDetails();
        // Replacement details are attached only for a full replacement, not an miu-only one, and
        // only when the intent supplied them.
        if (!this.viewModel.getReplacementData().isReplaceMiuOnly() && details != null) {
            read.setReplacementDetails(details);
        }
        // When the meter has a scheduled route purpose, the saved read carries its srpid.
        ScheduledRoutePurpose record = meter.getScheduledRoutePurpose();
        if (record != null) {
            read.setSrpid(record.getSrpid());
        }
        // Runs last, so the details and srpid set above are included when the read is saved and
        // the route item updated.
        read.saveReadAndUpdateRouteItem();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kept so that a later closeActivity returns this code and data to the caller.
        this.resultCode = Integer.valueOf(resultCode);
        this.resultIntent = data;
        // Only an error result shows a toast; a null result or a non-error result shows nothing.
        Result<IConfigurationToolResponse, ReaderException> configurationToolResult = RfctConfigurationTool.INSTANCE.onActivityResult(requestCode, resultCode, data, this.viewModel.getReplacementMeter(), this);
        if (configurationToolResult != null && configurationToolResult.isError()) {
            Toast.makeText(this, configurationToolResult.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
        // The NFC helper receives every result, whatever the Rfct tool returned.
        NFCFieldToolHelper.INSTANCE.onActivityResult(requestCode, resultCode, data, this.viewModel.getReplacementMeter(), this);
        // Any other outcome, including results for unrelated request
        // codes, marks the reading as errored.
        if (resultCode == RESULT_OK && requestCode == ConfigurationTool.Rfct.getREQUEST_CODE_ACTION_READ()) {
            // A successful Rfct read action starts the meter read and clears any earlier error
            // flag.
            startBlockingReadTask();
            this.viewModel.getReplacementData().setErrorReading(false);
        } else {
            this.viewModel.getReplacementData().setErrorReading(true);
        }
        // A successful key transfer posts launch_rfct to the Rfct action LiveData, which is
        // delivered to the observer registered in onCreate.
        if (requestCode == ConfigurationTool.Rfct.getREQUEST_KEY_CODE() && resultCode == ConfigurationTool.Rfct.getTRANSFER_KEY_SUCCESS()) {
            this.viewModel.getActionConfigureWithRfct().postValue("launch_rfct");
        }
    }

    @Override
    public void onBackPressed() {
        // For an miu-only replacement, back (and the up button, through onOptionsItemSelected)
        // starts a read instead of showing the discard prompt.
        if (this.viewModel.getReplacementData().isReplaceMiuOnly()) {
            startBlockingReadTask();
            return;
        }
        log.debug("Show do you want to discard replacement popup ?");
        // Otherwise the user must confirm discarding the replacement in a dialog shown under the
        // tag replacemeter.
        new DialogFragmentBuilder(this).setTitle(R.string.po_discard_replacement_popup_title).setMessage(R.string.po_discard_replacement_popup_message).setNegativeButton(R.string.po_no, new ButtonClickListener(27)).setPositiveButton(R.string.po_yes, new ConfirmDialogClickListener(this, 6)).create().show(getSupportFragmentManager(), "replacemeter");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        boolean isReplaceMiuOnly = false;
        Meter meter = null;
        ReplacementDetails replacementDetails = null;
        // Without extras, meter and replacementDetails stay null and isReplaceMiuOnly stays false
        // when the view model is populated.
        if (bundle != null) {
            if (bundle.containsKey("meter_id")) {
                // An unknown mid ends the screen here, before viewModel is assigned or any layout
                // is set.
                meter = Route.getMeterByMid((Integer) bundle.getSerializable("meter_id"));
                if (meter == null) {
                    String message = "Can't configure Cyble5 as meter (mid: " + bundle.getSerializable("meter_id") + ") is null";
                    log.debug(message);
                    Toast.makeText(this, "Can't configure Cyble5 as meter is null", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            }
            if (bundle.containsKey("replacement_details")) {
                replacementDetails = (ReplacementDetails) bundle.getSerializable("replacement_details");
            }
            if (bundle.containsKey("miu")) {
                // Defaults to false when the miu key holds no boolean.
                isReplaceMiuOnly = bundle.getBoolean("miu", false);
            }
        }
        // ViewModelProvider hands back the same view model after a configuration change, but
        // populate runs on every onCreate and rebuilds replacementData from the intent.
        Cyble5ConfigureViewModel cyble5ConfigureViewModel = new ViewModelProvider(this).get(Cyble5ConfigureViewModel.class);
        this.viewModel = cyble5ConfigureViewModel;
        cyble5ConfigureViewModel.populate(meter, replacementDetails, isReplaceMiuOnly);
        ActivityCyble5ConfigureBinding activityCyble5ConfigureBinding = (ActivityCyble5ConfigureBinding) DataBindingUtil.setContentView(this, R.layout.activity_cyble5_configure);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_base));
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.cl_root_cyble5_configure), false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activityCyble5ConfigureBinding.setViewModel(this.viewModel);
        // The NFC button is removed (View.GONE) unless the NFC tool is installed and the meter
        // is Cyble5Mobile868.
        if (!NFCFieldToolHelper.INSTANCE.isInstalled(this) || meter == null || meter.getCollectionMethod() != CollectionMethod.Cyble5Mobile868) {
            activityCyble5ConfigureBinding.configureWithNfc.setVisibility(View.GONE);
        }
        // Without a meter no action observers are attached.
        if (this.viewModel.getReplacementMeter() == null) {
            return;
        }
        // Each action LiveData gets its own ActionObserver, told apart by the integer passed with
        // this activity.
        this.viewModel.getActionConfigureWithRfct().observe(this, new ActionObserver(this, 1));
        this.viewModel.getActionConfigureWithNFC().observe(this, new ActionObserver(this, 2));
        this.viewModel.getActionSkipConfiguration().observe(this, new ActionObserver(this, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, is handled like back and reported as consumed.
        onBackPressed();
        return true;
    }
}
