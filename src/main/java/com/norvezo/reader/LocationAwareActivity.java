/*
 * Serves as a base activity that ties a ReaderLocationManager to the activity lifecycle and
 * confirms lone-worker changes. The manager is created in onCreate, connected in onResume,
 * disconnected in onPause, and unregistered and cleared in onDestroy. Permission results are
 * forwarded to it. toggleLoneWorkerIfNecessary asks for confirmation on lone-worker routes.
 * LoneWorkerDialogClickListener passes the chosen button to handleLoneWorkerDialogResult, which
 * runs ToggleLoneWorkerTask as a UI-blocking task under ASYNC_TOGGLE_LONE_WORKER.
 */
package com.norvezo.reader;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.db.utils.ResourceUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LocationAwareActivity extends BackgroundTaskActivity {
	/**
	 * This is the task id passed to BackgroundTask.startUIBlockingTask, so the activity's
	 * TaskCallback can recognise the lone-worker toggle result.
	 */
	public static final int ASYNC_TOGGLE_LONE_WORKER = 5;

	private static final Logger log = LoggerFactory.getLogger(LocationAwareActivity.class);

	private ReaderLocationManager manager;
	
	public static <T extends AppCompatActivity & BackgroundTask.TaskCallback> void handleLoneWorkerDialogResult(T activity, NorvezoApi api, ReaderConfig readerConfig,
                                                    boolean buttonPressed, int result) {
		// The positive button starts the server toggle. The negative button stores buttonPressed
		// as the lone-worker active flag without contacting the server. Any other button value
		// changes nothing.
		if(result == DialogInterface.BUTTON_POSITIVE){
			try {
				BackgroundTask.startUIBlockingTask(activity, ASYNC_TOGGLE_LONE_WORKER, ResourceUtils.getString(R.string.toggling_lone_worker),
						new ToggleLoneWorkerTask(api, readerConfig));
			} catch(Exception ex){
				// A failure to start the task is only logged, and the dialog result is then
				// dropped.
				log.error("Exception when trying to toggle lone worker", ex);
			}
		} else if (result == DialogInterface.BUTTON_NEGATIVE) {
			readerConfig.setLoneWorkerActive(buttonPressed);
		}
	}
	
	public Location getLocation() {
		// Reads the static location of ReaderLocationManager rather than going through this
		// activity's manager instance.
		return ReaderLocationManager.getLocation();
	}

    public ReaderLocationManager getReaderLocationManager() {
        return manager;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		manager = new ReaderLocationManager(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// manager is null after this point, so no other lifecycle callback may use it once
		// onDestroy has run.
		manager.unregister();
		manager = null;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		manager.disconnect();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		
		super.onRequestPermissionsResult(requestCode, permissions,
				grantResults);
		
		manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		manager.connect();
	}

	public <T extends AppCompatActivity & BackgroundTask.TaskCallback> void toggleLoneWorkerIfNecessary(T activity, boolean buttonPressed ) {
		Route route = Route.getInstance();
		// A null route counts as a non-lone-worker route, so the method returns without showing a
		// dialog.
		boolean isLoneWorkerRoute = route != null ? route.loneWorker : false;
		ReaderConfig readerConfig = ReaderConfig.INSTANCE;
		// With buttonPressed true, the dialog appears only if lone worker is running. With false,
		// it appears only if lone worker is stopped. For example, pressing the button while
		// stopped on a lone-worker route returns early.
		boolean turningOnLoneWorker = buttonPressed ? readerConfig.isLoneWorkerRunning() : readerConfig.isLoneWorkerStopped();
		if (!(isLoneWorkerRoute && turningOnLoneWorker)) {
			return;
		}

		NorvezoApi api = new NorvezoApi(getApplicationContext());
		// One listener serves both buttons. handleLoneWorkerDialogResult tells them apart by the
		// button value.
		DialogInterface.OnClickListener listener = new LoneWorkerDialogClickListener<>(activity, api, readerConfig, buttonPressed);
		new AlertDialog.Builder(this)
				.setMessage(buttonPressed ? R.string.lone_worker_safety_alert_message : R.string.alert_no_lone_worker_message)
				.setPositiveButton(R.string.ok, listener)
				.setNegativeButton(R.string.cancel, listener)
				.show();
	}
}
