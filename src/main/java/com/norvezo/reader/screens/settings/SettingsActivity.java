/*
 * Hosts the settings screen: the activity installs a preference fragment, and the fragment binds
 * each preference to a ReaderConfig value, a change listener or a click handler. The update check
 * runs on the IO scheduler and reports back on the main thread. The update download and the
 * lone-worker toggle run through AsyncTaskFragment, whose results come back to the activity's
 * onAsyncResult under request codes 2 and 4. The fragment saves its update summary, enabled flag,
 * update details and plugin version, then reads them back after recreation instead of querying
 * again. Static helpers build a changelog dialog from an update response.
 */
package com.norvezo.reader.screens.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.masters.rfmaster.SettingChangeListener;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.xml.AppCheckXmlResponse;
import com.norvezo.common.remote.response.xml.LoneWorkerXmlResponse;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.domain.settings.ISetting;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.ui.DialogFragmentBuilder;
import com.norvezo.reader.ui.async.AsyncResultListener;
import com.norvezo.reader.ui.async.AsyncTaskFragment;
import com.norvezo.reader.utils.ViewUtils;
import com.norvezo.reader.utils.SurveyPluginUtils;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsActivity extends AppCompatActivity implements AsyncResultListener {

	public static final Logger LOG = LoggerFactory.getLogger(SettingsActivity.class);
	/**
	 * Static, so it is shared by every instance; it is refreshed from ReaderConfig each time
	 * onCreate runs.
	 */
	public static String serverUrl;
	/**
	 * Either the fragment just added or the one found again after recreation. onAsyncResult
	 * reaches the lone-worker preference through this field.
	 */
	public GeneralPreferenceFragment generalFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		serverUrl = ReaderConfig.INSTANCE.getServer();
		setContentView(R.layout.activity_settings);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		BackgroundTaskActivity.setInsetsListener(findViewById(R.id.root_layout), true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// After recreation the fragment manager has already restored the fragment into
		// settings_container, so adding it again would stack a second copy.
		if (savedInstanceState == null) {
			generalFragment = new GeneralPreferenceFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.settings_container, generalFragment).commit();
		} else {
			generalFragment = (GeneralPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.settings_container);
		}
		Bundle extras = getIntent().getExtras();
		// An "update" extra set to true starts the download at once. Posting to a Handler delays
		// the call to a later main-thread message, which gives the fragment transaction committed
		// above time to run first.
		if (extras != null && extras.getBoolean("update", false)) {
			new Handler().post(generalFragment::downloadUpdate);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("instantiated", true);
	}

	/**
	 * Preferences come from pref_general in onCreatePreferences, which PreferenceFragmentCompat
	 * calls inside its own onCreate. That is why the findPreference calls after super.onCreate can
	 * find them.
	 */
	public static class GeneralPreferenceFragment extends PreferenceFragmentCompat  {
		public ListPreference serverUrlPreference;
		public Preference autofocusModePreference;
		public Preference rdcVersionPreference;
		public Preference bluetoothPreference;
		public Preference updatePreference;
		public Preference loneWorkerPreference;
		public CheckBoxPreference rtlIndexPreference;
		public CheckBoxPreference detailSwipingPreference;
		public CheckBoxPreference ssoCustomTabsPreference;
		/**
		 * Written to the saved state and read back in onCreate, so the update details survive
		 * recreation of the screen.
		 */
		public AppCheckXmlResponse updateDetails;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			ReaderConfig settings = ReaderConfig.INSTANCE;

			serverUrlPreference = (ListPreference) findPreference("temetraurl");
			autofocusModePreference = findPreference("autofocus_mode");

			bluetoothPreference = findPreference("bluetooth");
			// UpdatePreferenceHandler plays several roles, chosen by its integer: 1 for the
			// Bluetooth click, 2 for the update click, 3 and 4 for the update check's result and
			// error, 5 for licenses, 6 for checkbox changes and 0 as the download task.
			bluetoothPreference.setOnPreferenceClickListener(new UpdatePreferenceHandler(this, 1));

			updatePreference = findPreference("update");
			updatePreference.setOnPreferenceClickListener(new UpdatePreferenceHandler(this, 2));

			// A fresh start asks the server for update details only when update notifications are
			// allowed. A restored fragment reuses the saved summary, enabled flag and details
			// instead.
			if (savedInstanceState == null) {
				if (settings.isAllowReaderUpdateNotifications()) {
					// The request runs on the IO scheduler, and its result or error is delivered
					// on the main thread, where the preference can be changed.
					new NorvezoApi(getContext())
						.getAppUpdateDetailsObservable()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new UpdatePreferenceHandler(this, 3), new UpdatePreferenceHandler(this, 4));
				} else {
					updatePreference.setSummary(ResourceUtils.getString(R.string.check_notifications_disabled));
				}
			} else {
				updatePreference.setSummary(savedInstanceState.getString("updateSummary"));
				updatePreference.setEnabled(savedInstanceState.getBoolean("updateEnabled"));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					// From API 33 the type-checked getSerializable overload is used; older
					// releases need the single-argument form plus a cast.
					updateDetails = savedInstanceState.getSerializable("updateDetails", AppCheckXmlResponse.class);
				} else {
					updateDetails = (AppCheckXmlResponse) savedInstanceState.getSerializable("updateDetails");
				}
			}

			loneWorkerPreference = findPreference("toggleloneworker");
			// Hidden first, so it stays hidden when no route is loaded; it is shown only when the
			// loaded route reports lone working.
			loneWorkerPreference.setVisible(false);
			if(Route.isLoaded()) {
				Route route = Route.getInstance();
				loneWorkerPreference.setVisible(route.isLoneWorker());
				if(loneWorkerPreference.isVisible()) {
					boolean loneWorkerActive = settings.isLoneWorkerActive();
					// The title offers the opposite of the current state, log out while active and
					// log in otherwise; onAsyncResult rewrites it after each toggle.
					loneWorkerPreference.setTitle(loneWorkerActive ? R.string.option_lw_log_out : R.string.option_lw_log_in);
					loneWorkerPreference.setOnPreferenceClickListener(preference -> {
						toggleLoneWorker(settings);
						return true;
					});
				}

				// Assigned only when a route is loaded. Otherwise it stays null, and onResume
				// looks it up again.
				rtlIndexPreference = (CheckBoxPreference) findPreference("index_rtl");
				if (route.allowRightToLeftIndexSetting()) {
					rtlIndexPreference.setVisible(true);
					rtlIndexPreference.setEnabled(true);
					rtlIndexPreference.setChecked(settings.isIndexTypedFromRightToLeft(route));
					rtlIndexPreference.setOnPreferenceChangeListener(new SettingChangeListener(15));
				} else {
					rtlIndexPreference.setVisible(false);
					rtlIndexPreference.setEnabled(false);
				}
			}

			Preference licenses = findPreference("licenses");
			licenses.setOnPreferenceClickListener(new UpdatePreferenceHandler(this, 5));

			String pluginVersion;
			// The plugin version is looked up only on a fresh start. After recreation the value
			// saved under rdcversion is used, and it is null if nothing was saved under that key.
			if(savedInstanceState == null) {
				pluginVersion = SurveyPluginUtils.retrievePluginVersionName();
			} else {
				pluginVersion = savedInstanceState.getString("rdcversion");
			}

			rdcVersionPreference = findPreference("rdcversiondisplay");
			if(rdcVersionPreference != null) {
				// A known version is shown as a disabled, read-only summary; with no version the
				// preference is hidden.
				if(pluginVersion != null) {
					rdcVersionPreference.setSummary(pluginVersion);
					rdcVersionPreference.setVisible(true);
					rdcVersionPreference.setEnabled(false);
				} else {
					if(rdcVersionPreference.isVisible()) {
						rdcVersionPreference.setVisible(false);
					}
				}
			}

			detailSwipingPreference = findPreference("DETAIL_SWIPING");
			if (detailSwipingPreference != null) {
				detailSwipingPreference.setTitle(R.string.config_setting_detail_swiping_name);
				detailSwipingPreference.setVisible(true);
				detailSwipingPreference.setEnabled(true);
				detailSwipingPreference.setChecked(settings.isGarsaRelSwipingEnabled());
				detailSwipingPreference.setOnPreferenceChangeListener(new SettingChangeListener(13));
			}

			String startDescription = getString(R.string.config_setting_server_fab_start_desc);
			// In a right-to-left layout the start side is on the right, so a different description
			// string is used.
			if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
				startDescription = getString(R.string.config_setting_server_fab_start_rtl_desc);
			}
			// Passing false for debug makes this checkbox visible and binds it to its setting.
			enableCheckbox("floating-action-button-on-start", startDescription, false, settings.isFloatingActionButtonOnStartSideSetting());

			ssoCustomTabsPreference = findPreference("sso_custom_tabs");
			if (ssoCustomTabsPreference != null) {
				ssoCustomTabsPreference.setTitle(R.string.config_setting_sso_custom_tabs_name);
				ssoCustomTabsPreference.setVisible(true);
				ssoCustomTabsPreference.setEnabled(true);
				ssoCustomTabsPreference.setChecked(settings.isSsoCustomTabsEnabled());
				ssoCustomTabsPreference.setOnPreferenceChangeListener(new SettingChangeListener(14));
			}

			// These four pass true for debug, which enableCheckbox turns into hiding the box, so
			// their titles and settings are never applied.
			enableCheckbox("navapi-external", "External Directions API", true, settings.isExternalNavigationApiSetting());
			enableCheckbox("navreq-force-fresh", "Force Navigation Request", true, settings.isForceNavigationRequestSetting());
			enableCheckbox("simulate-navigation", "Simulate Navigation", true, settings.isSimulateNavigationSetting());
			enableCheckbox("nav-device-waypoint-cluster", "Nav Local Cluster", true, settings.isDeviceSideClusteringSetting());

		}

		/**
		 * Binds the CheckBoxPreference found under key to a Boolean setting; a missing key, or a
		 * preference that is not a checkbox, is ignored. When debug is true the box is only
		 * hidden. Otherwise it is given the title, shown, enabled and checked from the setting's
		 * current value, and handler 6 receives the setting so later changes can be applied to it.
		 */
		public void enableCheckbox(String key, String detail, boolean debug, ISetting<Boolean> setting){
			Preference pref = findPreference(key);
			if (pref instanceof CheckBoxPreference) {
				CheckBoxPreference checkPref = (CheckBoxPreference) pref;
				if (debug) {
					checkPref.setVisible(false);
				} else {
					checkPref.setTitle(detail);
					checkPref.setVisible(true);
					checkPref.setEnabled(true);
					checkPref.setChecked(setting.getValue());
					checkPref.setOnPreferenceChangeListener(new UpdatePreferenceHandler(setting, 6));
				}
			}
		}

		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
			addPreferencesFromResource(R.xml.pref_general);
		}
		
		@Override
		public void onDisplayPreferenceDialog(Preference preference) {
			// The route instance is checked for null first, so the upload query runs only on a
			// route that exists. Any other preference, or a route with nothing to upload, opens
			// the normal dialog.
			if(preference == serverUrlPreference && Route.getInstanceOrNullWhenLoading() != null &&
				Route.getInstance().databaseDao.hasSomethingToUpload(true)) {
				// The server cannot be changed while there is still data waiting to be uploaded
				new AlertDialog.Builder(getActivity())
					.setMessage(R.string.uploads_present_dialog_text)
					.setPositiveButton(R.string.ok, null)
					.setTitle(R.string.title_unable_change_server)
					.create().show();
			} else {
				super.onDisplayPreferenceDialog(preference);
			}
		}

		@Override
		public void onResume() {
			super.onResume();
			// Refreshed on every resume, so returning to this screen shows the current transponder
			// string.
			bluetoothPreference.setSummary(TranspondersConfig.getTransponderString());
			updatePreference.setTitle(getString(R.string.btn_update, "16.8.0-20261102"));

			Preference pref;
			SharedPreferences sharedPrefs;

			pref = serverUrlPreference;
			// Calling the listener directly with the stored value, or with an empty string when
			// none is stored, runs the same handling a user change would get, without waiting for
			// one. The autofocus preference below gets the same treatment.
			pref.setOnPreferenceChangeListener(preferenceChangeListener);
			sharedPrefs = PreferenceManager.getDefaultSharedPreferences(pref.getContext());
			preferenceChangeListener.onPreferenceChange(pref, sharedPrefs.getString(pref.getKey(), ""));

			pref = autofocusModePreference;
			pref.setOnPreferenceChangeListener(preferenceChangeListener);
			sharedPrefs = PreferenceManager.getDefaultSharedPreferences(pref.getContext());
			preferenceChangeListener.onPreferenceChange(pref, sharedPrefs.getString(pref.getKey(), ""));

			if (!Route.isLoaded()) {
				// Without a loaded route, the route-dependent preferences are hidden
				if (bluetoothPreference != null) {
					bluetoothPreference.setVisible(false);
				}
				if(autofocusModePreference != null) {
					autofocusModePreference.setVisible(false);
				}
				if(loneWorkerPreference != null) {
					loneWorkerPreference.setVisible(false);
				}
				if(rdcVersionPreference != null) {
					rdcVersionPreference.setVisible(false);
				}
				// Looked up here only when onCreate left it null because no route was loaded at
				// that time.
				if(rtlIndexPreference == null) {
					rtlIndexPreference = (CheckBoxPreference) findPreference("index_rtl");
					if(rtlIndexPreference != null) {
						rtlIndexPreference.setVisible(false);
					}
				}
				if(detailSwipingPreference != null) {
					detailSwipingPreference.setVisible(false);
				}
			}

		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			// A null summary is saved as an empty string; onCreate restores the summary from this
			// key.
			CharSequence summary = updatePreference.getSummary();
			outState.putString("updateSummary", summary != null ? summary.toString() : "");
			outState.putBoolean("updateEnabled", updatePreference.isEnabled());
			outState.putSerializable("updateDetails", updateDetails);
			if(rdcVersionPreference != null) {
				// This summary is the plugin version set in onCreate, which onCreate reads back
				// under rdcversion.
				outState.putString("rdcversion", (String) rdcVersionPreference.getSummary());
			}
		}

		public void toggleLoneWorker(ReaderConfig settings) {
			// Request code 4 sends the result to the activity's lone-worker branch in
			// onAsyncResult; the stored username and password are passed to the task as its
			// arguments.
			AsyncTaskFragment.newInstance(4, getString(R.string.option_lw_toggle), new LoneWorkerToggleTask(this, settings))
				.showAndExecute(getFragmentManager(), new String[]{settings.getUsername(), settings.getPassword()});
		}

		public void downloadUpdate() {
			// Request code 2 ties this task to the install branch of onAsyncResult; handler kind 0
			// supplies the task body.
			AsyncTaskFragment dialog = AsyncTaskFragment.newInstance(2, getString(R.string.downloading_update), new UpdatePreferenceHandler(this, 0));
			dialog.showAndExecute(getFragmentManager());
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}

	/**
	 * Static listener shared by all fragments; onResume attaches it to the server URL and
	 * autofocus preferences.
	 */
	public static final SettingChangeListener preferenceChangeListener = new SettingChangeListener(12);

	/**
	 * Builds a dialog whose body is the scrollable changelog and whose title reads the version
	 * followed by " Changelog". The caller supplies the positive button's text and click action,
	 * and the dialog is shown under the tag "changelog".
	 */
	public static void showChangelog(FragmentManager fragmentManager, Context context, AppCheckXmlResponse details, String positiveButton, DialogInterface.OnClickListener onClickListener) {
		ScrollView scrollView = new ScrollView(context);
		View changelog = generateChangeLog(context, details);
		scrollView.addView(changelog);

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_changelog_title, null);
		TextView title = view.findViewById(R.id.changelog_name);
		title.setText(details.getVersion()+" Changelog");

		new DialogFragmentBuilder(context)
			.setView(scrollView)
			.setCustomTitle(view)
			.setPositiveButton(positiveButton, onClickListener)
			.create()
			.show(fragmentManager, "changelog");
	}


	@Override
	public void onAsyncResult(int requestCode, AsyncTaskResult asyncTaskResult) {
		// For the download, update.apk in the external cache is exposed through the app's
		// FileProvider authority. Read permission is granted so the installer can open the content
		// URI rather than a file path.
		if(requestCode == 2) { // DOWNLOAD
			if(asyncTaskResult.isSuccessful()) {
				File apk = new File(getExternalCacheDir(), "update.apk");
				Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
				Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
				installIntent.setData(apkUri);
				installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(installIntent);
			} else {
				// A failed download shows the exception's localized message in an error dialog;
				// the install step is skipped.
				ErrorDialogFragment.newInstance("Error downloading update: " + asyncTaskResult.getException().getLocalizedMessage())
					.show(getSupportFragmentManager(), "updateerror");
			}
		} else if(requestCode == 4) { // TOGGLE LONE WORKER

			// A failed toggle leaves the title unchanged. A locked response sets the log-in title
			// and any other response the log-out title, matching onCreate, where the title offers
			// the action opposite to the current state.
			if(asyncTaskResult.isSuccessful()) {
				LoneWorkerXmlResponse loneWorkerResponse = (LoneWorkerXmlResponse) asyncTaskResult.getResult();
				if(loneWorkerResponse.isLocked()) {
					generalFragment.loneWorkerPreference.setTitle(R.string.option_lw_log_in);
				} else {
					generalFragment.loneWorkerPreference.setTitle(R.string.option_lw_log_out);
				}
			}
		}
	}


	/**
	 * Stacks three sections in a vertical layout, in this order: features, improvements, then bug
	 * fixes, with 20dp padding on every side.
	 */
	public static View generateChangeLog(Context context, AppCheckXmlResponse details) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setPadding(
			ViewUtils.INSTANCE.getDpToPx(20), ViewUtils.INSTANCE.getDpToPx(20), ViewUtils.INSTANCE.getDpToPx(20),
			ViewUtils.INSTANCE.getDpToPx(20));

		generateChangelogSection(context, linearLayout, "Features", details.getFeatures());
		generateChangelogSection(context, linearLayout, "Improvements", details.getImprovements());
		generateChangelogSection(context, linearLayout, "Bug Fixes", details.getBugfixes());


		return linearLayout;
	}

	/**
	 * Adds a bold 16sp heading, then one bullet line per entry; an empty list leaves only the
	 * heading. Each line gets margins of 2, 8, 4 and 6 dp, in left, top, right, bottom order.
	 */
	public static void generateChangelogSection(Context context, LinearLayout linearLayout, String heading, List<String> features) {
		TextView headingTextView = new TextView(context);
		headingTextView.setText(heading);
		headingTextView.setTextColor(ContextCompat.getColor(context, R.color.black_alt));
		headingTextView.setTypeface(null, Typeface.BOLD);
		headingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		linearLayout.addView(headingTextView);

		for (int i = 0; i < features.size(); i++) {
			TextView featureTextView = new TextView(context);
			String text = "\u2022 " + features.get(i);
			featureTextView.setText(text);
			featureTextView.setTextColor(Color.BLACK);

			LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(
				ViewUtils.INSTANCE.getDpToPx(2),
				ViewUtils.INSTANCE.getDpToPx(8),
				ViewUtils.INSTANCE.getDpToPx(4),
				ViewUtils.INSTANCE.getDpToPx(6));
			featureTextView.setLayoutParams(layoutParams);

			linearLayout.addView(featureTextView);
		}
	}



}
