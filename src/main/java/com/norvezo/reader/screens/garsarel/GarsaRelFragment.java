/*
 * Shows and edits the reading of one meter. It resolves a meter id from saved state, the host
 * activity's intent or the fragment arguments, and keeps read state in a GarsaRelViewModel scoped
 * to the activity. LiveData observers and the options menu lead to dialogs and child activities.
 * onActivityResult dispatches on each child's request code, folds the result into the view model
 * and notifies bound plugins through PluginService. A wireless read runs as UI-blocking task 1:
 * onPostExecute hands its result to afterReadWirelessly, which posts a NewSelnoTecEvent that
 * onBusNewSelnoTecEvent handles while the fragment is registered between onStart and onStop.
 */
package com.norvezo.reader.screens.garsarel;


import app.db.PhotoEntity;
import app.db.ReadExtraEntity;

import dialogs.ButtonClickListener;
import com.norvezo.reader.ui.SpecialInstructionDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import app.snackbar.SnackBarPopups;
import com.norvezo.reader.ui.notifications.SnackbarManager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Stopwatch;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvezo.common.Result;
import com.norvezo.common.TroubleCodeSelectionArgs;
import com.norvezo.common.api.PluginMenuEntry;
import com.norvezo.common.api.PluginService;
import com.norvezo.common.events.NewSelnoTecEvent;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.ConfigurationTool;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.RDCSurveys;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.ReplacementType;
import com.norvezo.common.model.ThirdPartyData;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.TroubleCode;
import com.norvezo.common.model.User;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ServiceStatus;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.rfct.RFCTResponse;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.ui.notifications.NotificationType;
import com.norvezo.common.utils.IndexUtils;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.ActivityPageAdapter;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.PhotoCaptureManager;
import com.norvezo.reader.R;
import com.norvezo.reader.SurveyLauncher;
import com.norvezo.reader.configurationtools.ConfigurationToolLauncher;
import com.norvezo.reader.configurationtools.NFCFieldToolHelper;
import com.norvezo.reader.configurationtools.RfctConfigurationTool;
import com.norvezo.reader.databinding.FragmentGarsaRelBinding;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.Tags;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity;
import com.norvezo.reader.screens.meterconfiguration.BirdzG3ConfigureActivity;
import com.norvezo.reader.screens.meterconfiguration.NorriviaConfigureActivity;
import com.norvezo.reader.screens.meterconfiguration.radian.ItronConfigureActivity;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.RegisterValidator;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.meterlist.MeterListMenuEvent;
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity;
import com.norvezo.reader.screens.replacements.miu.AddOrReplaceMiuActivity;
import com.norvezo.reader.screens.lorsarel.LorsaRelActivity;
import com.norvezo.reader.screens.troublecodes.TroubleCodeCategoriesActivity;
import com.norvezo.reader.ui.DialogFragmentBuilder;
import com.norvezo.reader.ui.SafeguardNoticeDialogFragment;
import com.norvezo.reader.ui.views.AdapterLinearLayout;
import com.norvezo.reader.ui.views.ConfigurationPurposePresenter;
import com.norvezo.reader.ui.views.multireg.AdditionalFenroFenViews;
import com.norvezo.reader.ui.views.multireg.MainRegisterFacade;
import com.norvezo.reader.utils.AndroidUtils;
import com.norvezo.reader.viewmodel.MeterConfigViewModel;
import com.norvezo.readerapi.model.PluginData;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Per-screen UI state lives here: the binding, menu items, the plugin service handle and the
 * snackbar manager. Read state lives in the view model. Because onCreate takes the view model from
 * the activity's ViewModelProvider, it is shared with the host activity and survives this
 * fragment's view being recreated.
 */
public class GarsaRelFragment extends Fragment {

    public static final int maxBatchSize = 25;
    public static final float BLUR_RADIUS = 10f;
    public static final Logger log = LoggerFactory.getLogger(GarsaRelFragment.class);
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. GPS icon refreshes, scroll-to-top requests and
     * triggerMeterReplacement updates all run through it.
     */
    public final Handler handler = new Handler();
    /**
     * Plugin entries that onPrepareOptionsMenu turns into extra menu items. Because this is a
     * HashSet, the iteration order, and so the id each entry receives, is not fixed between menu
     * builds.
     */
    public final HashSet<PluginMenuEntry> pluginMenuEntries = new HashSet<>();
    public final ArrayList<Intent> readSavedIntents = new ArrayList<>();
    public final ArrayDeque<Object> pendingEvents = new ArrayDeque<>();
    /**
     * Maps the ids onPrepareOptionsMenu gives plugin items (1, 2, 3, ...) back to their entries.
     * It is cleared and rebuilt on every menu preparation and read by the default branch of
     * onOptionsItemSelected.
     */
    public final HashMap<Integer, PluginMenuEntry> pluginMenuEntriesById = new HashMap<>();
    /**
     * Handed to PluginService.unregisterPluginCallbacks in onDestroy.
     */
    public final PluginCallbackHandler pluginCallbacks = new PluginCallbackHandler(this);
    /**
     * Bound in onCreate once the external photo URI has been resolved; onDestroy unbinds it only
     * while serviceBound is true.
     */
    public final PluginServiceConnection serviceConnection = new PluginServiceConnection(this);
    /**
     * Shares the fragment's handler, so removeCallbacks on that handler in onStart and onStop
     * controls its self-reposting loop.
     */
    public final GpsIconUpdater gpsUpdater = new GpsIconUpdater(handler);
    public AdditionalFenroFenViews additionalFenroFenViews;
    /**
     * Set to true just before startSelnoTec whenever a plugin result or an RDC survey result asks
     * for a wireless read.
     */
    public boolean selnoTecRequested = false;
    /**
     * Requests to navigate within the meter list
     */
    public MutableLiveData<GarsaRelActivity.Direction> listNavigationEvent = new MutableLiveData<>(null);
    public FragmentGarsaRelBinding binding;
    public GarsaRelViewModel viewModel;
    /**
     * Reassigned in onPrepareOptionsMenu because the menu is cleared and re-inflated there.
     * updateBookmarkMenuItem needs it to be non-null.
     */
    public MenuItem bookmarkMenuItem;
    /**
     * Created lazily by getSnackBarManager from the fragment view and reused after that.
     */
    public SnackbarManager snackBarHelper = null;
    /**
     * Loaded in onCreateView. authReplaceMeters and the replace-meter visibility rule in
     * onPrepareOptionsMenu read it.
     */
    public User user;
    /**
     * Null until the service connection supplies it, and null again after onDestroy. Every use in
     * this class checks for null first, so plugin notifications are skipped while no service is
     * connected.
     */
    public PluginService pluginService;
    /**
     * Last RFCT response kept by onActivityResult. A later replacement result with RESULT_OK
     * appends it, as JSON, to the returned meter's current reading.
     */
    public RFCTResponse rfctResponse;
    /**
     * onDestroy unbinds serviceConnection only while this is true.
     */
    public boolean serviceBound = false;
    public EditText editText;

    /**
     * True only when three conditions hold: the read is flagged as tampered, SelnoTecManager
     * allows LorsaRel for the read's meter, and the route does not suppress it. Example: a
     * tampered read on a permitted meter still yields false when route.suppressLorsaRel() returns
     * true.
     */
    public static boolean isLorsaRelAllowed(Read read) {
        Route route = Route.getInstance();
        boolean hasLorsaRelPermission = SelnoTecManager.getInstance().canLorsaRel(read.getMeter());
        boolean routeSwitchEnabled = route.suppressLorsaRel();
        return read.getTamper() && hasLorsaRelPermission && !routeSwitchEnabled;
    }

    /**
     * Tells the plugin service which meter is displayed, with its transponder, the given surveys
     * and result code, and the current plugin data as read extras. The original reading is passed
     * only if it is already saved; otherwise null is passed. Any exception is logged and not
     * rethrown, so the caller carries on.
     */
    public void actionStartPlugin(int resultCode, RDCSurveys rdcSurveys) {
        try {
            log.debug("Attempting to launch plugin");
            GarsaRelViewModel vm = viewModel;
            Transponder transponder = SelnoTecManager.getInstance().getTransponderFor(vm.getMeter().getCollectionMethod());
            if (pluginService != null) {
                Read read = vm.getOriginalReading();
                pluginService.onMeterDisplayed(viewModel.getMeter(), read.isSaved() ? read : null, transponder, rdcSurveys, resultCode, hasMeterReadExtras());
            }
        } catch (Exception e) {
            log.error("Cannot launch plugin", e);
        }
    }

    /**
     * On success, NewSelnoTecEvent.postSuccessfulRead is called; onBusNewSelnoTecEvent is
     * this fragment's handler for that event type. On failure, a dialog is shown only while the
     * activity exists and is not finishing.
     */
    public void afterReadWirelessly(Result<Read, ReaderException> result) {
        if (result.isResult()) {
            final Read read = result.getValue();
            NewSelnoTecEvent.postSuccessfulRead(read.getMeter(), read);
            // The event is posted first, carrying both meter and read so subscribers can match on
            // the meter; only then does the view model receive AfterReadWirelessly.
            viewModel.postGarsaRelEvent(GarsaRelEvent.AfterReadWirelessly);
        } else {
            String msg = "Read error " + result.getErrorMessage();
            log.debug(msg);
            // No dialog is shown once the activity is gone or finishing. An IllegalStateException
            // from show, the kind FragmentManager throws after state has been saved, is dropped;
            // any other exception is rethrown.
            if (getActivity() != null && !getActivity().isFinishing()) {
                try {
                    ErrorDialogFragment.newInstance(result.getErrorMessage())
                        .show(getActivity().getSupportFragmentManager(), "error");
                } catch (Exception e) {
                    // an IllegalStateException from showing the dialog is ignored
                    if (!(e instanceof IllegalStateException)) {
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * Needs user, which onCreateView loads from the route.
     */
    public boolean authReplaceMeters() {
        return user.isAuthReplaceMeters();
    }

    /**
     * Same permission check that decides whether onPrepareOptionsMenu shows the safeguard notice
     * item.
     */
    public boolean canEditSafeguardNotice() {
        return viewModel.specialInstructionViewModel.canModifySafeguardNotice();
    }

    public boolean canEditSpecialInstructions() {
        return viewModel.specialInstructionViewModel.canModifySpecialInstruction();
    }

    /**
     * Does nothing while viewModel is still null.
     */
    public void clearSurveyListContent() {
        if (viewModel != null) {
            viewModel.surveyListContent.clearArgs();
        }
    }

    /**
     * The flag is set as soon as a meter is present, whether or not its schedule has a to-date or
     * that date has passed. A meter with no to-date therefore also uses up the single check, and
     * later calls skip it. The flag sits on the activity-scoped view model, so it survives this
     * fragment being recreated.
     */
    public void displayExpiredWarningIfExpired(Context context) {
        if (!viewModel.haveShowedScheduleExpiredWarning) {
            Meter meter = getMeter();
            if (meter != null) {
                AbstractInstant toDate = meter.getExtendedMeterData().getToDate();
                if (toDate != null) {
                    // Only a to-date strictly before now counts as expired. The dialog cannot be
                    // cancelled, so the reader must tap Acknowledge to close it.
                    if (toDate.isBeforeNow()) {
                        new AlertDialog.Builder(context)
                            .setTitle(getString(R.string.expired_read_message))
                            .setPositiveButton("Acknowledge", null)
                            .setCancelable(false)
                            .setIcon(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_alert_triangle_yellow_24dp, null))
                            .show();

                    }
                }
                viewModel.haveShowedScheduleExpiredWarning = true;
            }
        }
    }

    public void displaySelectSkipCodeActivity(View v) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Opens trouble-code selection with request code 7, which case 7 of onActivityResult
            // handles. The arguments carry the displayed meter's mid and three flags that differ
            // from the other selection paths.
            TroubleCodeCategoriesActivity.displaySelectTroubleCode(
                7,
                activity,
                new TroubleCodeSelectionArgs(Meter.getMid(viewModel.getMeter()), false, true, false));
        }
    }

    /**
     * Asks for confirmation before cancelling the displayed meter's pending meter replacement.
     * When replacesMid is positive and that meter is on the route, its serial fills the message's
     * second slot; otherwise null goes there. Confirming hands the meter to
     * MeterReplacementCancelListener with argument 0, and aborting uses ButtonClickListener 10.
     */
    public final void showCancelMeterReplacementDialog() {
        Meter scanned = getMeter();
        if (scanned != null) {
            String serial = scanned.getSerial();
            String previousSerial = null;
            int replacesMid = scanned.getReplacesMid();
            if (replacesMid > 0) {
                Meter prevMeter = Route.getMeterByMid(replacesMid);
                if (prevMeter != null) {
                    previousSerial = prevMeter.getSerial();
                }
            }

            new AlertDialog.Builder(getActivity())
                .setMessage(StringUtils2.getString(getResources(), R.string.cancel_meter_replacement_body, serial, previousSerial))
                .setNegativeButton(R.string.abort, new ButtonClickListener(10))
                .setPositiveButton(R.string.cancel, new MeterReplacementCancelListener(this, scanned, 0))
                .setTitle(R.string.cancel_meter_replacement_title).create().show();
        }
    }

    /**
     * Same pattern as the meter-replacement dialog, but MeterReplacementCancelListener gets
     * argument 1 and aborting uses ButtonClickListener 9.
     */
    public final void showCancelMiuReplacementDialog() {

        Meter scanned = getMeter();
        if (scanned != null) {
            String scannedSerial = scanned.getMiuString();
            String previousSerial = Route.getInstance().metersChangedDao.getPreviousMiuForMeter(scanned.getMid());

            String message;
            // Both MIU serials are named only when a previous MIU is recorded and differs from the
            // current one. Example: previous "A1" with current "B2" gives the two-serial text. A
            // previous value of null, or one equal to "B2", falls back to the text naming the
            // collection method.
            if (previousSerial != null && !previousSerial.equals(scannedSerial)) {
                message = StringUtils2.getString(this.getResources(), R.string.cancel_miu_replacement_body_previous, previousSerial, scannedSerial);
            } else {
                CollectionMethod method = scanned.getCollectionMethod();
                message = ResourceUtils.getString(R.string.cancel_miu_replacement_body, method.name());
            }

            new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton(R.string.abort, new ButtonClickListener(9))
                .setPositiveButton(R.string.cancel, new MeterReplacementCancelListener(this, scanned, 1))
                .setTitle(R.string.cancel_miu_replacement_title).create().show();
        }

    }

    /**
     * Returns -1 when no plugin service is connected, which is distinct from a connected service
     * with zero bound plugins. onActivityResult tests "<= 0", so it treats both cases alike.
     */
    public int getBoundPluginCount() {
        if (pluginService == null) {
            return -1;
        }
        return pluginService.getBoundPluginCount();
    }

    /**
     * Null-tolerant accessor: it returns null while viewModel is null. Many other methods call
     * viewModel.getMeter() directly instead.
     */
    public Meter getMeter() {
        return viewModel != null ? viewModel.getMeter() : null;
    }

    public Read getOriginalReading() {
        return viewModel.getOriginalReading();
    }

    /**
     * The leak monitor gets the meter's mid under meter_id and is started from the activity
     * without a request code, so no result comes back here.
     */
    public final void openLeakMonitor() {
        Intent intent = new Intent(getActivity(), LeakMonitorActivity.class);
        intent.putExtra("meter_id", viewModel.getMeter().getMid());
        getActivity().startActivity(intent);
    }

    /**
     * Routes meter-list menu events to the same actions as onOptionsItemSelected. OnClickedAddMiu
     * and OnClickedReplaceMiu both go to startAddOrReplaceMiu, which decides add or replace itself
     * from the meter's MIU string. Events not listed here are ignored.
     */
    public void handleEvent(MeterListMenuEvent event) {
        if (event == MeterListMenuEvent.OnClickedAddMiu) {
            startAddOrReplaceMiu();
        } else if (event == MeterListMenuEvent.OnClickedCancelMeterReplacementMenu) {
            showCancelMeterReplacementDialog();
        } else if (event == MeterListMenuEvent.OnClickedCancelMiuReplacement) {
            showCancelMiuReplacementDialog();
        } else if (event == MeterListMenuEvent.OnClickedConfigure) {
            openConfigureActivity();
        } else if (event == MeterListMenuEvent.OnClickedLaunchRFCT) {
            launchConfigurationTool(RfctConfigurationTool.INSTANCE);
        } else if (event == MeterListMenuEvent.OnClickedLaunchSurvey) {
            SurveyLauncher.launchPurposeSurveyWithRequired(requireActivity(),  getMeter(), viewModel.pluginData);
        } else if (event == MeterListMenuEvent.OnClickedReplaceMeterMenu) {
            startReplaceMeter();
        } else if (event == MeterListMenuEvent.OnClickedReplaceMiu) {
            startAddOrReplaceMiu();
        } else if (event == MeterListMenuEvent.OnClickedSetSafeguardNotice) {
            showSafeguardNoticeDialog();
        } else if (event == MeterListMenuEvent.OnClickedSetSpecialInstruction) {
            showSpecialInstructionDialog();
        } else if (event == MeterListMenuEvent.OnResequenceFlagChanged){
            toggleResequenceFlag();
        } else if (event == MeterListMenuEvent.OnCheckForLeaks) {
            openLeakMonitor();
        } else if (event == MeterListMenuEvent.onClickLaunchedNFC) {
            launchConfigurationTool(NFCFieldToolHelper.INSTANCE);
        } else if (event == MeterListMenuEvent.OnBookMarkMeter) {
            viewModel.bookmarkViewModel.toggleBookmark(getView());
        }
    }

    /**
     * False while viewModel is null, so a fragment that never completed onCreate reports no
     * changes.
     */
    public boolean hasChanges() {
        return viewModel != null && viewModel.hasChanges();
    }

    /**
     * Builds read-extra rows from the view model's plugin data, walking backwards from the end, so
     * the last-added entry comes first: plugin data [A, B, C] yields [C, B, A]. Each row has -1 in
     * its first two fields, the entry's data and type, the current time as a string and false as
     * the last flag. Empty plugin data gives an empty list, and each call returns a new list.
     */
    public List<ReadExtraEntity> hasMeterReadExtras() {
        ArrayList<ReadExtraEntity> readExtraEntities = new ArrayList<>();
        List<ThirdPartyData> pluginData = viewModel.pluginData;
        for (final ListIterator<ThirdPartyData> it = pluginData.listIterator(pluginData.size()); it.hasPrevious(); ) {
            final ThirdPartyData tpd = it.previous();
            readExtraEntities.add(new ReadExtraEntity(
                -1,
                -1,
                tpd.getData(),
                DateTime.now().toString(),
                tpd.getType(), false));
        }
        return readExtraEntities;
    }

    /**
     * Chooses the configure screen and starts it with request code 3, which case 3 of
     * onActivityResult handles. The bundle carries the original reading's id and the meter's id.
     * The collection method named in the outer case always wins. For any other method, the current
     * reading's read type picks the screen: the read type named in the inner case gets its own
     * activity, and every other read type goes to the default one.
     */
    public final void openConfigureActivity() {
        Bundle bundle = new Bundle();
        Meter meter = getMeter();
        // For collection methods other than the one in the outer case, the meter must have a
        // current reading, since its read type is read below.
        Read read = meter.getCurrentReading();

        bundle.putSerializable("read_id", Read.getReadId(viewModel.getOriginalReading()));
        bundle.putSerializable("meter_id", viewModel.getMeter().getId());

        Class<?> configureActivityClass;

        // Are we a special collection method, or Reader capable?
        switch (meter.getCollectionMethod()) {
            case BirdzG3Mobile:
                configureActivityClass = BirdzG3ConfigureActivity.class;
                break;
            default:
                switch (read.getReadType()) {
                    case NorriviaCoronis:
                        configureActivityClass = NorriviaConfigureActivity.class;
                        break;
                    default:
                        configureActivityClass = ItronConfigureActivity.class;
                        break;
                }
                break;
        }

        startActivityForResult(new Intent(getActivity(), configureActivityClass).putExtras(bundle), 3);
    }

    public boolean isBookmarked() {
        // A null bookmark value counts as not bookmarked.
        return Boolean.TRUE.equals(viewModel.bookmarkViewModel.getBookmarked().getValue());
    }

    public boolean isTriggerMeterReplacement() {
        // True only for an explicit TRUE. Null, FALSE or a missing view model all give false.
        return viewModel != null && Boolean.TRUE.equals(viewModel.triggerMeterReplacement.getValue());
    }

    /**
     * Toggles resequencing requirement
     */
    public final void toggleResequenceFlag() {
        // Flips the resequence flag on the read builder and posts ResequenceCheckboxChanged.
        // onPrepareOptionsMenu takes the menu item's checked state from the tags of
        // viewModel.getReading(), not from the builder.
        if (!viewModel.getReadBuilder().isReadTaggedRequiringResequence()) {
            viewModel.getReadBuilder().flagResequenceRequired();
        } else {
            viewModel.getReadBuilder().removeResequenceRequiredFlag();
        }
        viewModel.postGarsaRelEvent(GarsaRelEvent.ResequenceCheckboxChanged);
    }

    public final void startAddOrReplaceMiu() {
        CharSequence miu = viewModel.getMeter().getMiuString();
        // AddMiu when the meter's MIU string is null or empty, ReplaceMiu otherwise.
        // onPrepareOptionsMenu applies the same test when it titles the menu item "add MIU".
        ReplacementType replacementType = Strings.isNullOrEmpty(viewModel.getMeter().getMiuString()) ? ReplacementType.AddMiu : ReplacementType.ReplaceMiu;

        Intent intent = new Intent(getContext(), AddOrReplaceMiuActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("meter_id", viewModel.getMeter().getId());
        bundle.putSerializable("ReplacementType", replacementType);
        intent.putExtras(bundle);

        // Request code 20: onActivityResult treats result 30 as cancelling the pending MIU
        // replacement and any other result as a replaced MIU.
        startActivityForResult(intent, 20);
    }

    public final void forcePluginRead(long litres) {
        log.debug("Force Plugin Read");

        // The read is flagged as a manual index entered after a survey before the index is
        // written, so both are recorded together for the same plugin result.
        viewModel.getReadBuilder().flagAsManualIndexAfterSurvey();

        // LITRES TO CUBES
        BigDecimal index = Conversion.litresToCubes(litres);
        viewModel.readingViewModel.setIndexTwoWay(index.toString());

        SnackBarPopups.Companion.displayTempSuccess(getSnackBarManager(),
            ResourceUtils.getString(R.string.plugin_result_recorded), NotificationType.BOOKMARK_ADDED);
    }

    /**
     * Counterpart of forcePluginRead for a plugin or survey result without an index: the read is
     * flagged as a survey skip, and the same confirmation snackbar is shown.
     */
    public final void forcePluginSkip() {
        log.debug("Force Plugin Skip");
        viewModel.getReadBuilder().flagAsSurveySkip();

        SnackbarManager snackBarHelper = getSnackBarManager();
        SnackBarPopups.Companion.displayTempSuccess(
            snackBarHelper, getString(R.string.plugin_result_recorded), NotificationType.BOOKMARK_ADDED);
    }

    public final SnackbarManager getSnackBarManager() {
        if (snackBarHelper == null) {
            // requireView throws IllegalStateException while the fragment has no view, so the
            // first call must come after onCreateView; onStart makes that first call.
            snackBarHelper = SnackbarManager.Companion.create(requireView());
        }
        return snackBarHelper;
    }

    public final void launchConfigurationTool(final ConfigurationToolLauncher launcher) {
        ConfigurationTool configurationTool = launcher.getTool();

        // No configuration tool starts while the drive-by service is in any state other than
        // Stopped; the reader gets a dialog instead.
        if (SelnoTecManager.getInstance().getDriveByServiceStatus() != ServiceStatus.Stopped) {
            new AlertDialog.Builder(getActivity())
                .setMessage(ResourceUtils.getString(R.string.stop_service_for_configuration_tool))
                .setPositiveButton(R.string.ok, null).create().show();
            return;
        }

        // The host activity must implement BackgroundTask.TaskCallback and be a
        // BackgroundTaskActivity, or these casts throw ClassCastException. The task runs under the
        // tool's own task id and shows the tool's launching message while MeterMapLazyLoader does
        // the work.
        BackgroundTask.TaskCallback callback = (BackgroundTask.TaskCallback) getActivity();
        int taskId = configurationTool.getTaskId();
        BackgroundTask.startUIBlockingTask(
            (BackgroundTaskActivity) callback, taskId,
            ResourceUtils.getString(configurationTool.getLaunchingMessageId()),
            new MeterMapLazyLoader(this, launcher, 2));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables this fragment's options menu, which onPrepareOptionsMenu then rebuilds on each
        // preparation.
        setHasOptionsMenu(true);

        Activity activity = getActivity();
        if (activity != null) {
            // The historical reads list, which the resizer enlarges (the survey list under that id
            // is a ComposeView).
            RecyclerView recyclerView = binding.historicalReadDetails.historicalReadsRecyclerView;
            // When the historical reads list exists, HistoricalReadsResizer is posted to a new
            // handler, which it also receives, so it runs after the current message rather than
            // during onActivityCreated.
            if (recyclerView != null) {
                final Handler h = new Handler();
                h.post(new HistoricalReadsResizer(GarsaRelFragment.this, recyclerView, h));
            }
        }
    }

    /**
     * Handles every request code this fragment starts, in a fixed order. Photo review runs first
     * for any request. Replacement results (20 and 2) then resolve the returned meter, and the
     * RFCT tool interprets the result. Handling specific to each request follows. Last, the view
     * model's own onActivityResult and a configuration refresh run for every request while a view
     * model exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // reviewPhotoResult gets every result and decides itself whether it was a photo capture.
        // When it returns true, the on-device photo list is reloaded from the photo DAO and
        // PhotosUpdated is posted.
        if (PhotoCaptureManager.instance.reviewPhotoResult(getActivity(), this, requestCode, resultCode)) {
            Meter meter = viewModel.getMeter();
            List<Photo> meterPhotos = Route.getInstance().photoDao.getUnuploadedNonWebPhotosForMeter(meter);
            viewModel.meterPhotosViewModel.setPhotosOnDevice(meterPhotos);
            viewModel.postGarsaRelEvent(GarsaRelEvent.PhotosUpdated);
            if (Boolean.TRUE.equals(viewModel.triggerMeterReplacement.getValue()) && this.getBoundPluginCount() <= 0) { // continue a replacement that was waiting for a photo
                handleEvent(MeterListMenuEvent.OnClickedReplaceMeterMenu);
            }
        }

        int mid = 0;
        Meter prevMeter = null;
        // For MIU replacement (20) and meter replacement (2), the meter_id extra holds a mid. A
        // missing extra or 0 leaves prevMeter null. A positive mid not found on the route shows a
        // persistent warning instead of switching meters. prevMeter is reused further down once
        // the result code is known.
        if (requestCode == 20 || requestCode == 2) {
            mid = data == null ? 0 : data.getIntExtra("meter_id", 0);

            if (mid > 0) {
                prevMeter = Route.getMeterByMid(mid);
                if (prevMeter == null) {
                    final String errorMessage = "The meter with mid: " + mid + " after replacement should not be null";
                    log.debug(errorMessage);
                    SnackBarPopups.Companion.displayPersistentWarning(getSnackBarManager(), errorMessage);
                } else {
                    viewModel.showMeterCurrentRead(prevMeter);
                }
            }
        }

        log.debug("onActivityResult requestCode:" + requestCode + " resultCode:" + (resultCode == Activity.RESULT_OK ? "OK" : "ERROR " + resultCode));

        // Every extra is logged as a key/value pair; a result without data logs nothing here.
        Bundle extras = data == null ? null : data.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                log.debug(" " + key + " " + extras.get(key));
            }
        }

        if (viewModel != null) {
            Meter scanned = this.getMeter();
            // The RFCT tool interprets the result for the displayed meter. A null response means
            // there is nothing for it here. A result that has a value can still carry an error
            // message, which is shown as a long toast.
            final Result response = RfctConfigurationTool.INSTANCE.onActivityResult(requestCode, resultCode, data, scanned != null ? scanned : viewModel.getMeter(), this.getActivity());
            if (response != null) {
                if (response.isResult()) {
                    if (response.getValue() != null) {
                        String error = response.getErrorMessage();
                        if (StringUtils2.isNotNullOrEmpty(error)) {
                            Toast.makeText(this.getContext(), error, Toast.LENGTH_LONG).show();
                        }
                    }

                    // Overwritten on every RFCT response that is a result, even when its value is
                    // null, before the replacement block below reads the field.
                    rfctResponse = (RFCTResponse) response.getValue();

                    if (rfctResponse != null && rfctResponse.getConfigurationInfo() != null) {
                        boolean wasAlarmsReset = rfctResponse.getConfigurationInfo().getAlarmsReset();
                        // When the tool reports that alarms were reset, the reader is asked
                        // whether to read again. Yes goes to GarsaRelDialogClickListener with 9;
                        // No goes to ButtonClickListener with 19.
                        if (wasAlarmsReset) {
                            log.debug("Asking reader to re-read after resetting alarms");
                            new DialogFragmentBuilder(getActivity())
                                .setTitle(ResourceUtils.getString(R.string.rfct_read_after_reset_title))
                                .setMessage(ResourceUtils.getString(R.string.rfct_read_after_reset_message))
                                .setNegativeButton(R.string.no, new ButtonClickListener(19))
                                .setPositiveButton(R.string.yes, new GarsaRelDialogClickListener(this, 9))
                                .create().show(getParentFragmentManager(), "readafteralarms");
                        }
                    }
                    // Every RFCT result response is stored against the meter, and the provisioning
                    // view model repopulates, whether or not alarms were reset.
                    Route.getInstance().configurationResultDao.insertConfigurationResult(scanned, response);

                    viewModel.provisioningViewModel.populate();

                } else if (response.isError()) {
                    // An error response is shown as a dialog with the integration-issues title and
                    // the tool's message.
                    ErrorDialogFragment.newInstance(
                        ResourceUtils.getString(R.string.integration_issues),
                        response.getErrorMessage()
                    ).show(getActivity().getSupportFragmentManager(), "error");
                }
            }
        }

        FragmentActivity activity = getActivity();

        RfctConfigurationTool.INSTANCE.onActivityResult(requestCode, resultCode, data, getMeter(), activity);
        // The NFC field tool receives every result along with the current meter; its return value
        // is not inspected.
        NFCFieldToolHelper.INSTANCE.onActivityResult(requestCode, resultCode, data, getMeter(), activity);

        // Replacement results. For request 2, onMeterReplaced runs for every result code except 31
        // and 32: the next check covers codes other than OK, and the RESULT_OK branch below covers
        // OK. For request 20, result 30 cancels the pending MIU replacement and redisplays the
        // meter. Any other code marks the MIU replaced and notifies plugins of the view model's
        // reading.
        if (requestCode == 20 || requestCode == 2) {
            if (requestCode == 20) {
                if (resultCode == 30) {
                    // the pending MIU replacement was cancelled
                    Meter scanned = viewModel.getMeter();
                    Route.getInstance().metersChangedDao.cancelExistingPendingMiuReplacement(scanned);
                    viewModel.showMeterCurrentRead(scanned);
                } else {
                    viewModel.onMiuReplaced();
                    onReadSaved(viewModel.getReading());
                }
            }

            // result codes 31 and 32 don't count as a meter replacement
            if (resultCode != 31 && resultCode != 32 && resultCode != Activity.RESULT_OK && requestCode == 2) {
                viewModel.onMeterReplaced();
            }

            // On RESULT_OK, the returned meter's current reading becomes the key reading. If an
            // RFCT response is stored, its Gson JSON is appended to that reading's third-party
            // data under the RFCT result MIME type. Only when the response has no error code is
            // the list written back, the survey answers attached and the reading saved, with the
            // save's return value kept in saved. Without a stored response or key reading, the
            // returned meter is displayed instead.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode != 20) {
                    viewModel.onMeterReplaced();
                }

                Read keyReading = prevMeter == null ? null : prevMeter.getCurrentReading();

                log.debug("Replacement complete " + keyReading);

                int saved = 0;
                if (rfctResponse != null && keyReading != null) {
                    String json = new Gson().toJson(rfctResponse);
                    List<ThirdPartyData> thirdPartyData = keyReading.getThirdPartyData();

                    thirdPartyData.add(new ThirdPartyData(json.getBytes(), "application/vnd.itron.rfct.result.json"));

                    if (rfctResponse.getErrorCode() == null) {
                        keyReading.setThirdPartyData(thirdPartyData);
                        keyReading.setSchedulePurposeAnswers(viewModel.meterActionsViewModel.getAnswersAsJson());
                        saved = keyReading.saveReadAndUpdateRouteItem();
                    }
                } else if (prevMeter != null) {
                    viewModel.showMeterCurrentRead(prevMeter);
                }

                // For an MIU replacement, saved stays 0 unless the RFCT save above ran, and that
                // value goes to completeMiuReplacement.
                if (requestCode == 20) {
                    Route.getInstance().metersChangedDao
                        .completeMiuReplacement(viewModel.getMeter(), 0, saved);
                }

            }

            // For any result code, plugins are told about the returned meter's current reading
            // when there is one.
            if (prevMeter != null) {
                Read currentReading = prevMeter.getCurrentReading();
                if (currentReading != null) {
                    onReadSaved(currentReading);
                }
            }
        } else {
            switch (requestCode) {
                // Request 21: a cancelled result moves the meter list back one meter unless the
                // activity is finishing. Result 2 redisplays the current read, notifies plugins
                // with result code 0 and the meter's RDC surveys, and launches the required
                // purpose survey when the meter has any RDC survey.
                case 21:
                    if (resultCode == Activity.RESULT_CANCELED) {
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        // Navigate back
                        listNavigationEvent.setValue(GarsaRelActivity.Direction.previous);
                    } else if (resultCode == 2) {
                        showMeterCurrentRead(getMeter());
                        actionStartPlugin(0, getMeter().getRdcSurveys());
                        Meter current = viewModel.getMeter();
                        if (current != null && !current.getRdcSurveys().isEmpty()) {
                            SurveyLauncher.launchPurposeSurveyWithRequired(requireActivity(), getMeter(), viewModel.pluginData);
                        }
                    }
                    break;
                // Request 100 adds each returned trouble code to the comment view model; a missing
                // results extra leaves the codes unchanged.
                case 100:
                    if (resultCode == Activity.RESULT_OK) {
                        ArrayList<TroubleCode> results = data == null ? null : (ArrayList<TroubleCode>) data.getExtras().getSerializable("results");
                        if (results != null) {
                            for (TroubleCode code : results) {
                                viewModel.commentViewModel.addNewTroubleCode(code);
                            }
                        }
                    }
                    break;
                // Requests 4, 5 and 6 return plugin data; 5 is the code used by plugin menu
                // entries that carry an intent. A single plugin_data extra takes precedence over
                // plugin_data_list. A parsing exception leaves the list empty, so the steps below
                // still run, with no data added.
                case 4:
                case 5:
                case 6:
                    log.debug("Plugin Data result code : " + requestCode);

                    if (data != null) {
                        List<PluginData> pluginDatas = Collections.emptyList();
                        try {
                            if (data.hasExtra("plugin_data")) {
                                PluginData pd = data.getParcelableExtra("plugin_data");
                                pluginDatas = Collections.singletonList(pd);
                            } else if (data.hasExtra("plugin_data_list")) {
                                pluginDatas = data.getParcelableArrayListExtra("plugin_data_list");
                            }
                        } catch (Exception e) {
                            log.error("Error parsing plugin data", e);
                        }

                        // Each result is appended to the view model's plugin data, where
                        // hasMeterReadExtras and onSaveInstanceState later pick it up.
                        for (PluginData pluginData : pluginDatas) {
                            ThirdPartyData tpdata = new ThirdPartyData(pluginData.getData(), pluginData.getMimeType());
                            viewModel.pluginData.add(tpdata);
                        }

                        // meter_index decides between read and skip: 0 or more is forced as a read
                        // in litres, while -1 or a missing extra forces a skip. A result code that
                        // does not match (not 1 for a read, not 3 for a skip) is only logged; the
                        // index still decides. Example: meter_index 12500 with result code 3 logs
                        // a warning and records a read.
                        long index = data.getLongExtra("meter_index", -1);
                        if (index >= 0) {
                            log.debug("Index of: " + index + " received from plugin, interpreting as plugin read");
                            if (resultCode != 1) {
                                log.warn("Plugin sent a skip back without type data result code. Result code = " + resultCode);
                            }
                            forcePluginRead(index);
                        } else {
                            if (resultCode != 3) {
                                log.warn("Skipping. It doesn't have an index and doesn't have type skip. Result code: " + resultCode);
                            }
                            forcePluginSkip();
                        }

                        viewModel.postGarsaRelEvent(GarsaRelEvent.PluginDataChanged);

                        // A take-wireless-read extra chains straight into a wireless read of the
                        // same meter, after the plugin result has been recorded.
                        if (data.hasExtra("take-wireless-read")) {
                            selnoTecRequested = true;
                            startSelnoTec();
                        }

                    }

                    // After request 4, read plugins are launched again through the action view
                    // model, even when data was null.
                    if (requestCode == 4) {
                        viewModel.actionViewModel.launchReadPlugins();
                    }

                    break;
                // Request 101 is the code openLorsaRel uses. On RESULT_OK, the returned mid must
                // be on the route; if it is not, a persistent warning is shown instead of a
                // redisplay.
                case 101:
                    if (resultCode == Activity.RESULT_OK) {
                        int resetMid = data != null ? data.getIntExtra("meter_id", 0) : 0;
                        Meter resetMeter = Route.getMeterByMid(resetMid);

                        if (resetMeter == null) {
                            final String errorMessage = "The meter with mid: " + resetMid + " after reset tamper should not be null";
                            log.debug(errorMessage);
                            SnackBarPopups.Companion.displayPersistentWarning(getSnackBarManager(), errorMessage);
                        } else {
                            viewModel.showMeterCurrentRead(resetMeter);
                        }
                    }
                    break;
                // Request 7 comes from displaySelectSkipCodeActivity. In single skip code mode,
                // the first returned code becomes the skip code (null for an empty list), and an
                // empty or missing result also unchecks the skipped switch. Otherwise every
                // returned code is added. TroubleCodeChanged is posted for every result code,
                // cancellation included.
                case 7:
                    if (resultCode == Activity.RESULT_OK) {
                        ArrayList<TroubleCode> results = data == null ? null : (ArrayList<TroubleCode>) data.getExtras().getSerializable("results");
                        if (results != null) {
                            if (viewModel.commentViewModel.isUseSingleSkipCode()) {
                                TroubleCode skipCode = results.size() == 0 ? null : results.get(0);
                                viewModel.commentViewModel.setSkipCode(skipCode);
                            } else {
                                for (TroubleCode code : results) {
                                    viewModel.commentViewModel.addNewTroubleCode(code);
                                }
                            }
                        }
                        if (viewModel.commentViewModel.isUseSingleSkipCode()) {
                            if (results == null || results.isEmpty()) {
                                this.binding.skippedSwitch.setChecked(false);
                            }
                        }
                    }
                    viewModel.postGarsaRelEvent(GarsaRelEvent.TroubleCodeChanged);
                    break;
                // Request 8: the on-device photo list is refreshed only for a RESULT_OK with a
                // data URI that PhotoCaptureManager accepts. Unlike the camera path at the top, no
                // PhotosUpdated event is posted.
                case 8:
                    if (resultCode == Activity.RESULT_OK &&
                        data != null && data.getData() != null &&
                        PhotoCaptureManager.instance.reviewImageSelectResult(getActivity(), this, requestCode, resultCode, data.getData(), getMeter())) {
                        Meter meter = viewModel.getMeter();
                        List<Photo> meterPhotos = Route.getInstance().photoDao.getUnuploadedNonWebPhotosForMeter(meter);
                        viewModel.meterPhotosViewModel.setPhotosOnDevice(meterPhotos);
                    }
                    break;
                // Request 4093 carries a JSON array string under results. Each element needs a
                // type string and a values object, and may have an index-result and a multivalue
                // array.
                case 4093:
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            String rdcResults = data.getStringExtra("results");
                            log.info("Received data from RDC Activity: " + rdcResults);
                            String indexString = null;
                            boolean takeSelnoTec = false;

                            // The cast requires the top-level JSON to be an array.
                            JsonArray rdcResultsJsonArray = (JsonArray) JsonParser.parseString(rdcResults);

                            for (JsonElement resultJsonElement : rdcResultsJsonArray) {
                                JsonObject resultJsonObject = resultJsonElement.getAsJsonObject();
                                String resultType = resultJsonObject.get("type").getAsString();
                                JsonObject rdcSurveyResults = resultJsonObject.get("values").getAsJsonObject();
                                // When several elements carry index-result, each one overwrites
                                // indexString, so the last one wins: "3.5" followed by "7" leaves
                                // "7".
                                JsonElement indexSetJsonElement = resultJsonObject.get("index-result");
                                if (indexSetJsonElement != null) {
                                    indexString = indexSetJsonElement.getAsString();
                                }

                                JsonElement multivaluefieldFromRdcformJsonBits = resultJsonObject.get("multivaluefield-from-rdcform-json-bits");
                                // A take-wireless-read entry in any element's multivalue array
                                // requests a wireless read; the inner loop stops at the first
                                // match.
                                if (multivaluefieldFromRdcformJsonBits instanceof JsonArray) {
                                    JsonArray multivalues = (JsonArray) multivaluefieldFromRdcformJsonBits;
                                    for (JsonElement multivalueJsonElement : multivalues) {
                                        String multivalue = multivalueJsonElement.getAsString();
                                        if ("take-wireless-read".equals(multivalue)) {
                                            takeSelnoTec = true;
                                            break;
                                        }
                                    }
                                }

                                // Each element's values object is stored as JSON bytes, with the
                                // element's type as the MIME type, giving one ThirdPartyData per
                                // element.
                                ThirdPartyData thirdPartyData = new ThirdPartyData(rdcSurveyResults.toString().getBytes(), resultType);
                                viewModel.pluginData.add(thirdPartyData);
                            }

                            // The index string is parsed as a BigDecimal and turned by
                            // IndexUtils.getIndex into the long that forcePluginRead expects. When
                            // no element has an index-result, a skip is recorded.
                            if (indexString != null) {
                                forcePluginRead(IndexUtils.getIndex(new BigDecimal(indexString)));
                            } else {
                                forcePluginSkip();
                            }

                            viewModel.postGarsaRelEvent(GarsaRelEvent.PluginDataChanged);

                            // The wireless read starts only after the plugin data and the read or
                            // skip have been recorded.
                            if (takeSelnoTec) {
                                selnoTecRequested = true;
                                startSelnoTec();
                            }
                        }
                    }
                    break;
                // Request 3 comes from openConfigureActivity. The configuration read named by
                // read_id takes the displayed reading's adhoc serial when that serial is
                // non-empty, and is tagged config-read; the meter's current read is then
                // redisplayed.
                case 3:
                    if (resultCode == Activity.RESULT_OK) {
                        int readId = data == null ? 0 : data.getIntExtra("read_id", 0);
                        Read configurationResult = Route.getInstance().getRead(readId);
                        Read read = viewModel.getReading();
                        if (read != null && configurationResult != null && !Strings.isNullOrEmpty(read.getAdhocSerial())) {
                            configurationResult.setAdhocSerial(read.getAdhocSerial());
                        }
                        if (configurationResult != null) {
                            configurationResult.addTag("config-read");
                        }
                        viewModel.showMeterCurrentRead(getMeter()); // displays the read.
                    }
                    break;
                default:
                    break;
            }
        }

        if (viewModel != null) {
            // Runs for every request code, after the fragment's own handling.
            viewModel.onActivityResult(this.getContext(), requestCode, resultCode, data);
            viewModel.configurationViewModel.refresh();
        }
    }

    /**
     * Sticky, so a read that finished while this fragment was stopped is still delivered when
     * onStart registers. Events for other meters are left alone. For this meter, a successful read
     * either opens LorsaRel or is shown as unsaved, and a failure shows its throwable's message.
     * dismiss is called for every event that matched this meter, success or failure.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBusNewSelnoTecEvent(NewSelnoTecEvent e) {
        // Is this for us?
        if (Meter.same(getMeter(), e.getMeter())) {
            if (e.isSuccessful()) {
                Read read = e.getRead();
                if (isLorsaRelAllowed(read)) {
                    // Only an unsaved read is saved here; a read that is already saved opens in
                    // LorsaRel as it is.
                    if (!read.isSaved()) {
                        read.saveReadAndUpdateRouteItem();
                    }
                    openLorsaRel(read);
                } else {
                    viewModel.showUnsavedReading(read, null);
                }
            } else {
                ErrorDialogFragment.newInstance(e.throwable.getLocalizedMessage()).show(getFragmentManager(), "error");
            }
            e.dismiss();
        }
    }

    /**
     * Sets the screen up before its view exists: takes the activity-scoped view model, starts
     * binding the plugin service and the GPS icon loop, resolves the meter id, and observes
     * view-model sources. It then shows the meter, may open LorsaRel for a drive-by read, and
     * restores plugin data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Stopwatch stopwatch = Stopwatch.createStarted();

        // keep the soft keyboard hidden
        getActivity().getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        log.debug("Creating meter details took " + stopwatch.toString());

        // Scoped to the activity, so it is shared with the activity's other users and keeps its
        // state across view recreation.
        viewModel = new ViewModelProvider(getActivity()).get(GarsaRelViewModel.class);

        Intent intent = new Intent(getContext(), PluginService.class);
        Bundle arguments = new Bundle();
        FragmentActivity activity = getActivity();
        Context context = requireContext();

        // Binding waits for the external photo URI to be resolved asynchronously; the plugin
        // service receives that URI as ARG_ATTACHMENT_PATH. Nothing is bound until the callback
        // runs.
        PhotoDao.Companion.getExternalPhotosUriAsync(context, activity, uri -> {
            arguments.putParcelable("ARG_ATTACHMENT_PATH", uri);
            intent.putExtras(arguments);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            return kotlin.Unit.INSTANCE;
        });

        // Starts the GPS icon loop; onStart removes and reposts it, so only one copy is pending.
        handler.post(gpsUpdater);

        Integer mid = null;

        Object meterIdSerializable;
        // Inside GarsaRelActivity the meter id comes from saved state first, then from the
        // activity intent. Anywhere else it comes from the fragment arguments.
        if (getActivity() instanceof GarsaRelActivity) {
            if (savedInstanceState != null) {
                mid = savedInstanceState.getInt("meter_id");
            }
            if (mid == null) {
                meterIdSerializable = getActivity().getIntent().getSerializableExtra("meter_id");
                // The extra must hold an Integer; any other type throws ClassCastException here.
                mid = (Integer) meterIdSerializable;
            }
        } else if (getArguments() != null) {
            meterIdSerializable = getArguments().getSerializable("meter_id");
            mid = (Integer) meterIdSerializable;
        }

        // These observers use this fragment as lifecycle owner, so LiveData delivers to them only
        // while the fragment is at least started, and removes them when it is destroyed.
        viewModel.meterLocationViewModel.getActionLazyDisplayMeterMap()
            .observe(this, new GarsaRelObserver(this, 6));

        viewModel.meterLocationViewModel.getActionStartGoogleMap()
            .observe(this, new GarsaRelObserver(this, 12));

        viewModel.actionDisplayErrorDialogAddingRead
            .observe(this, new GarsaRelObserver(this, 11));

        // Photos
        viewModel.meterPhotosViewModel.getActionDisplayPhotoWeb()
            .observe(this, new GarsaRelObserver(this, 7));

        viewModel.meterPhotosViewModel.getActionDisplayPhotoDevice()
            .observe(this, new GarsaRelObserver(this, 8));

        viewModel.garsaRelEvents.observe(this, new GarsaRelObserver(this, 13));

        viewModel.actionDisplaySurveyRequiredForMeter
            .observe(this, new GarsaRelObserver(this, 4));

        viewModel.actionDisplayConditionalSurveyRequired
            .observe(this, new GarsaRelObserver(this, 14));

        viewModel.actionGeneralValidationPopup.observe(this, new GarsaRelObserver(this, 3));

        viewModel.groupSkipEvent.listen(this, new GroupSkipDialogObserver(this));

        viewModel.actionDisplayGPSSignalLost.observe(this, new GarsaRelObserver(this, 5));

        viewModel.blurMeterDetails.observe(this, new GarsaRelObserver(this, 16));

        MutableLiveData actionResetTroubleCodes = viewModel.actionResetTroubleCodes;
        // This observer receives the LiveData itself as well as the fragment.
        actionResetTroubleCodes.observe(this, new TroubleCodesResetObserver(this, actionResetTroubleCodes));

        viewModel.actionWipeReaderCodeFreeTextComment.observe(this, new GarsaRelObserver(this, 10));

        viewModel.skippedSwitchValue.observe(this, new GarsaRelObserver(this, 9));

        viewModel.provisioningViewModel.getNavigationEvent().observe(this, new GarsaRelObserver(this, 17));

        viewModel.configurationViewModel.getLiveConfigIntention().observe(this, new GarsaRelObserver(this, 2));

        // A mid that is not on the route is logged, and showMeterCurrentRead is still called with
        // the null meter.
        if (mid != null) {
            Meter meter = Route.getMeterByMid(mid);
            if (meter == null) {
                log.debug("Can't show meter (mid: " + mid + ") as it's null");
            }
            viewModel.showMeterCurrentRead(meter);
        }

        // The drive-by flag is read from the activity's intent only when restoring from saved
        // state. A non-Boolean extra lands in the catch and leaves the flag false.
        boolean fromDriveBy = false;
        try {
            if (savedInstanceState != null) {
                Intent ownIntent = getActivity().getIntent();
                if (ownIntent != null) {
                    Object fromDriveByExtra = ownIntent.getSerializableExtra("from_driveby");
                    if (fromDriveByExtra != null) {
                        fromDriveBy = (Boolean) fromDriveByExtra;
                    }
                }
            }
        } catch (Exception e) {
            log.debug("Exception parsing boolean from intent when deciding if we came from drive-by");
            e.printStackTrace();
        }
        // When arriving from drive-by, an original reading that passes isLorsaRelAllowed opens
        // LorsaRel straight away.
        if (fromDriveBy) {
            Read read = viewModel.getOriginalReading();
            if (read != null && isLorsaRelAllowed(read)) {
                openLorsaRel(read);
            }
        }

        Route.getFilteredRouteItems().getEvents().observe(this, new GarsaRelObserver(this, 15));

        FragmentActivity activityLockStatusViewModel = getActivity();
        if (activityLockStatusViewModel != null) {
            // Observed with the activity as owner, so this observer stays registered while the
            // activity lives, beyond this fragment's own lifecycle.
            viewModel.lockStatusViewModel.liveLockStatus.observe(activityLockStatusViewModel, new GarsaRelObserver(this, 18));
        }

        // Plugin data comes from the fragment arguments first, then from saved state (used only
        // when it is an ArrayList), and otherwise from a refresh in the view model.
        if (getArguments() != null && getArguments().containsKey("plugin_data")) {
            viewModel.setPluginData((ArrayList) getArguments().getSerializable("plugin_data"));
        } else if (savedInstanceState != null && savedInstanceState.containsKey("plugin_data")) {
            Object pluginData = savedInstanceState.getSerializable("plugin_data");
            if (pluginData instanceof ArrayList) {
                ArrayList pluginDatas = (ArrayList) pluginData;
                viewModel.setPluginData(pluginDatas);
            }
        } else {
            viewModel.refreshPluginData();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Each call adds another bookmark observer bound to this fragment. The menu inflated here
        // is cleared and inflated again in onPrepareOptionsMenu, which builds what the reader
        // actually sees.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.meter_detail, menu);
        bookmarkMenuItem = menu.findItem(R.id.toggle_bookmark);
        if (bookmarkMenuItem != null) {
            viewModel.bookmarkViewModel.getBookmarked().observe(this,
                new GarsaRelObserver(this, 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded on every view creation, so the checks that depend on the user see the route's
        // current user.
        user = Route.getInstance().getUser();

        // Inflation errors are logged and rethrown, not swallowed.
        try {
            Stopwatch stopwatch2 = Stopwatch.createStarted();
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meter_detail, container, false);
            binding.setViewModel(viewModel);
            log.debug("Binding inflate took " + stopwatch2.toString());
        } catch (Exception e) {
            log.error("Databinding", e);
            throw e;
        }

        BackgroundTaskActivity.setInsetsListener(binding.scroll, true);

        // Page 0 holds the plugin layout and page 1 the skip layout; selectIndexOrSkipPage relies
        // on this order.
        final int[] pageIds = new int[]{R.id.pluginLayout, R.id.layoutSkip};
        ActivityPageAdapter adapter = new ActivityPageAdapter(getActivity(), pageIds);
        binding.indexOrSkipPager.setAdapter(adapter);

        binding.indexOrSkipPager.setSwipingEnabled(false);  // not allowed to swipe between the 2 pages

        // Runs after the adapter is set, so the pager has pages to select from.
        selectIndexOrSkipPage();

        Meter meter = viewModel.getMeter();

        // Make the secure information clickable when it is shown
        if (binding.secureInfoLayout.getVisibility() == View.VISIBLE) {

            // Visibility is checked once, right after binding. When the layout is visible, the
            // meter and its extended data must be non-null, because the secure information text is
            // read from them.
            View secureWaterSeal = binding.secureInfoText;
            Context context = getContext();
            String locationText = meter.getExtendedMeterData().getSecureInformation();
            secureWaterSeal.setClickable(true);
            secureWaterSeal.setOnClickListener(new MeterGpsClickListener(1, context, locationText));
        }

        // Inside MeterListActivity, the survey list is filled only in two-pane mode; in
        // single-pane mode the fragment only logs that it should not exist. Every other host fills
        // the list without that check.
        if (getActivity() instanceof MeterListActivity) {
            MeterListActivity activity = (MeterListActivity) getActivity();
            if (!activity.isTwoPane()) {
                log.debug("We are creating a meter detail when we should not.");
            } else {
                replaceSurveyListContent();
            }
        } else {
            replaceSurveyListContent();
        }

        binding.skipCode.setOnClickListener(new SkipCodeClickListener(this));

        additionalFenroFenViews = this.binding.fenroFenIndices;
        // The main register facade ties the index field, its comment input, extra infos and
        // required label to the additional register repository, bound to the view lifecycle. The
        // additional register views then observe that same repository.
        MainRegisterFacade mainRegisterFacade = MainRegisterFacade.Companion.createMainRegister(
            binding.indexWrapper,
            binding.mainRegCommentInputLayout,
            binding.extInfos,
            viewModel.readingViewModel.additionalRegisterRepository,
            binding.requiredLabelInfo,
            getViewLifecycleOwner()
        );

        additionalFenroFenViews.setMainRegister(mainRegisterFacade);

        additionalFenroFenViews.observeChanges(viewModel.readingViewModel.additionalRegisterRepository, this);

        MeterConfigViewModel configurationViewModel = viewModel.configurationViewModel;
        // The purpose block is built, then the configuration refreshed. onActivityResult refreshes
        // it again after every result.
        ConfigurationPurposePresenter.Companion.build(this, binding.configurationPurposeBlock, configurationViewModel);
        configurationViewModel.refresh();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The plugin callbacks are unregistered and the reference dropped before unbinding. Every
        // plugin call in this class checks for a null service, so later calls do nothing.
        if (pluginService != null) {
            pluginService.unregisterPluginCallbacks(pluginCallbacks);
            pluginService = null;
        }

        if (serviceBound) {
            getContext().unbindService(serviceConnection);
        }
    }

    @Override
    public void onDestroyView() {
        // The view model is told first. The adapter of the adapter linear layout is then cleared
        // while the view still exists, before the superclass tears the view down.
        viewModel.onGarsaRelFragmentDestroyed();

        View view = getView();
        if (view != null) {
            AdapterLinearLayout linearLayoutList = (AdapterLinearLayout) view.findViewById(R.id.adapterLinearLayout);
            if (linearLayoutList != null) { // release any recycler views from the adapter linear layout
                linearLayoutList.setAdapter(null);
            }
        }

        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The configure, resequence and leak_investigation cases return true directly. Every other
        // case, plugin items included, falls through to the superclass result.
        switch (itemId) {
            case R.id.replace_miu:
                startAddOrReplaceMiu();
                break;

            case R.id.cancel_miu_replacement:
                showCancelMiuReplacementDialog();
                break;
            case R.id.cancel_meter_replacement:
                showCancelMeterReplacementDialog();
                break;
            case R.id.toggle_bookmark:
                viewModel.bookmarkViewModel.toggleBookmark(getView());
                break;
            case R.id.set_special_instruction:
                showSpecialInstructionDialog();
                break;
            case R.id.launch_nfc_configuration_tool:
                this.launchConfigurationTool(NFCFieldToolHelper.INSTANCE);
                break;
            case R.id.launch_rfct_configuration_tool:
                this.launchConfigurationTool(RfctConfigurationTool.INSTANCE);
                break;
            case R.id.replace_meter:
                startReplaceMeter();
                break;
            case R.id.set_safeguard_notice:
                showSafeguardNoticeDialog();
                break;
            case R.id.configure:
                openConfigureActivity();
                return true;
            case R.id.resequence:
                toggleResequenceFlag();
                return true;
            case R.id.action_gps:
                // Opens the system location settings.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case R.id.launch_survey:
                SurveyLauncher.launchPurposeSurveyWithRequired(requireActivity(),  getMeter(), viewModel.pluginData);
                break;
            case R.id.leak_investigation:
                openLeakMonitor();
                return true;
            // Unknown ids are looked up among the plugin items numbered in onPrepareOptionsMenu.
            // An entry with an intent is started with request code 5. An entry without one calls
            // the plugin service with its own item id, skipping negative ids and a missing
            // service. A RemoteException is logged.
            default:
                if (pluginMenuEntriesById.containsKey(itemId)) {
                    PluginMenuEntry pluginMenuEntry = pluginMenuEntriesById.get(itemId);
                    Intent intent = pluginMenuEntry.intent;
                    if (intent != null) {
                        startActivityForResult(intent, 5);
                    } else {
                        int menuItemId = pluginMenuEntry.itemId;
                        if (menuItemId >= 0 && pluginService != null) {
                            try {
                                pluginService.onMeterMenuItemClick(menuItemId, viewModel.getMeter(), null);
                            } catch (RemoteException e) {
                                log.error("Meter Menu Item Click", e);
                            }
                        }
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPermissionsRequestCameraGranted() {
        // Acts only when a photo was waiting for camera permission. The pending flag is cleared
        // before capture starts, so a second grant does not start another capture.
        if (viewModel.photoActionViewModel.isPhotoPending()) {
            GarsaRelViewModel vm = viewModel;
            vm.photoActionViewModel.setPhotoPending(false);
            FragmentActivity activity = getActivity();
            PhotoCaptureManager.instance.takePhotoForMeter(activity, vm.getMeter(), vm.readingViewModel.isReplaced());
        }
    }

    /**
     * Task id 1 is the one startSelnoTec starts. Null results and other task ids are ignored.
     */
    public void onPostExecute(int taskId, Result<Read, ReaderException> value) {
        if (taskId == 1 && value != null) {
            afterReadWirelessly(value);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Rebuilds the menu from scratch: the menu and the plugin id map are cleared, the layout
        // is inflated again, and the visibility rules run in order. A later rule overrides an
        // earlier one for the same item.
        menu.clear();

        pluginMenuEntriesById.clear();

        MenuInflater menuInflater = new MenuInflater(getContext());
        menuInflater.inflate(R.menu.meter_detail, menu);

        bookmarkMenuItem = menu.findItem(R.id.toggle_bookmark);

        updateBookmarkMenuItem();

        //add gps icon to menu
        MenuItem gpsMenuItem = menu.findItem(R.id.action_gps);
        // The GPS icon level is set from the current location status, and the item is handed to
        // the GPS updater, which keeps refreshing its level every 1500 ms.
        gpsMenuItem.getIcon().setLevel(ReaderLocationManager.getLocationStatus());
        gpsUpdater.setGpsItem(gpsMenuItem);

        Read read = viewModel.getOriginalReading();
        Route route = Route.getInstance();

        //configure is available for a reconfigurable original reading
        if (read != null && read.getReadType().isReconfigurable())
            menu.findItem(R.id.configure).setVisible(true);

        // Precedence groups this as (user present and lacking replace authorization) or (meter not
        // from the web). Example: an authorized user on a meter built offline still loses the
        // item.
        if (user != null && !user.isAuthReplaceMeters() || !getMeter().isFromTheWeb()) //Authorization based on user flag and if meter constructed offline
            menu.findItem(R.id.replace_meter).setVisible(false);

        if (viewModel.getMeter().isEmbeddedMiu())
            menu.findItem(R.id.replace_miu).setVisible(false);

        // A meter with no MIU string gets the add wording for the same item that
        // startAddOrReplaceMiu treats as AddMiu.
        if (Strings.isNullOrEmpty(viewModel.getMeter().getMiuString()))
            menu.findItem(R.id.replace_miu).setTitle(R.string.add_miu);

        if (viewModel.getMeter().requiresSurvey()) {
            menu.findItem(R.id.launch_survey).setVisible(true);

            // Existing survey data switches the survey item's title to the update wording.
            if (getMeter().hasSurveyData()) {
                menu.findItem(R.id.launch_survey).setTitle(R.string.update_meter_schedules);
            }
        }

        // An adhoc serial on the original reading hides replace_meter. When the route suppresses
        // adhoc configuration, it also hides configure, but the collection-method rule below can
        // show configure again. Example: an adhoc read on a suppressing route, with a method
        // configurable by the reader, ends with configure shown.
        if (read != null && !Strings.isNullOrEmpty(read.getAdhocSerial())) {
            menu.findItem(R.id.replace_meter).setVisible(false);
            if (route.suppressAdhocConfiguration()) {
                menu.findItem(R.id.configure).setVisible(false);
            }
        }

        Meter meter = viewModel.getMeter();
        CollectionMethod collectionMethod = meter.getCollectionMethod();

        // configure if the meter is configurable with the reader
        if (collectionMethod.isConfigurableWithReader())
            menu.findItem(R.id.configure).setVisible(true);

        // RFCT configuration tool if the meter is compatible and the tool is installed
        if (collectionMethod.isRfctCompatible() && SelnoTecManager.getInstance().hasWirelessCollectionMethod(meter)) {
            // The RFCT item needs an RFCT-compatible method, a wireless collection method for this
            // meter in SelnoTecManager, and the tool to be installed.
            if (RfctConfigurationTool.INSTANCE.isInstalled(this.getContext())) {
                menu.findItem(R.id.launch_rfct_configuration_tool).setVisible(true);
            }
        }

        // NFC field tool if the meter is compatible, the tool is installed and NFC is available for the meter's key
        if (collectionMethod.isNfcFieldToolCompatible() && SelnoTecManager.getInstance().hasWirelessCollectionMethod(meter)) {
            if (NFCFieldToolHelper.INSTANCE.isInstalled(getContext())) {
                MenuItem nfcItem = menu.findItem(R.id.launch_nfc_configuration_tool);

                // The NFC item additionally needs the item to exist in the menu and NFC to be
                // available for the meter with the encryption key cached for its MIU or route
                // item.
                if (nfcItem != null && NFCFieldToolHelper.INSTANCE.isNFCAvailableFor(meter,
                    Route.getInstance().encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(meter.getMiuObject(), meter.getRouteItemEntity()))) {
                    nfcItem.setVisible(true);
                }
            }
        }

        // The leak investigation item appears for wireless methods unless the route disables it.
        if (!route.leakInvestigationDisabled() && collectionMethod.isWireless()) {
            menu.findItem(R.id.leak_investigation).setVisible(true);
        }

        // miu
        if (meter.isMiuReplacement()) {
            // A pending MIU replacement swaps replace_miu for its cancel item, whatever title was
            // chosen above.
            menu.findItem(R.id.replace_miu).setVisible(false);
            menu.findItem(R.id.cancel_miu_replacement).setVisible(true);
        }

        // meter replacement
        if (meter.isMeterReplacement()) {
            menu.findItem(R.id.cancel_meter_replacement).setVisible(true);
        }

        // Both instruction items follow the special instruction view model's permissions, the same
        // checks that canEditSpecialInstructions and canEditSafeguardNotice make.
        MenuItem setSpecialInstructionMenuItem = menu.findItem(R.id.set_special_instruction);
        setSpecialInstructionMenuItem.setVisible(viewModel.specialInstructionViewModel.canModifySpecialInstruction());
        MenuItem setSafeguardNoticeMenuItem = menu.findItem(R.id.set_safeguard_notice);
        setSafeguardNoticeMenuItem.setVisible(viewModel.specialInstructionViewModel.canModifySafeguardNotice());

        // The resequence item is shown per the route setting, checked from the current reading's
        // flagged-for-resequencing tag (empty tags when there is no reading), and enabled only
        // while the read is unlocked.
        Read keyReading = viewModel.getReading();
        Tags tags = keyReading != null ? keyReading.getTags() : Tags.empty();
        boolean unlocked = viewModel.isUnlocked();
        menu.findItem(R.id.resequence).setVisible(route.isFlagResequenceNeededVisible())
            .setCheckable(true)
            .setChecked(tags.taggedIgnoringError("flagged-for-resequencing"))
            .setEnabled(unlocked);

        // Plugin items get ids 1, 2, 3, ... in set iteration order, all with order 1, and the map
        // lets onOptionsItemSelected find their entries; three entries, for example, get ids 1 to
        // 3.
        int itemId = 1;
        for (PluginMenuEntry menuEntry : pluginMenuEntries) {
            menu.add(Menu.NONE, itemId, 1, menuEntry.title);

            pluginMenuEntriesById.put(itemId, menuEntry);
            itemId++;
        }
    }

    /* A plugin published a result that was added to the plugin data */
    public void onPluginResultPublished() {
        viewModel.postGarsaRelEvent(GarsaRelEvent.PluginDataChanged);
    }

    /* Notifies the plugins that a read was saved */
    public void onReadSaved(Read read) {
        // Any exception from the plugin service, RemoteException included, is logged and not
        // rethrown, so the caller's save flow carries on.
        try {
            if (pluginService != null && viewModel != null) {
                pluginService.onReadSaved(viewModel.getMeter(), read, hasMeterReadExtras());
            }
        } catch (Exception e) {
            log.error("Error occurred in onReadSaved", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The view model gets the activity, and snackbars are dismissed only
        // when triggerMeterReplacement is an explicit FALSE; null or TRUE keeps them.
        viewModel.onActivityResume(getActivity());

        if (Boolean.FALSE.equals(viewModel.triggerMeterReplacement.getValue())) {
            getSnackBarManager().dismissAllSnackBar();
        }

        Context context = requireContext();
        LocateMeterButtonState buttonState = null;
        LocationManager systemService = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = LocationManagerCompat.isLocationEnabled(systemService);
        boolean isLocationPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // The locate button is enabled only when location is on and fine location permission is
        // granted; if either is missing, it gets the orange background. The computed state also
        // goes to its click listener.
        if (isGpsEnabled && isLocationPermissionGranted) {
            buttonState = LocateMeterButtonState.ENABLED;
        } else {
            buttonState = LocateMeterButtonState.DISABLED;
        }

        if (buttonState == LocateMeterButtonState.DISABLED) {
            Drawable background = ContextCompat.getDrawable(context, R.drawable.map_button_orange);
            binding.locateMeterButton.setBackground(background);
        } else {
            Drawable background = ContextCompat.getDrawable(context, R.drawable.map_button_background);
            binding.locateMeterButton.setBackground(background);
        }
        binding.locateMeterButton.setOnClickListener(new LocateMeterClickListener(this, context, buttonState));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Bundle size is logged three times: on entry, after this fragment's own entries, and
        // after the superclass has added its state.
        log.debug("GarsaRelFragment bundle size before super.onSaveInstanceState: " + AndroidUtils.getBundleSizeInBytes(outState));

        outState.putSerializable("meter_id", viewModel.getMeter().getId());

        // The plugin data list goes into the bundle in full; onCreate restores it from here when
        // the arguments hold none.
        outState.putSerializable("plugin_data", viewModel.pluginData);

        outState.putSerializable("read_id", Read.getReadId(viewModel.getReading()));

        log.debug("GarsaRelFragment bundle size after own saves: " + AndroidUtils.getBundleSizeInBytes(outState));

        super.onSaveInstanceState(outState);

        log.debug("GarsaRelFragment bundle size after super.onSaveInstanceState: " + AndroidUtils.getBundleSizeInBytes(outState));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any pending sticky NewSelnoTecEvent. onStop unregisters, so
        // events are not handled while the fragment is stopped.
        EventBus.getDefault().register(this);

        // create the snackbar manager up front
        getSnackBarManager();

        // check if schedule expired
        Context context = requireContext();
        // Runs on every start but shows at most one dialog, because of the view model flag.
        displayExpiredWarningIfExpired(context);

        // Removing first keeps exactly one triggerMeterReplacement observer for this fragment
        // across repeated starts. It also removes any other observer this fragment owns on that
        // LiveData.
        viewModel.triggerMeterReplacement.removeObservers(this);
        viewModel.triggerMeterReplacement.observe(this, new GarsaRelObserver(this, 0));

        // removeCallbacks before post keeps a single pending GPS loop, including the one onCreate
        // started.
        handler.removeCallbacks(gpsUpdater);
        handler.post(gpsUpdater);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means events are not handled while the fragment is stopped. Sticky
        // ones are delivered again when onStart registers.
        EventBus.getDefault().unregister(this);
        // Stops the GpsIconUpdater loop that onCreate and onStart post.
        handler.removeCallbacks(gpsUpdater);
    }

    public void openSurvey(RDCSurvey rdcSurvey) {
        // Wraps a single survey in its own RDCSurveys and launches it with the meter, the current
        // plugin data and the route's brand, size and location code lists.
        RDCSurveys rdcSurveys = new RDCSurveys();
        rdcSurveys.add(rdcSurvey);

        SurveyLauncher.launch(
            requireActivity(),
            viewModel.getMeter(),
            rdcSurveys,
            viewModel.pluginData,
            Route.getInstance().meterBrands,
            Route.getInstance().meterSizes,
            Route.getInstance().getLocationCodes()
        );
    }

    public final void openLorsaRel(Read read) {
        Intent intent = new Intent(getActivity(), LorsaRelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("meter_id", read.getMeter().getId());
        bundle.putSerializable("read_id", Read.getReadId(read));
        intent.putExtras(bundle);
        // Started from the activity with request code 101, carrying the read's meter id and read
        // id.
        getActivity().startActivityForResult(intent, 101);
    }

    public void postIsTriggerMeterReplacement(final boolean postToMainLooper) {
        // Sets triggerMeterReplacement to the argument on the handler's thread rather than the
        // caller's. LiveData.setValue has to run on the main thread.
        handler.post(() -> viewModel.triggerMeterReplacement.setValue(postToMainLooper));
    }

    public final void startSelnoTec() {
        //****Read the current Meter in Wireless****//
        SelnoTecManager manager = SelnoTecManager.getInstance();
        Meter scanned = viewModel.getMeter();

        // A meter with no paired transponder, or a point-to-point read attempted during drive-by,
        // only produces a short toast.
        if (!manager.hasPairedTransponder(scanned)) {
            CollectionMethod method = scanned.getCollectionMethod();
            String methodName = ResourceUtils.getString(method.getNameResourceId());
            String message = ResourceUtils.getString(R.string.read_n_wirelessly_failed_not_paired, methodName);

            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            if (manager.isAttemptingForbiddenPointToPointReadWhileInDriveBy(scanned)) {
                Toast.makeText(getContext(), ResourceUtils.getString(R.string.cannot_pairto_p2p_during_drive_by), Toast.LENGTH_SHORT).show();
            } else {

                BackgroundTask.TaskCallback callback = (BackgroundTask.TaskCallback) getActivity();

                // Task id 1 is the one onPostExecute forwards to afterReadWirelessly.
                // MeterReadTask does the read for this meter through the manager, and the same
                // activity casts as in launchConfigurationTool apply.
                BackgroundTask.startUIBlockingTask(
                    (BackgroundTaskActivity) callback,
                    1,
                    ResourceUtils.getString(R.string.read_n_wirelessly, viewModel.getMeter().getSerial()),
                    new MeterReadTask(this, manager, scanned)
                );
            }
        }
    }

    /**
     * Same tag test as the resequence menu item: the current reading's tags, or empty tags when
     * there is no reading.
     */
    public boolean readTaggedNeedingResequence() {
        Read keyReading = viewModel.getReading();
        Tags tags = keyReading != null ? keyReading.getTags() : Tags.empty();
        return tags.taggedIgnoringError("flagged-for-resequencing");
    }

    public void replaceSurveyListContent() {
        Meter meter = viewModel.getMeter();
        if (getActivity() != null) {
            // Skipped when the fragment is detached. Otherwise the survey list gets the meter, the
            // unsaved plugin types, a read-only flag that is true while locked, the target view
            // and an action handler.
            viewModel.surveyListContent.setArgs(
                meter,
                viewModel.getUnsavedPluginTypes(),
                !viewModel.isUnlocked(),
                binding.surveyListContent,
                new GarsaRelActionHandler(this, 0),
                this
            );
        }
    }

    public void requestScrollToTop() {
        final Route route = Route.getInstance();
        // Scrolls only when the route enables scrolling to the top and the view is already
        // scrolled down. LayoutRunnable is posted, so it runs after the current message finishes.
        if (!route.isScrollToTopOfGarsaRel() || binding.scroll.getScrollY() <= 0) {
            return;
        }
        handler.post(new LayoutRunnable(this, 1));
    }

    /**
     * Starts a meter replacement only when ready; otherwise it sets triggerMeterReplacement to
     * TRUE, and onActivityResult retries after a reviewed photo when no plugins are bound.
     * Example: with photos required during replacement and no device photo recent enough, the flag
     * stays TRUE. A saved current reading plus a recent photo resets the flag to FALSE and
     * launches ReplaceMeterActivity with request code 2.
     */
    public final void startReplaceMeter() {
        Meter scanned = viewModel.getMeter();
        Read keyReading = scanned.getCurrentReading();
        PhotoEntity latest = Route.getInstance().photoDao.getLatestNonWebMeterPhoto(viewModel.getMeter().getMid());

        // There must be a current reading that already has a read id
        boolean readyToReplace = keyReading != null && keyReading.getReadId() != null;
        // and either photos aren't required during replacement or the latest device photo is recent enough
        readyToReplace = readyToReplace && (!Route.getInstance().isPhotosDuringReplacement() || (latest != null && RegisterValidator.Companion.photoDateIsRecentEnough(latest.getPhototime())));

        // then we replace.
        if (readyToReplace) {

            // Reset before the launch, so onResume, which dismisses snackbars only on FALSE, sees
            // no pending replacement.
            viewModel.triggerMeterReplacement.setValue(Boolean.FALSE);

            Intent intent = new Intent(getContext(), ReplaceMeterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("meter_id", viewModel.getMeter().getId());
            bundle.putBoolean("miu", false);
            bundle.putSerializable("ReplacementType", ReplacementType.ReplaceMeter);
            intent.putExtras(bundle);

            startActivityForResult(intent, 2);
        } else {
            viewModel.triggerMeterReplacement.setValue(Boolean.TRUE);
        }
    }

    // With a single skip code, show the skip page when skipped and the index page otherwise
    public void selectIndexOrSkipPage() {
        // Only in single skip code mode and once a binding exists. A skipped value of true selects
        // page 1 (the skip layout) and false selects page 0. The switch value must be non-null,
        // since it is unboxed.
        if (viewModel.commentViewModel.isUseSingleSkipCode() && binding != null) {
            int selection = viewModel.skippedSwitchValue.getValue() ? 1 : 0;
            this.binding.indexOrSkipPager.setCurrentItem(selection);
            this.binding.indexOrSkipPager.requestLayout();
        }
    }

    /**
     * Displays a "do you want to discard read" with the supplied click listeners.
     *
     * @param positiveListener the listener to fire if "yes" is selected
     * @param negativeListener the listener to fire if "no" is selected
     */
    public void showChangesDialog(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        log.debug("Show do you want to discard read popup ?");

        new DialogFragmentBuilder(getActivity())
            .setTitle(R.string.discard_read)
            .setMessage(R.string.do_you_want_to_discard_read)
            .setNegativeButton(R.string.no_cancel, negativeListener)
            .setPositiveButton(R.string.yes_discard, positiveListener)
            .create().show(getFragmentManager(), "changes");
    }

    public void showMeterCurrentRead(Meter meter) {
        viewModel.showMeterCurrentRead(meter);
    }

    public final void showSafeguardNoticeDialog() {
        // The meter comes from the special instruction view model. SafeguardNoticeConsumer
        // receives the reader's choice, and the dialog starts from the value
        // getUpdatedOrOriginalSafeguardNotice returns together with the meter's option list.
        final Meter meter = viewModel.specialInstructionViewModel.getMeter();

        SafeguardNoticeDialogFragment.forMessageAndOptions(
            viewModel.specialInstructionViewModel.getUpdatedOrOriginalSafeguardNotice(),
            meter.getExtendedMeterData().getSafeguardNoticeOptions(),
            new SafeguardNoticeConsumer(this))
            .show(requireActivity().getSupportFragmentManager(), "tag");
    }

    public final void showSpecialInstructionDialog() {
        SpecialInstructionDialog dialogFragment = SpecialInstructionDialog.newInstance(
            viewModel.specialInstructionViewModel);
        // Shown with the activity's framework fragment manager, unlike the safeguard dialog, which
        // uses the support manager.
        dialogFragment.show(getActivity().getFragmentManager(), "tag");
    }

    public final void openGoogleMap(double latitude, double longitude, String meterLocation) {
        try {
            // Locale.US forces a dot as the decimal separator. Example: latitude 10.0, longitude
            // 20.0 and location "Front door" give
            // "geo:0,0?q=10.000000,20.000000(Front%20door)&z=18".
            String uriBegin = StringUtils2.format(Locale.US, "geo:0,0?q=%.6f,%.6f(%s)&z=18", latitude, longitude, Uri.encode(meterLocation));
            Uri uri = Uri.parse(uriBegin);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // When no activity can handle the geo URI, a short toast is shown. Any exception while
            // building or starting it shows the install-maps dialog instead.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), R.string.map_not_available, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            log.error("Cannot launch Google map", e);
            new AlertDialog.Builder(getActivity()).setMessage(R.string.install_maps_message)
                .setPositiveButton(R.string.ok, null).show();
        }
    }

    public final void updateBookmarkMenuItem() {
        Boolean bookmarked = viewModel.bookmarkViewModel.getBookmarked().getValue();
        // The bookmark value must be non-null, since it is unboxed. The icon is skipped when the
        // fragment has no context, but the title is still updated.
        bookmarkMenuItem.setTitle(bookmarked ? R.string.remove_bookmark : R.string.add_bookmark);
        if (getContext() != null) {
            Drawable icon = ContextCompat.getDrawable(getContext(), bookmarked ? R.drawable.ic_bookmarked : R.drawable.ic_bookmark_outline);
            bookmarkMenuItem.setIcon(icon);
        }
    }

    /**
     * Computed in onResume from the location setting and permission. It selects the locate
     * button's background and is passed to its click listener.
     */
    public enum LocateMeterButtonState {
        ENABLED,
        DISABLED
    }

    /**
     * A Runnable that reposts itself every 1500 ms on the given handler. Once a menu item has been
     * set, each run refreshes the item's icon level from ReaderLocationManager. Only
     * removeCallbacks on the same handler stops it.
     */
    public static class GpsIconUpdater implements Runnable {

        public final Handler handler;
        public MenuItem gpsItem;

        public GpsIconUpdater(Handler h) {
            handler = h;
            gpsItem = null;
        }

        @Override
        public void run() {
            // Until onPrepareOptionsMenu supplies the GPS item, a run only reschedules itself.
            if (gpsItem != null) {
                Drawable icon = gpsItem.getIcon();
                icon.setLevel(ReaderLocationManager.getLocationStatus());
            }

            handler.postDelayed(this, 1500);
        }

        /**
         * Replaced on every menu preparation, so the loop always updates the most recently
         * inflated item.
         */
        public void setGpsItem(MenuItem gpsItem) {
            this.gpsItem = gpsItem;
        }
    }
}
