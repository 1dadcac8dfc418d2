/*
 * Shows the routes of one network in a list so the user can pick some and download them. onCreate
 * reads the network and any saved selection from its bundles. onCreateView builds the adapter and
 * wires listeners that keep the download button label and the select all/none controls in step
 * with the selection; for schedule networks it also wires a smart reload switch that selects every
 * route and locks the list. The download button checks location needs, then the selection, then an
 * optional risk warning, before downloadRouteAsync runs runDownloadRouteAsync in a task fragment.
 * onAsyncResult then opens the main menu or shows an error, and onViewCreated plays a sound once
 * if any route is tagged as an appointment.
 */
package com.norvezo.reader.screens.scheduleselection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.GoogleApiAvailability;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.xml.AuthXmlResponse;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.upload.UploadJob;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.ReadClassification;
import com.norvezo.reader.db.model.Tags;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.ui.async.AsyncTaskDialogFragment;
import com.norvezo.reader.ui.async.AsyncTaskFragment;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment listing the routes of a network so the user can select which ones to download.
 */
@AndroidEntryPoint
public class ScheduleListFragment extends Hilt_ScheduleListFragment implements MediaPlayer.OnCompletionListener {

    /**
     * Bundle key for the selected routes; onSaveInstanceState writes it and onCreate reads it back
     * so the selection survives recreation.
     */
    private static final String ARG_ITEM_SELECTED = "selected";

    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";

    /**
     * Request code handed to AsyncTaskFragment for the route download task.
     */
    private static final int ASYNC_CODE_SELECT_ROUTE = 1;

    private static final Logger log = LoggerFactory.getLogger(ScheduleListFragment.class);

    /**
     * The Network that this fragment is presenting.
     */
    private AuthXmlResponse.Network mItem;

    ListView list;

    Button button;

    private TextView selectAll;

    private TextView selectNone;

    private ConstraintLayout smartReloadLayout;

    private TextView smartReloadMessage;

    private SwitchCompat smartReloadToggle;

    /**
     * Both items are found only when the menu is inflated for non-schedule networks, so they stay
     * null otherwise; the selection listener checks for null before touching them.
     */
    private MenuItem selectAllMenu, selectNoneMenu;

    ScheduleRouteAdapter routeSelectListAdapter;

    /**
     * Selection restored from saved state in onCreate; it can only be applied once the adapter
     * exists, at the end of onCreateView.
     */
    private List<AuthXmlResponse.Route> selectedRoutes = null;

    /**
     * Set in onCreateView from the first route's code and read by onCreateOptionsMenu and the
     * listeners to hide the menu and smart reload parts.
     */
    boolean isSchedulesNetwork;

    /**
     * Classifies a network by its route code; only SCHEDULES turns on the smart reload controls.
     */
    public enum NetworkSchedulingType {
        ROUTES(false),
        SCHEDULES(true),
        GEOROUTING(false),
        ;

        private final boolean showSmartReloads;

        NetworkSchedulingType(boolean showSmartReloads) {
            this.showSmartReloads = showSmartReloads;
        }

        /**
         * The exact "SRIDGEO" match must come first because that code also starts with "SRID" and
         * would otherwise map to SCHEDULES. For example "SRIDGEO" gives GEOROUTING, "SRID12" gives
         * SCHEDULES and "ABC" gives ROUTES.
         */
        public static NetworkSchedulingType fromCode(String routeCode) {
            if (routeCode.equals("SRIDGEO")) {
                return GEOROUTING;
            } else if (routeCode.startsWith("SRID")) {
                return SCHEDULES;
            } else {
                return ROUTES;
            }
        }
    }

    /**
     * Reads the network from the arguments and restores the previously selected routes
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes arguments were set; if the key is missing mItem stays null and onCreateView
        // skips all list setup.
        if (getArguments().containsKey(ARG_ITEM_ID)) {
            mItem = (AuthXmlResponse.Network) getArguments().getSerializable(ARG_ITEM_ID);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_ITEM_SELECTED)) {
            // Unchecked cast: the bundle holds whatever list onSaveInstanceState stored from the
            // adapter's selected items.
            selectedRoutes = (List) savedInstanceState.getSerializable(ARG_ITEM_SELECTED);
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // for schedule networks, just turn schedule on and thats it, no option to select all/deselect all here.
        if (!isSchedulesNetwork) {
            inflater.inflate(R.menu.menu_schedule_list, menu);
            selectAllMenu = menu.findItem(R.id.select_all);
            selectNoneMenu = menu.findItem(R.id.select_none);

            // Relies on the adapter built in onCreateView; a network with a single route is
            // selected for the user, posted to the UI thread.
            if (routeSelectListAdapter.getCount() == 1) {
                // autoselect, one and only item
                getActivity().runOnUiThread(routeSelectListAdapter::selectAll);
            }

            // The superclass call happens only inside this branch, so schedule networks add no
            // menu items at all.
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Rendering view for presenting the content and get user selection
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.schedule_list_fullpage, container, false);

        list = (ListView) rootView.findViewById(R.id.schedule_list);
        button = (Button) rootView.findViewById(R.id.download);

        selectAll = rootView.findViewById(R.id.selectAll);
        selectNone = rootView.findViewById(R.id.selectNone);
        smartReloadLayout = rootView.findViewById(R.id.smartReloadLayout);
        smartReloadMessage = rootView.findViewById(R.id.smartReloadMessage);
        smartReloadToggle = rootView.findViewById(R.id.smartReloadToggle);

        if (mItem != null) {
            List<AuthXmlResponse.Route> dataList = mItem.getRoutes();

            // The type is decided from the first route alone, so the network is assumed to hold at
            // least one route.
            isSchedulesNetwork = NetworkSchedulingType.fromCode(mItem.getRoutes().get(0).getCode()).showSmartReloads;
            if (!isSchedulesNetwork) {
                smartReloadLayout.setVisibility(View.GONE);
            }

            // sort the routes by remaining days if more then one segment
            if (dataList.size() > 1) {
                // Sorts the route list ascending by days left before the adapter is built, e.g.
                // routes with 7, 2 and 30 days left end up in the order 2, 7, 30.
                Collections.sort(mItem.getRoutes(), (route, route2) -> Integer.valueOf(route.getDaysLeft()).compareTo(Integer.valueOf(route2.getDaysLeft())));
            }

            routeSelectListAdapter = new ScheduleRouteAdapter(
                getActivity(),
                R.layout.route_summary,
                dataList
            );

            list.setAdapter(routeSelectListAdapter);
            // Tapping a row flips that route's selection; the change then reaches the selection
            // listener below.
            list.setOnItemClickListener((parent, view, position, id) -> {
                routeSelectListAdapter.toggle(position);
            });

            // Initial label for zero selected routes, shown before any selection change is
            // reported.
            button.setText(StringUtils.getQuantityString(getResources(), R.plurals.schedules_selected, 0, 0));
            // Called with the new number of selected routes. With 5 routes, selecting all 5 makes
            // allSelected true, so "select none" is shown and "select all" hidden; at 3 selected
            // the reverse holds.
            routeSelectListAdapter.setSelectionChangedListener(selectionCount -> {
                button.setText(StringUtils.getQuantityString(getResources(), R.plurals.schedules_selected, selectionCount, selectionCount));

                boolean allSelected = selectionCount == routeSelectListAdapter.getCount();
                if (selectNone != null) {
                    if (!isSchedulesNetwork && selectNoneMenu != null) {
                        selectNoneMenu.setVisible(allSelected);
                    }
                    selectNone.setVisibility(allSelected ? View.VISIBLE : View.INVISIBLE);
                }
                if (selectAll != null) {
                    if (!isSchedulesNetwork && selectAllMenu != null) {
                        selectAllMenu.setVisible(!allSelected);
                    }
                    selectAll.setVisibility(allSelected ? View.INVISIBLE : View.VISIBLE);
                }
            });

            selectNone.setOnClickListener(v -> routeSelectListAdapter.deselectAll());

            selectAll.setOnClickListener(v -> routeSelectListAdapter.selectAll());

            // Only schedule networks get this listener: switching on selects every route, disables
            // and dims the list and the "select none" control; switching off clears the selection
            // and restores them.
            if (isSchedulesNetwork) {
                smartReloadToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        routeSelectListAdapter.selectAll();
                        smartReloadMessage.setText(ResourceUtils.getString(R.string.smart_reload_explain_on));
                        selectAll.setVisibility(View.INVISIBLE);
                        selectAll.setEnabled(false);
                        selectNone.setVisibility(View.VISIBLE);
                        selectNone.setEnabled(false);
                        selectNone.setAlpha(0.3f);
                        list.setEnabled(false);
                        list.setAlpha(0.3f);
                    } else {
                        routeSelectListAdapter.deselectAll();
                        smartReloadMessage.setText(ResourceUtils.getString(R.string.smart_reload_explain_off));
                        selectAll.setVisibility(View.VISIBLE);
                        selectAll.setEnabled(true);
                        selectNone.setVisibility(View.INVISIBLE);
                        selectNone.setEnabled(true);
                        selectNone.setAlpha(1f);
                        list.setEnabled(true);
                        list.setAlpha(1f);
                    }
                });
            }
            // Applied after the listener is attached, so a saved "on" setting changes the switch
            // state and runs the listener, putting the list into its locked state. Non-schedule
            // networks only set the switch, whose layout is hidden.
            smartReloadToggle.setChecked(ReaderConfig.INSTANCE.isSmartReloads());

            // Checks run in order: location requirement first, then at least one selected route,
            // then the network's risk message, and only then the download.
            button.setOnClickListener(v -> {
                // status 0: no location connection
                if (mItem.isGpsRequired() && ReaderLocationManager.getLocationStatus() == 0) {
                    // The dialog message joins this fixed text with a state line picked below,
                    // separated by a blank line.
                    String gps_message = getResources().getString(R.string.schedule_requires_gps);
                    Context context = getContext();

                    ReaderLocationManager readerLocationManager = new ReaderLocationManager(context);

                    String location_state = getResources().getString(R.string.gps_location_available);
                    // Without a context there is no LocationManager, and the state line keeps the
                    // default "location available" text.
                    LocationManager lm = context != null ? (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) : null;
                    if (lm != null) {
                        boolean gps_enabled  = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

                        // Only the first failing check is reported: provider off, then missing
                        // permission, then unavailable location services.
                        if (!gps_enabled) {
                            location_state = getResources().getString(R.string.gps_device_check);
                        }
                        else if (!readerLocationManager.isLocationPermissionGranted()) {
                            location_state = getResources().getString(R.string.gps_permission_check);
                        }
                        else if (!readerLocationManager.useGoogleServices() || !isGooglePlayServicesAvailable(context)) {
                            location_state = getResources().getString(R.string.location_conenction_check);
                        }
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.location_warning)
                        .setIcon(R.drawable.location_icon)
                        .setMessage(gps_message+"\n\n"+location_state)
                        .setPositiveButton(R.string.connect, (DialogInterface.OnClickListener)(di, i) -> {
                            // Asks the location manager to connect and closes the dialog; the user
                            // must press download again afterwards.
                            readerLocationManager.connect();
                            di.cancel();
                        })
                        .create()
                        .show();
                } else {
                    // An empty selection shows an error, which also guarantees
                    // getSelectedRouteCodes never sees an empty list.
                    if (routeSelectListAdapter.getSelectedItems().size() == 0) { // here we can also check if the route contains some unread records
                        // user must select at least one route
                        ErrorDialogFragment.newInstance(
                            StringUtils.getString(getResources(), R.string.route_select_first)
                        ).show(getFragmentManager(), "error");
                    } else if (mItem.getRouteMessage() != null && !mItem.getRouteMessage().isEmpty()) {
                        // A non-empty route message opens a warning dialog whose OK button
                        // continues to downloadRouteAsync.
                        displayRouteRiskMessage(mItem.getRouteMessage());
                    } else {
                        downloadRouteAsync();
                    }
                }
            });

            // Reselect the ones we had selected before
            if (selectedRoutes != null && !selectedRoutes.isEmpty()) {
                // Reapplied after all listeners are attached, so the restored selection takes
                // effect on the rebuilt list.
                routeSelectListAdapter.select(selectedRoutes);
            }
        }

        return rootView;
    }

    /**
     * Download the selected routes, uploading pending reads of a loaded route first
     */
    private void downloadRouteAsync() {
        // persist the smart reload choice
        ReaderConfig.INSTANCE.setSmartReloads(smartReloadToggle.isChecked());

        // Removes a loading dialog left from an earlier task before a new one is shown.
        AsyncTaskDialogFragment loadingFragment = (AsyncTaskDialogFragment) getParentFragmentManager().findFragmentByTag(AsyncTaskDialogFragment.TAG);
        if (loadingFragment != null && loadingFragment.isAdded()) {
            getParentFragmentManager().beginTransaction()
                                      .remove(loadingFragment)
                                      .commit();
        }

        // runDownloadRouteAsync is the work the task fragment executes, tagged with
        // ASYNC_CODE_SELECT_ROUTE.
        AsyncTaskFragment loadingTask = AsyncTaskFragment.newInstance(ASYNC_CODE_SELECT_ROUTE, getString(R.string.route_downloading), this::runDownloadRouteAsync);

        loadingTask.showAndExecute(getParentFragmentManager());
    }

    /**
     * Sums unread counts over the selected routes, e.g. routes with 12 and 30 unread give 42;
     * passed to the download as the expected meter count.
     */
    private int getExpectedMeterCount() {
        int count = 0;
        for (AuthXmlResponse.Route route : routeSelectListAdapter.getSelectedItems()) {
            count += route.getUnreadCount();
        }
        return count;
    }

    /**
     * Joins selected route codes with commas; codes "A" and "B" build "A,B," and the trailing
     * comma is cut to give "A,B". Needs at least one selected route, or the substring end would be
     * -1.
     */
    private String getSelectedRouteCodes() {
        StringBuilder codeBuilder = new StringBuilder();
        for (AuthXmlResponse.Route route : routeSelectListAdapter.getSelectedItems()) {
            codeBuilder.append(route.getCode()).append(",");
        }
        return codeBuilder.substring(0, codeBuilder.length() - 1); // remove the extra comma
    }

    /**
     * Runs as the task body: uploads pending work of a loaded route, downloads the selected routes
     * for this network and waits for completion. Any exception is logged and returned inside the
     * result instead of being thrown.
     */
    AsyncTaskResult<Route> runDownloadRouteAsync(ProgressReporter progressReporter, Object[] params) {
        NorvezoApi apis = new NorvezoApi(ReaderApplication.getAppContext());
        try {
            String key = mItem.getCode();

            // If we have a route already loaded, upload its reads and photos first
            if (Route.isLoaded()) {
                UploadJob job = new UploadJob();
                job.setNetworkCode(key);
                job.setUploadReads(true);
                job.setUploadPhotos(Route.getInstance().uploadPhotosWithSwitchRoute());
                // Blocks until the upload finishes, so the old route's reads go out before the new
                // download starts.
                job.enqueueAndWait(getContext());
            }

            // The network code, joined route codes, reporter and meter count are passed on; both
            // trailing flags are false here.
            AsyncTaskResult<Route> asyncTaskResult = apis.downloadRouteSync(key, getSelectedRouteCodes(), progressReporter, getExpectedMeterCount(), false, false);

            asyncTaskResult.waitTillCompletion();

            return asyncTaskResult;
        } catch (Exception e) {
            log.error("Loading routes", e);
            return new AsyncTaskResult<>(e);
        }
    }

    /**
     * Used by the location check in the download click handler to tell whether location services
     * can be used.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        // 0 means the services are available
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the selected routes only when the adapter has rows; onCreate reads them back
        // under ARG_ITEM_SELECTED.
        if (!routeSelectListAdapter.isEmpty()) {
            outState.putSerializable(ARG_ITEM_SELECTED, (Serializable)routeSelectListAdapter.getSelectedItems());
        }
    }

    /**
     * Handles the select all / select none menu items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the menu item ids and the view ids lead to the same select all / select none
        // actions on the adapter.
        switch (item.getItemId()) {
        case R.id.select_all:
        case R.id.selectAll:
            routeSelectListAdapter.selectAll();
            return true;
        case R.id.select_none:
        case R.id.selectNone:
            routeSelectListAdapter.deselectAll();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles the result of the route download task
     */
    public void onAsyncResult(int code, AsyncTaskResult<Void> result) {
        // A fragment no longer attached to a context cannot start activities or show dialogs, so
        // the result is dropped.
        if (getContext() == null) {
            return;
        }

        if (result.isSuccessful()) {
            // purge persisted filter for bravarix and driveby ( location based)
            ReaderConfig.INSTANCE.purgeBravarixAndDriveByFilters();

            ReaderConfig.INSTANCE.setLastLoginReturnedNoRoutes(false);
            // Navigate to the next step
            Intent intent = new Intent(getContext(), MainMenu.class);
            // Starts the main menu in a fresh task, clearing this screen from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from_activity", "route_select");
            startActivity(intent);
        } else {
            // notify user
            ErrorMessage error = ErrorMessage.fromException(result.getException(), R.string.route_downloading);
            // Title and text come from the exception, with the downloading string passed to
            // ErrorMessage alongside it.
            ErrorDialogFragment.newInstance(error.getTitle(), error.getText()).show(getChildFragmentManager(), "error");

            log.error("Loading routes file failed with error " + error);
        }
    }

    /**
     * Cancel handler for the risk dialog; it only closes the dialog, so nothing is downloaded.
     */
    private static void dismissRouteRiskDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * OK handler for the risk dialog: the user accepted the warning, so the download proceeds.
     */
    public void onRiskConfirmClick(DialogInterface dialogInterface, int button) {
        downloadRouteAsync();
    }

    private void displayRouteRiskMessage(String message) {
        // Empty messages show no dialog; the click handler already skips empty messages before
        // calling this.
        if (!message.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message)
                .setPositiveButton(R.string.ok, this::onRiskConfirmClick)
                .setNegativeButton(R.string.cancel, ScheduleListFragment::dismissRouteRiskDialog)
                .setTitle(R.string.warning)
                .setIcon(R.drawable.warn_icon)
                .create()
                .show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scans routes for an "srtype" tag naming an appointment; the return after starting
        // playback makes the sound play at most once.
        if (mItem != null) {
            for (AuthXmlResponse.Route selectableRoute : mItem.getRoutes()) {
                Tags tags = selectableRoute.getTags();
                if (tags != null && tags.taggedIgnoringError("srtype")) {
                    String srType = null;
                    // A tag value that fails to parse is logged and the scan moves on to the next
                    // route.
                    try {
                        srType = tags.valueForIgnoringError("srtype");
                        ReadClassification type = ReadClassification.fromName(srType);
                        if (type == ReadClassification.Appointment) {
                            MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), com.norvezo.reader.R.raw.doorbell_earlgrey);
                            // This fragment frees the player once playback ends.
                            mediaPlayer.setOnCompletionListener(this);
                            mediaPlayer.start();
                            return;
                        }
                    } catch (Exception e) {
                        log.error("Error parsing SR Type: " + srType + " from " + tags, e);
                    }
                }
            }
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // Frees the player's resources after the sound finishes; nothing else keeps a reference to
        // it.
        mp.release();
    }
}
