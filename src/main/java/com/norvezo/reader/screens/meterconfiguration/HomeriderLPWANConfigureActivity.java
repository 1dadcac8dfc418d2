/*
 * Runs the Homerider LPWAN replacement screen for one meter taken from the route by id. onCreate
 * reads the meter, replacement details and the MIU-only flag from the extras, hands them to the
 * view model, and subscribes three HomeriderObserver instances to the view model's actions. These
 * actions start a wireless read, start the RFCT configuration tool, or skip the configuration. A
 * returning activity result either triggers a wireless read or marks a read error. Leaving the
 * screen goes through cancelConfiguration, directly for MIU-only replacements or after a discard
 * dialog, and reports the meter id back.
 */
package com.norvezo.reader.screens.meterconfiguration;

import app.db.ScheduledRoutePurpose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ReplacementDetails;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.LocationAwareActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.ActivityHomeriderLpwanConfigureBinding;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.ui.DialogFragmentBuilder;
import com.norvezo.reader.viewmodel.HomeriderLPWANConfigureViewModel;

import dialogs.ButtonClickListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeriderLPWANConfigureActivity extends LocationAwareActivity {

	public static final Logger logger = LoggerFactory.getLogger(HomeriderLPWANConfigureActivity.class);

	/**
	 * Captured in onActivityResult; cancelConfiguration reuses resultIntent so the extras from the
	 * last result are passed back too.
	 */
	public int resultCode;
	public Intent resultIntent;

	public HomeriderLPWANConfigureViewModel viewModel;

	@Override
	public final void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);

		// These defaults are what the view model gets when extras or individual keys are absent.
		ReplacementDetails replacementDetails = null;
		Meter meter = null;
		boolean replaceMiuOnly = false;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("meter_id")) {
				// The id is read as a Serializable and cast to Integer; an id given but not found
				// ends the screen before the view model is set up.
				meter = Route.getMeterByMid((Integer) extras.getSerializable("meter_id"));
				if (meter == null) {
					String message = "Can't configure Homerider LPWAN as meter (mid: " + extras.getSerializable("meter_id") + ") is null";
					logger.debug(message);
					Toast.makeText(this, "Can't configure Homerider as meter is null", Toast.LENGTH_LONG).show();
					finish();
					return;
				}
			}

			if (extras.containsKey("replacement_details")) {
				replacementDetails = (ReplacementDetails) extras.getSerializable("replacement_details");
			}

			if (extras.containsKey("miu")) {
				// The flag is read only when the key exists, and it defaults to false.
				replaceMiuOnly = extras.getBoolean("miu", false);
			}
		}

		// The provider returns the same view model across configuration changes, yet populate runs
		// on every onCreate with the freshly read extras.
		viewModel = new ViewModelProvider(this).get(HomeriderLPWANConfigureViewModel.class);
		viewModel.populate(meter, replacementDetails, replaceMiuOnly);

		ActivityHomeriderLpwanConfigureBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_homerider_lpwan_configure);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		BackgroundTaskActivity.setInsetsListener(findViewById(R.id.hrl_form), false);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		binding.setViewModel(viewModel);

		// Without a meter no observers are attached, so the read, RFCT and skip actions have no
		// effect.
		if(viewModel.getReplacementData().getMeter() == null) {
			return;
		}

		// The observer kinds are 0 for a wireless read, 2 for skip and 1 for RFCT, matching the
		// switch in HomeriderObserver.
		viewModel.getActionReadWirelessly().observe(this, new HomeriderObserver(this, 0));

		viewModel.getActionSkipConfiguration().observe(this, new HomeriderObserver(this, 2));

		viewModel.getActionConfigureWithRfct().observe(this, new HomeriderObserver(this, 1));
	}

	public final void readWirelessly() {
		// Blocking task id 1 runs HomeriderTask kind 0; the progress text includes the meter
		// serial, so a meter must be set.
		BackgroundTask.startUIBlockingTask(this, 1, ResourceUtils.getString(R.string.reading_wirelessly, viewModel.getReplacementData().getMeter().getSerial()), new HomeriderTask(this, 0));
	}

	public final void saveReadWithReplacement(Read read) {
		Meter currentMeter = read.getMeter();
		// In an MIU-only replacement the replacement details are not attached to the read.
		if (!viewModel.getReplacementData().isReplaceMiuOnly()) {
			read.setReplacementDetails(viewModel.getReplacementData().getReplacementDetails());
		}

		ScheduledRoutePurpose srp = currentMeter.getScheduledRoutePurpose();
		if (srp != null) {
			read.setSrpid(srp.getSrpid());
		}
		read.saveReadAndUpdateRouteItem();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)	{
		super.onActivityResult(requestCode, resultCode, data);

		this.resultCode = resultCode;
		resultIntent = data;

		// A successful result starts a new wireless read and clears the error flag; every other
		// result code sets it.
		if (resultCode == Activity.RESULT_OK) {
			readWirelessly();
			viewModel.getReplacementData().setErrorReading(false);
		}
		else {
			viewModel.getReplacementData().setErrorReading(true);
		}
	}

	@Override
	public void onBackPressed() {
		// An MIU-only replacement leaves without asking. Otherwise the dialog's positive button
		// uses ConfirmDialogClickListener kind 1, which calls cancelConfiguration.
		if (viewModel.getReplacementData().isReplaceMiuOnly()) {
			cancelConfiguration();
		} else {
			logger.debug("Show do you want to discard replacement popup ?");
			new DialogFragmentBuilder(this)
					.setTitle(R.string.discard_replacement)
					.setMessage(R.string.discard_replacement_reason)
					.setNegativeButton(R.string.keep_replacement, new ButtonClickListener(5))
					.setPositiveButton(R.string.remove_replacement, new ConfirmDialogClickListener(this, 1))
					.create()
					.show(getSupportFragmentManager(), "replacemeter");
		}
	}

	public final void cancelConfiguration() {
		Intent intent;
		if (resultIntent == null) {
			intent = new Intent();
		} else {
			intent = resultIntent;
		}

		intent.putExtra("meter_id", viewModel.getReplacementData().getMeter().getId());
		// Result code 32 is neither RESULT_OK nor RESULT_CANCELED, so the caller can tell this
		// exit apart; meter_id is always added.
		setResult(32, intent);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, including the toolbar up arrow, is handled as back and reported as
		// consumed.
		onBackPressed();
		return true;
	}
}
