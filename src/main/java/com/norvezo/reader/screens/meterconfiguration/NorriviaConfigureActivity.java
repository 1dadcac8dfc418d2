/*
 * Shows the Norrivia configuration form for the meter and read given by the extras, with two
 * spinners filled from resource arrays. The form binds to a NorriviaConfigurationModel. A property
 * callback finishes with the saved read when a result read appears, one observer finishes with
 * RESULT_OK when configuration is skipped, and another hides the skip and configure buttons while
 * configuration is in process. The callback is registered in onCreate and removed in onDestroy.
 */
package com.norvezo.reader.screens.meterconfiguration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBinding;
import com.norvezo.reader.model.NorriviaConfigurationModel;
import com.norvezo.reader.viewmodel.NorvezoActivity;

/**
 * Activity to allow meter configuration
 */

public class NorriviaConfigureActivity extends NorvezoActivity<NorriviaConfigurationModel> {

	private ActivityNorriviaConfigureBinding binding;
	NorriviaConfigurationModel viewmodel;
	/**
	 * Kept so onDestroy can unregister the same instance that was added.
	 */
	private NorriviaResultCallback resultCallback;

	@Override
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_norrivia_configure);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		BackgroundTaskActivity.setInsetsListener(findViewById(R.id.norrivia_config_form), false);

		binding.pulseWeight.setAdapter(ArrayAdapter.createFromResource(this, R.array.pulseWeighting, R.layout.spinner_item));
		binding.logPeriod.setAdapter(ArrayAdapter.createFromResource(this, R.array.reading_period, R.layout.spinner_item));

		viewmodel = new ViewModelProvider(this).get(NorriviaConfigurationModel.class);

		// Without extras neither meter nor read is set, yet the observers are still attached.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing or unknown meter_id closes the screen before resultCallback exists.
			Meter meter = Route.getMeterByMid((Integer) bundle.getSerializable("meter_id"));
			if (meter == null) {
				NorriviaConfigurationModel.log.debug("Can't configure Norrivia as meter (mid: " + bundle.getSerializable("meter_id") + ") is null");
				Toast.makeText(this, "Can't configure Norrivia as meter is null", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			viewmodel.setMeter(meter);

			// A missing read_id looks up id 0.
			Read read = Route.getInstance().getRead(bundle.getInt("read_id", 0));
			viewmodel.setRead(read);
		}
		binding.setConfigurationModel(viewmodel);

		resultCallback = new NorriviaResultCallback(this);
		viewmodel.resultRead.addOnPropertyChangedCallback(resultCallback);

		actionSkipConfiguration();

		observeConfigurationInProcess();
	}
	private void actionSkipConfiguration() {
		// NorriviaObserver kind 1 (any non-zero kind) routes to handleSkipConfiguration.
		viewmodel.getSkipConfiguration().observe(this, new NorriviaObserver(this, 1));
	}

	/**
	 * A skip returns RESULT_OK with an empty bundle, so unlike a finished configuration no read_id
	 * is passed back.
	 */
	void handleSkipConfiguration(String action) {
		if (action != null && action.equals("skip_configuration")) {
			Bundle bundle = new Bundle();
			Intent resultIntent = new Intent();
			resultIntent.putExtras(bundle);
			this.setResult(Activity.RESULT_OK, resultIntent);
			this.finish();
		}
	}

	void handleConfigurationInProcess(Boolean value) {
		// The Boolean is unboxed here, so a null value throws NullPointerException. INVISIBLE
		// keeps the buttons' layout space.
		if (value) {
			binding.skipConfigureWithRfct.setVisibility(View.INVISIBLE);
			binding.configure.setVisibility(View.INVISIBLE);
		} else {
			binding.skipConfigureWithRfct.setVisibility(View.VISIBLE);
			binding.configure.setVisibility(View.VISIBLE);
		}
	}

	private void observeConfigurationInProcess() {
		viewmodel.configurationInProcess.observe(this, new NorriviaObserver(this, 0));

	}

	@Override
	public void onDestroy() {
		// The null check covers the early finish in onCreate, where the callback was never
		// registered.
		if (resultCallback != null) {
			viewmodel.resultRead.removeOnPropertyChangedCallback(resultCallback);
			resultCallback = null;
		}
		super.onDestroy();
	}

}
