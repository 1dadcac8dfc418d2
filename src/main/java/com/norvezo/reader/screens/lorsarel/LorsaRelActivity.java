/*
 * Shows the tamper-reset screen for one meter and its read, both looked up from the route by the
 * ids in the launching intent. On a fresh start it adds a LorsaRelFragment under the tag
 * "tamper_reset_fragment". After recreation it finds that fragment by the same tag, so the two tag
 * strings must match. After recreation only the fragment field is set, so meter and read stay null
 * and saveSridIfPresent does nothing. Successful camera results with request code 987 go to
 * PhotoCaptureManager together with the fragment, and the back key opens a confirmation dialog.
 */
package com.norvezo.reader.screens.lorsarel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import dialogs.ButtonClickListener;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.LocationAwareActivity;
import com.norvezo.reader.PhotoCaptureManager;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.meterconfiguration.ConfirmDialogClickListener;

public class LorsaRelActivity extends LocationAwareActivity
{
	/**
	 * Fallback id for when the intent lacks meter_id or read_id.
	 */
	public static final int UNSET_ID = 0;
	public LorsaRelFragment fragment;
	public Meter meter;
	public Read read;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tamper_reset);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		BackgroundTaskActivity.setInsetsListener(findViewById(R.id.container), false);
		
		// Only a first start reads the intent and adds the fragment. On recreation the fragment
		// manager has already restored the fragment, and adding it again would stack a second copy
		// in the container.
		if (savedInstanceState == null) {

			meter = Route.getMeterByMid(getIntent().getIntExtra("meter_id", UNSET_ID));
			// Without a meter there is nothing to reset, so the mid is logged, the user is told
			// and the activity closes. The return keeps onCreate from going on to the read lookup
			// and the fragment.
			if (meter==null) {
				LorsaRelFragment.log.debug("Can't start tamper reset as meter (mid: " + getIntent().getIntExtra("meter_id", UNSET_ID) + ") is null");
				Toast.makeText(this, "Can't start tamper reset as meter is null", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			// The read is not checked here; a missing read reaches the fragment, which logs it and
			// shows an index of 0.
			read = Route.getInstance().getRead(getIntent().getIntExtra("read_id", UNSET_ID));
			
			fragment = LorsaRelFragment.newInstance(meter, read);
        	getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "tamper_reset_fragment").commit();
		} else {
			fragment = (LorsaRelFragment) getSupportFragmentManager().findFragmentByTag("tamper_reset_fragment");
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with request code 987 that came back as RESULT_OK reach the photo manager;
		// any other result code is dropped here.
		if (requestCode == 987 && resultCode == RESULT_OK) {
			PhotoCaptureManager pcm = PhotoCaptureManager.instance;
			pcm.reviewPhotoResult(this, fragment, requestCode, resultCode);
		}
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour, so nothing closes until the user answers.
		// setCancelable(false) keeps the dialog from being dismissed by the back key or a tap
		// outside it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
		.setMessage(R.string.backpressed_warning_read_not_saved)
		.setCancelable(false)
		.setPositiveButton(R.string.exit_quit,
				new ConfirmDialogClickListener(this, 7))
		.setNegativeButton(R.string.cancel,
				new ButtonClickListener(29));
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reopens the SelnoTec communications each time the screen comes back to the foreground.
		SelnoTecManager.getInstance().openCommunications(getApplicationContext());
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Copies the srpid of the meter's scheduled route purpose onto the read, then saves the read
	 * and updates its route item. It does nothing when the read, the meter or the scheduled
	 * purpose is null.
	 */
	public void saveSridIfPresent() {
		if (read!=null && meter!=null && meter.getScheduledRoutePurpose()!=null) {
			read.setSrpid(meter.getScheduledRoutePurpose().getSrpid());
			read.saveReadAndUpdateRouteItem();
		}
	}

	// Confirmed exit: keeps the scheduled route purpose, then leaves without asking again
	public static void saveAndExit(LorsaRelActivity activity) {
		activity.saveSridIfPresent();
		activity.exitWithoutConfirmation();
	}

	/**
	 * Calls the superclass back handling directly, which bypasses the dialog-showing override
	 * above.
	 */
	private void exitWithoutConfirmation() {
		super.onBackPressed();
	}
}
