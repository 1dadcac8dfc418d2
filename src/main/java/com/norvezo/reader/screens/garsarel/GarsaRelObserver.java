/*
 * Turns values observed from the reading fragment's view model into UI actions such as snackbars,
 * dialogs, map and photo screens, and child fragments. Each instance handles one observed value,
 * chosen by the observerId given at construction, and onChanged casts the incoming object to the
 * type that id expects. The raw androidx.lifecycle.Observer gives no type checking, so pairing an
 * id with a value of another type fails with ClassCastException at the cast. Most branches read
 * from fragment.viewModel and call back into the fragment. A few write a consumed value back (ids
 * 2 and 11) so the same value is not acted on twice.
 */
package com.norvezo.reader.screens.garsarel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import app.db.PhotoEntity;

import dialogs.ButtonClickListener;

import app.snackbar.SnackBarPopups;

import com.norvezo.reader.screens.garsarel.garsarel.utils.LazyLoadMapParms;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.TroubleCodeSelectionArgs;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.meteractions.ObserverPhotoAction;
import com.norvezo.common.model.CollectionEvent;
import com.norvezo.common.model.ConditionalSurvey;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.ui.notifications.NotificationType;
import com.norvezo.common.utils.Errors;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.MeterMapFragment;
import com.norvezo.reader.PhotoDialogFragment;
import com.norvezo.reader.PhotoCaptureManager;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.configurationtools.RfctConfigurationTool;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.garsarel.garsarel.LockStatus;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkip;
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.RegisterValidator;
import com.norvezo.reader.screens.troublecodes.TroubleCodeCategoriesActivity;
import com.norvezo.reader.screens.troublecodes.TroubleCodesCompletionView;
import com.norvezo.reader.ui.DialogFragmentBuilder;
import com.norvezo.reader.ui.async.RxFragment;
import com.norvezo.reader.ui.views.ConfigIntention;

import java.util.ArrayDeque;

import org.joda.time.DateTime;
import org.slf4j.Logger;

import rx.schedulers.Schedulers;

/**
 * One class serves every observed value of the fragment. The behaviour is picked by an id rather
 * than by a separate class per value, so each registration site must pass the id that matches the
 * value it observes.
 */
public final class GarsaRelObserver implements Observer {
    /** Selects which observed value of the fragment this observer handles. */
    public final int observerId;
    /**
     * Owner of the screen. Branches use its view model, fragment managers, activity and helper
     * methods, so it must still be attached when a value arrives.
     */
    public final GarsaRelFragment fragment;

    /**
     * The id is not range-checked. Ids 0 to 17 select their own branch, and any other id falls to
     * the lock-status branch at the end of onChanged.
     */
    public GarsaRelObserver(GarsaRelFragment fragment, int observerId) {
        this.observerId = observerId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Dispatch is on the id fixed at construction, not on the runtime type of the value.
        switch (observerId) {
            case 0: {
                // The flag is unboxed in the condition at 103, so a null value throws there rather
                // than dismissing the prompt.
                Boolean showPrompt = (Boolean) object;
                Read currentReading = fragment.viewModel.getMeter().getCurrentReading();
                // A read counts as missing when there is no current reading, or when one exists
                // but has not been given a read id yet.
                boolean readMissing = currentReading == null || currentReading.getReadId() == null;
                boolean photoRequired = false;
                PhotoEntity latestNonWebMeterPhoto = Route.getInstance().photoDao
                        .getLatestNonWebMeterPhoto(fragment.viewModel.getMeter().getMid());
                // A photo is needed only when the route asks for photos during replacement and
                // either the meter has no non-web photo or its latest one fails
                // RegisterValidator's recency check.
                if (Route.getInstance().isPhotosDuringReplacement() && (latestNonWebMeterPhoto == null
                        || !RegisterValidator.Companion.photoDateIsRecentEnough(latestNonWebMeterPhoto.getPhototime()))) {
                    photoRequired = true;
                }
                // Null means nothing to ask for. For example, a saved read plus a recent photo
                // leaves it null, and the branch at 112 runs even if showPrompt is true.
                Integer messageId = null;
                // The combined message takes precedence, so both conditions produce one prompt
                // rather than two.
                if (readMissing && photoRequired) {
                    messageId = 2131821956;
                } else if (readMissing) {
                    messageId = 2131821957;
                } else if (photoRequired) {
                    messageId = 2131821954;
                }
                // With no bound plugins the action is wired to handler 1, otherwise to handler 2
                // with a different button label. Example: read missing, no photo rule, zero
                // plugins shows the read-missing text with handler 1.
                if (showPrompt && messageId != null && fragment.getBoundPluginCount() <= 0) {
                    SnackBarPopups.Companion.displayIndefiniteSuccessPopupWithAction(fragment.getSnackBarManager(),
                            fragment.getString(messageId.intValue()), fragment.getString(2131820834),
                            new GarsaRelActionHandler(fragment, 1), NotificationType.TRIGGER_METER_REPLACEMENT);
                } else if (showPrompt && messageId != null) {
                    SnackBarPopups.Companion.displayIndefiniteSuccessPopupWithAction(fragment.getSnackBarManager(),
                            fragment.getString(messageId.intValue()), fragment.getString(2131820997),
                            new GarsaRelActionHandler(fragment, 2), NotificationType.TRIGGER_METER_REPLACEMENT);
                } else {
                    // Clears every snackbar the manager holds, not only this prompt. It happens
                    // whenever the prompt is off or messageId is null.
                    fragment.getSnackBarManager().dismissAllSnackBar();
                }
                break;
            }
            case 1: {
                // The value itself is ignored. The menu item is refreshed only once it has been
                // created, which avoids touching a menu that is not inflated yet.
                if (fragment.bookmarkMenuItem != null) {
                    fragment.updateBookmarkMenuItem();
                }
                break;
            }
            case 2: {
                ConfigIntention intention = (ConfigIntention) object;
                switch (intention) {
                    // Returning here skips the reset at 139. That is what stops the None posted by
                    // that reset from triggering another reset when it is delivered back to this
                    // observer.
                    case None:
                        return;
                    case AddMiu:
                        fragment.startAddOrReplaceMiu();
                        break;
                    case ReplaceMeter:
                        fragment.startReplaceMeter();
                        break;
                    case Configure:
                        fragment.launchConfigurationTool(RfctConfigurationTool.INSTANCE);
                        break;
                    default:
                        break;
                }
                // Marks the intention as consumed, so a re-delivered value, for example after a
                // configuration change, does not restart the same flow.
                fragment.viewModel.configurationViewModel.onIntention(ConfigIntention.None);
                break;
            }
            case 3: {
                String message = (String) object;
                // Null and empty strings are both ignored, so clearing the value never shows an
                // empty dialog.
                if (message != null && !message.isEmpty()) {
                    // The positive button has no listener and only closes the dialog.
                    new AlertDialog.Builder(fragment.requireActivity()).setMessage(message).setTitle(2131821833)
                            .setPositiveButton(2131820874, null).create().show();
                }
                break;
            }
            case 4: {
                Boolean showDialog = (Boolean) object;
                // Unboxed, so only a non-null true opens the dialog. Its two buttons route to
                // listener ids 0 and 1 of GarsaRelDialogClickListener.
                if (showDialog) {
                    new AlertDialog.Builder(fragment.getActivity()).setMessage(2131820763)
                            .setNegativeButton(2131822146, new GarsaRelDialogClickListener(fragment, 0))
                            .setPositiveButton(2131821952, new GarsaRelDialogClickListener(fragment, 1))
                            .setTitle(2131822163).create().show();
                }
                break;
            }
            case 5: {
                Integer readCount = (Integer) object;
                // The count is used twice: as the quantity that picks the plural form and as that
                // form's argument. For example, 3 selects the plural text for 3, and that text is
                // then inserted into the outer message.
                if (readCount != null) {
                    new AlertDialog.Builder(fragment.getActivity())
                            .setMessage(StringUtils2.getString(fragment.getResources(), 2131821150,
                                    StringUtils2.getQuantityString(fragment.getResources(), 2131689481,
                                            readCount.intValue(), readCount)))
                            .setNegativeButton(2131821625, new GarsaRelDialogClickListener(fragment, 2))
                            .setPositiveButton(2131822328, new GarsaRelDialogClickListener(fragment, 3))
                            .setTitle(2131821149).create().show();
                }
                break;
            }
            case 6: {
                LazyLoadMapParms mapEvent = (LazyLoadMapParms) object;
                // Only the map-loading request is handled. Checking getRequestCode for null first
                // keeps equals from being called on null.
                if (mapEvent != null && mapEvent.getRequestCode() != null
                        && mapEvent.getRequestCode().equals("lazy_display_meter_map")) {
                    MeterMapFragment mapFragment = (MeterMapFragment) fragment.getChildFragmentManager()
                            .findFragmentByTag("mapfragment");
                    // An existing map child fragment is reused: its layout is marked not loaded so
                    // that the listener set next runs the lazy load again, with loader mode 0.
                    if (mapFragment != null) {
                        mapEvent.getLazyLoadingLayout().setLoaded(false);
                        mapEvent.getLazyLoadingLayout().setLazyLoadingLayoutListener(
                                new MeterMapLazyLoader(fragment, mapFragment, 0), true);
                    } else {
                        // Without an existing fragment, a new map fragment is built for the
                        // current meter and handed to the loader in mode 1.
                        MeterMapFragment newMapFragment = MeterMapFragment.Companion.newInstance(fragment.viewModel.getMeter(), false);
                        mapEvent.getLazyLoadingLayout().setLazyLoadingLayoutListener(
                                new MeterMapLazyLoader(fragment, newMapFragment, 1), true);
                    }
                }
                break;
            }
            case 7: {
                ObserverPhotoAction action = (ObserverPhotoAction) object;
                // Photos with the web request code open in a dialog fragment tagged "photos".
                if (action != null && action.getRequestCode() != null
                        && action.getRequestCode().equals("display_photo_web")) {
                    PhotoDialogFragment.Companion.newInstance(action.getPhoto())
                            .show(fragment.getFragmentManager(), "photos");
                }
                break;
            }
            case 8: {
                ObserverPhotoAction action = (ObserverPhotoAction) object;
                // Photos with the device request code go to the photo editor instead of the
                // viewer.
                if (action != null && action.getRequestCode() != null
                        && action.getRequestCode().equals("display_photo_device")) {
                    PhotoCaptureManager.instance.editPhoto(fragment.getActivity(), action.getPhoto());
                }
                break;
            }
            case 9: {
                // The value is ignored. The branch needs a loaded meter, because every step below
                // reads the view model's meter or reading.
                if (fragment.viewModel.getMeter() != null) {
                    fragment.selectIndexOrSkipPage();
                    // Using Boolean.TRUE.equals lets a null switch value count as off. The
                    // skip-code picker opens only when skip is on, no skip code is chosen yet and
                    // the reading has not reached its maximum attempts.
                    if (Boolean.TRUE.equals(fragment.viewModel.skippedSwitchValue.getValue())
                            && fragment.viewModel.commentViewModel.getFistSkipCode() == null
                            && !fragment.viewModel.getReading().hasMaxReadAttempts()) {
                        fragment.displaySelectSkipCodeActivity(null);
                    }
                    // Posted whenever a meter is present, even if the picker was not opened, so
                    // listeners on the event stream always learn that skip state changed.
                    fragment.viewModel.postGarsaRelEvent(GarsaRelEvent.SkipChanged);
                }
                break;
            }
            case 10: {
                Boolean wipe = (Boolean) object;
                // Unboxed, so the value must be non-null. False does nothing, and the view may be
                // missing from the activity's layout, hence the null check.
                if (wipe) {
                    TroubleCodesCompletionView completionView = (TroubleCodesCompletionView) fragment.getActivity()
                            .findViewById(R.id.troubleCodesCompletionView);
                    if (completionView != null) {
                        completionView.wipeText();
                    }
                }
                break;
            }
            case 11: {
                Errors errors = (Errors) object;
                // Only errors titled "error_adding_read" are shown. The message is a fixed prefix
                // followed by errors.toString().
                if (errors != null && errors.getErrorTitle() != null
                        && errors.getErrorTitle().equals("error_adding_read")) {
                    ErrorDialogFragment.newInstance(fragment.getString(2131821053) + errors.toString())
                            .show(fragment.getFragmentManager(), "error");
                    // Clears the value so the dialog is not shown again on re-delivery. The
                    // resulting null passes through this branch without effect because of the null
                    // check.
                    fragment.viewModel.actionDisplayErrorDialogAddingRead.setValue(null);
                }
                break;
            }
            case 12: {
                String mapAction = (String) object;
                if (mapAction != null) {
                    // Two action strings are recognised. The primary one uses the extended meter
                    // data's coordinates, the secondary one parses the meter's secondary GPS
                    // string. Any other string is ignored.
                    if (!mapAction.equals("start_google_map")) {
                        if (mapAction.equals("start_secondary_google_map")) {
                            Location location = Conversion.fromGpsString(fragment.viewModel.getMeter().getSecondaryGpsLocation());
                            // The secondary map opens only when the GPS string parses into a
                            // Location. A null result is skipped without notice.
                            if (location != null) {
                                fragment.openGoogleMap(location.getLatitude(), location.getLongitude(),
                                        fragment.viewModel.getMeter().getSerial() + " "
                                                + ResourceUtils.getString(2131821976));
                            }
                        }
                    } else {
                        fragment.openGoogleMap(fragment.viewModel.getMeter().getExtendedMeterData().getLatitude(),
                                fragment.viewModel.getMeter().getExtendedMeterData().getLongitude(),
                                fragment.viewModel.getMeter().getSerial() + " "
                                        + ResourceUtils.getString(2131821475));
                    }
                }
                break;
            }
            case 13: {
                GarsaRelEvent event = (GarsaRelEvent) object;
                if (event != null) {
                    Route route = Route.getInstance();
                    Logger logger = GarsaRelFragment.log;
                    // The case labels are GarsaRelEvent ordinals, so they follow the enum's
                    // declaration order. Inserting, removing or reordering a constant silently
                    // sends events to the wrong branch. One of 29 and 30 must stay
                    // PluginRead_ForwardGroupSkip, because that branch compares against it by
                    // identity.
                    switch (event.ordinal()) {
                        case 14:
                            // Shown only when the view model says so. The dialog cannot be
                            // cancelled, so it must be acknowledged through its button, and the
                            // route setting adds an 800 ms haptic pulse.
                            if (fragment.viewModel.specialInstructionViewModel.shouldShowSpecialInstruction()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                builder.setIcon(2131231052).setTitle(2131822104)
                                        .setMessage(fragment.viewModel.specialInstructionViewModel.getUpdatedOrOriginalSpecialInstruction())
                                        .setCancelable(false).setPositiveButton(2131821711, new ButtonClickListener(14));
                                builder.create().show();
                                if (Route.getInstance().vibrateOnReaderNotice()) {
                                    ReaderApplication.getInstance().performHapticFeedback(800L);
                                }
                            }
                            break;
                        case 15:
                            fragment.showSpecialInstructionDialog();
                            break;
                        case 21:
                            // Guards against a detached fragment before building the dialog,
                            // unlike the neighbouring notice branches.
                            if (fragment.getActivity() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                builder.setTitle(2131821037).setMessage(2131821036)
                                        .setPositiveButton(2131821711, new ButtonClickListener(18));
                                builder.create().show();
                                if (Route.getInstance().vibrateOnReaderNotice()) {
                                    ReaderApplication.getInstance().performHapticFeedback(800L);
                                }
                            }
                            break;
                        case 16:
                            // Follows the same pattern as ordinal 14, for the safeguard notice:
                            // non-cancellable, with optional 800 ms haptic feedback.
                            if (fragment.viewModel.specialInstructionViewModel.shouldShowSafeGuardNotice()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                builder.setIcon(2131231047).setTitle(2131821949)
                                        .setMessage(fragment.viewModel.specialInstructionViewModel.getUpdatedOrOriginalSafeguardNotice())
                                        .setCancelable(false).setPositiveButton(2131821711, new ButtonClickListener(15));
                                builder.create().show();
                                if (Route.getInstance().vibrateOnReaderNotice()) {
                                    ReaderApplication.getInstance().performHapticFeedback(800L);
                                }
                            }
                            break;
                        case 17:
                            fragment.showSafeguardNoticeDialog();
                            break;
                        case 18: {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                // Built as a dialog fragment on the parent fragment manager under
                                // the tag "confirmsafeguardremoval". Confirmation goes to listener
                                // 7, and cancel goes to a ButtonClickListener.
                                new DialogFragmentBuilder(activity)
                                        .setTitle(ResourceUtils.getString(2131820978))
                                        .setMessage(ResourceUtils.getString(2131820979))
                                        .setNegativeButton(2131821625, new ButtonClickListener(16))
                                        .setPositiveButton(2131822328, new GarsaRelDialogClickListener(fragment, 7)).create()
                                        .show(fragment.getParentFragmentManager(), "confirmsafeguardremoval");
                            }
                            break;
                        }
                        case 10:
                            fragment.launchConfigurationTool(RfctConfigurationTool.INSTANCE);
                            break;
                        case 13: {
                            Read reading = fragment.viewModel.getReading();
                            // The time sent is "now" in the route's transponder time zone,
                            // resolved through Conversion.
                            DateTime time = new DateTime(Conversion.getDateTimeZoneForID(route.transponderTimezone));
                            // The request runs on the io scheduler, and its results are delivered
                            // on the Android main thread, where the fragment UI may be touched.
                            Observable setTimeRequest = SelnoTecManager.getInstance().setTime(fragment.getContext(), reading, time)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            // Failures are logged here. The observer passed to
                            // RxFragment.subscribe is an EmptyContextObserver.
                            setTimeRequest = setTimeRequest.doOnError(error -> GarsaRelFragment.log.error("Setting the transponder time failed", (Throwable) error));
                            RxFragment.subscribe(fragment.getChildFragmentManager(), setTimeRequest, fragment.getString(2131822008),
                                    Boolean.TRUE, new EmptyContextObserver());
                            break;
                        }
                        case 11:
                            fragment.startSelnoTec();
                            break;
                        case 31:
                            // Runs handler 3 as a UI-blocking background task. The progress text
                            // includes the meter serial.
                            BackgroundTask.startUIBlockingTask((BackgroundTaskActivity) fragment.getActivity(),
                                    5,
                                    ResourceUtils.getString(2131821839, fragment.viewModel.getMeter().getSerial()),
                                    new GarsaRelActionHandler(fragment, 3));
                            break;
                        case 8:
                            // When takePhotoForMeter returns false, the view model records the
                            // photo as pending. A true result leaves the pending flag unchanged.
                            if (!PhotoCaptureManager.instance.takePhotoForMeter(fragment.getActivity(), fragment.viewModel.getMeter(),
                                    fragment.viewModel.readingViewModel.isReplacement())) {
                                fragment.viewModel.photoActionViewModel.setPhotoPending(true);
                            }
                            break;
                        case 9:
                            // Same rule as ordinal 8, for choosing an existing photo instead of
                            // capturing one.
                            if (!PhotoCaptureManager.instance.selectPhotoForMeter(fragment.getActivity(), fragment.viewModel.getMeter())) {
                                fragment.viewModel.photoActionViewModel.setPhotoPending(true);
                            }
                            break;
                        case 6: {
                            // No codes are forced in, and codes in the "hidden" group are
                            // excluded. Multiple selection is allowed unless the comment view
                            // model is set to a single skip code. The result returns under request
                            // code 100.
                            String[] includedCodes = new String[0];
                            String[] excludedCodes = {"hidden"};
                            boolean allowMultiple = !fragment.viewModel.commentViewModel.isUseSingleSkipCode();
                            TroubleCodeCategoriesActivity.displaySelectTroubleCode(100, fragment.getActivity(),
                                    new TroubleCodeSelectionArgs(Meter.getMid(fragment.viewModel.getMeter()), true, allowMultiple, true,
                                            includedCodes, excludedCodes));
                            break;
                        }
                        case 20: {
                            // Scans are delegated to the asset child fragment. If it has not been
                            // added yet, the request is only logged and dropped.
                            AssetManagementFormFragment assetFragment = (AssetManagementFormFragment) fragment.getChildFragmentManager()
                                    .findFragmentByTag("assetManagementFragment");
                            if (assetFragment != null) {
                                assetFragment.doLaunch1DCodeScan();
                                break;
                            }
                            logger.warn("Cannot launch barcode scan to unexisting fragment");
                            break;
                        }
                        case 19: {
                            // Same lookup as ordinal 20, but it starts a QR scan instead of a 1D
                            // code scan.
                            AssetManagementFormFragment assetFragment = (AssetManagementFormFragment) fragment.getChildFragmentManager()
                                    .findFragmentByTag("assetManagementFragment");
                            if (assetFragment != null) {
                                assetFragment.doLaunchQRCodeScan();
                                break;
                            }
                            logger.warn("Cannot launch QR code scan to unexisting fragment");
                            break;
                        }
                        case 35:
                            // The tag lookup keeps a second asset fragment from being added when
                            // the event repeats.
                            if ((AssetManagementFormFragment) fragment.getChildFragmentManager()
                                    .findFragmentByTag("assetManagementFragment") == null) {
                                AssetManagementFormFragment assetFragment = AssetManagementFormFragment.createInstance();
                                fragment.getChildFragmentManager().beginTransaction()
                                        .replace(2131296684, assetFragment, "assetManagementFragment").commit();
                            }
                            break;
                        case 34: {
                            new AlertDialog.Builder(fragment.getActivity());
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                            // The dialog cannot be cancelled. Confirm goes to listener 4, and the
                            // negative button goes to a ButtonClickListener.
                            builder.setMessage(2131820759).setCancelable(false)
                                    .setNegativeButton(2131821625, new ButtonClickListener(12))
                                    .setPositiveButton(2131822328, new GarsaRelDialogClickListener(fragment, 4));
                            builder.create();
                            builder.create().show();
                            break;
                        }
                        case 36:
                            // Ordinals 36 and 37 both reset the total to 0 and differ only in
                            // turning the load indicator on or off.
                            fragment.viewModel.setTotal(0);
                            fragment.viewModel.showLoadInProgressIndicator(true);
                            break;
                        case 37:
                            fragment.viewModel.setTotal(0);
                            fragment.viewModel.showLoadInProgressIndicator(false);
                            break;
                        case 29:
                        case 30: {
                            ArrayDeque pendingEvents = fragment.pendingEvents;
                            // Queued intents go first, one per event, started with request code 4.
                            // Each later event of this kind takes the next one, and a read is
                            // processed only when the queue is empty.
                            if (pendingEvents.size() > 0) {
                                fragment.startActivityForResult((Intent) pendingEvents.remove(), 4);
                                break;
                            }
                            // With a pending SelnoTec request the plugin data is treated as an
                            // intermediate read. The flag is cleared so that the next such event
                            // processes a final read.
                            if (fragment.selnoTecRequested) {
                                GarsaRelViewModel viewModel = fragment.viewModel;
                                viewModel.actionViewModel.processIntermediateRead(viewModel.pluginData);
                                fragment.selnoTecRequested = false;
                                break;
                            }
                            GarsaRelViewModel viewModel = fragment.viewModel;
                            Read read = viewModel.actionViewModel.processFinalRead(viewModel.pluginData);
                            // A null result from processFinalRead ends the branch with no save
                            // callback and no survey refresh.
                            if (read != null) {
                                // An identity comparison is fine for enum constants. Only the
                                // forward-group-skip event also applies the group skip built from
                                // the saved read, before onReadSaved.
                                if (event == GarsaRelEvent.PluginRead_ForwardGroupSkip) {
                                    fragment.viewModel.actionViewModel.performGroupSkip(GroupSkip.Companion.fromSavedSkip(read));
                                }
                                fragment.onReadSaved(read);
                                fragment.replaceSurveyListContent();
                            }
                            break;
                        }
                        case 27: {
                            Context context = fragment.getContext();
                            if (context != null) {
                                // The field keeps a reference to the field so listener 8 can read
                                // its text. Because preventDismiss is set, the dialog stays open
                                // unless the listener closes it.
                                fragment.editText = new EditText(context);
                                new DialogFragmentBuilder(context, false).setTitle(2131821458)
                                        .setMessage(2131821459).setIcon(2131231057).preventDismiss(true)
                                        .setView(fragment.editText)
                                        .setPositiveButton(2131821952, new GarsaRelDialogClickListener(fragment, 8)).create()
                                        .show(fragment.getActivity().getSupportFragmentManager(), "max-reads");
                            }
                            break;
                        }
                        case 23: {
                            // Same as the secondary-map action of id 12: nothing happens when the
                            // secondary GPS string does not parse.
                            Location location = Conversion.fromGpsString(fragment.viewModel.getMeter()
                                    .getSecondaryGpsLocation());
                            if (location != null) {
                                fragment.openGoogleMap(location.getLatitude(), location.getLongitude(),
                                        fragment.viewModel.getMeter().getSerial() + " "
                                                + ResourceUtils.getString(2131821976));
                            }
                            break;
                        }
                        case 39:
                            fragment.replaceSurveyListContent();
                            break;
                        case 7: {
                            GarsaRelViewModel viewModel = fragment.viewModel;
                            // Locks the survey list whenever the view model is not unlocked.
                            viewModel.surveyListContent.setLocked(!viewModel.isUnlocked());
                            break;
                        }
                        default:
                            break;
                    }
                }
                break;
            }
            case 14: {
                ConditionalSurvey survey = (ConditionalSurvey) object;
                RDCSurvey rdcSurvey;
                // A null survey leads to the fallback branch below, where string concatenation
                // writes "null" into the log message.
                if (survey == null) {
                    rdcSurvey = null;
                } else {
                    rdcSurvey = Route.getInstance().getRdcSurveys().firstOfType(survey.getSurveyType());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                if (rdcSurvey != null) {
                    // The negative button passes the matched survey to GarsaRelDialogListener. The
                    // proceed button is offered only when the survey is not force-complete, so a
                    // force-complete survey leaves only the survey and neutral choices.
                    builder.setMessage(ResourceUtils.getString(2131822162, rdcSurvey.getName()))
                            .setNegativeButton(2131822146, new GarsaRelDialogListener(1, rdcSurvey, fragment));
                    if (!survey.isForceComplete()) {
                        builder.setPositiveButton(2131822091, new GarsaRelDialogClickListener(fragment, 5));
                    }
                } else {
                    // When the triggered type has no matching survey on the route, the dialog
                    // still lets the read proceed through listener 6 instead of blocking it.
                    String message = "The conditional survey was triggered: " + survey
                            + " but its survey type is not on the route. Let's not block them from taking a read.";
                    GarsaRelFragment.log.warn(message);
                    builder.setMessage(ResourceUtils.getString(2131822137));
                    builder.setPositiveButton(2131822091, new GarsaRelDialogClickListener(fragment, 6));
                }
                // The neutral button has no listener and only closes the dialog. Title and neutral
                // button are set on both paths.
                builder.setNeutralButton(2131820834, null)
                        .setTitle(ResourceUtils.getString(2131820924));
                builder.create().show();
                break;
            }
            case 15: {
                CollectionEvent collectionEvent = (CollectionEvent) object;
                // The event must be non-null. Only the changing and changed types toggle the load
                // indicator, and other types are ignored.
                switch (collectionEvent.getEventType()) {
                    case CollectionChanging:
                        fragment.viewModel.showLoadInProgressIndicator(true);
                        break;
                    case CollectionChanged:
                        fragment.viewModel.showLoadInProgressIndicator(false);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 16: {
                Boolean blurComments = (Boolean) object;
                if (blurComments != null) {
                    boolean blur = blurComments;
                    // Views are looked up through the activity, so the work happens only while
                    // both the activity and the fragment's view exist.
                    if (fragment.getActivity() != null && fragment.getView() != null) {
                        BlurMaskFilter filter = new BlurMaskFilter(GarsaRelFragment.BLUR_RADIUS,
                                BlurMaskFilter.Blur.NORMAL);
                        TextView commentsText = (TextView) fragment.getActivity().findViewById(R.id.skip_comments_text);
                        if (commentsText != null) {
                            // Uses a software layer because mask filters such as BlurMaskFilter
                            // are not applied under hardware-accelerated drawing. The filter is
                            // cleared first so that a false value removes an earlier blur.
                            commentsText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            commentsText.getPaint().setMaskFilter(null);
                            if (blur) {
                                ScrollView scrollView = (ScrollView) fragment.getActivity()
                                        .findViewById(R.id.meter_detail_fragment_scrollview);
                                View commentBody = (LinearLayout) fragment.getActivity()
                                        .findViewById(R.id.linearL_skip_comment_body);
                                // Scrolls only after the comment body has been laid out, meaning
                                // its height is above 0, and only when the scroll view exists. The
                                // scroll offset equals the body's height.
                                if (commentBody.getHeight() > 0 && scrollView != null) {
                                    scrollView.smoothScrollTo(0, commentBody.getHeight());
                                }
                                commentsText.getPaint().setMaskFilter(filter);
                            }
                        }
                    }
                }
                break;
            }
            case 17: {
                Integer configAction = (Integer) object;
                // Unboxing means a null value throws. 1 launches configuration, 2 replaces the
                // meter, 3 adds or replaces the MIU, and any other number does nothing.
                int value = configAction;
                if (value != 1) {
                    if (value != 2) {
                        if (value == 3) {
                            fragment.startAddOrReplaceMiu();
                        }
                    } else {
                        fragment.startReplaceMeter();
                    }
                } else {
                    fragment.launchConfigurationTool(RfctConfigurationTool.INSTANCE);
                }
                break;
            }
            default: {
                // Reached by every id outside 0 to 17. Only Locked locks the list, so Unlocked,
                // any other status and null all unlock it.
                LockStatus status = (LockStatus) object;
                fragment.viewModel.surveyListContent.setLocked(status == LockStatus.Locked);
                break;
            }
        }
    }
}
