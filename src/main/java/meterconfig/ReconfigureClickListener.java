/*
 * Handles three button roles chosen by the action code: 0 validates the form and starts a meter
 * reconfiguration, 1 goes back, and any other code launches a barcode scan. Reconfiguration either
 * sends a profile file as a FileProvider URI or, after a one-time warning, sends serial, index and
 * a reset flag. Both requests run deferred on the io scheduler, and ReconfigureResultObserver
 * handles the results on the main thread. The code reads and sets the fragment's isLocked and
 * isSaved flags.
 */
package meterconfig;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.common.base.Strings;
import com.norvezo.common.managers.ReconfigureCallable;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.masters.rfmaster.ItronRadianReader;
import com.norvezo.common.model.ConfigurationProfile;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.dao.ConfigProfileDao;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.meterconfiguration.radian.ItronConfigureFragment;
import com.norvezo.reader.ui.async.RxFragment;
import com.norvezo.reader.utils.BarcodeSplitter;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ReconfigureClickListener implements View.OnClickListener {
    public final int action;
    public final ItronConfigureFragment fragment;

    public ReconfigureClickListener(ItronConfigureFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ItronConfigureFragment fragment = this.fragment;
        switch (action) {
            case 0:
                String serial = fragment.binding.meterSerial.getText().toString();

                // isValid is accumulated instead of returning early, so every failing field shows
                // its error in one click.
                boolean isValid = true;

                if (fragment.readIndexLitres() < 0) {
                    fragment.binding.indexWrapper.setError(fragment.getString(R.string.index_not_valid));
                    isValid = false;
                }
                Meter meter = fragment.read.getMeter();
                // The upper-bound check needs a meter; with no meter only the negative check
                // applies. For example, index 120000 against maxIndex 99999 is flagged.
                if (meter != null) {
                    MeterType meterType = meter.getMeterType();
                    if (fragment.readIndexLitres() > meterType.maxIndex) {
                        ItronConfigureFragment.log.debug("Flagging index as too high, Index: " + fragment.readIndexLitres() + " and Max Index:" + meterType.maxIndex);
                        fragment.binding.indexWrapper.setError(fragment.getString(R.string.index_too_high));
                        isValid = false;
                    }
                }

                // The serial must be non-empty and at least 5 characters long: 1234 is rejected
                // and 12345 is accepted.
                if (Strings.isNullOrEmpty(serial) || serial.length() < 5) {
                    fragment.binding.meterSerialWrapper.setError(fragment.getString(R.string.meter_serial_not_valid));
                    isValid = false;
                }

                if (isValid) {
                    // The reader is picked by the meter's collection method, and the profile by
                    // matching the spinner's selected text against the route's configuration
                    // profiles.
                    WirelessReader reader = SelnoTecManager.getInstance().readerFor(fragment.meter.getCollectionMethod());
                    ConfigurationProfile profile
                            = Route.getInstance().getConfigurationProfiles().getByNorvezoName((String) fragment.binding.profile.getSelectedItem());

                    Observable callable;

                    String inputFileName;
                    String profileName;
                    // A matching profile supplies its config file path and sets isLocked, which
                    // sends the next branch down the profile-file route.
                    if (profile != null) {
                        File f = ConfigProfileDao.routeConfigProfilesFolder.getConfigFile(profile);
                        ItronConfigureFragment.log.debug("Config file " + f.getAbsolutePath() + " is " + f.length() + " bytes");
                        inputFileName = f.getAbsolutePath();
                        fragment.isLocked = true;
                        profileName = profile.getProfileName();
                    } else {
                        inputFileName = null;
                        profileName = (String) fragment.binding.profile.getSelectedItem();
                    }

                    // inputFileName is non-null only when a profile matched, so this branch runs
                    // exactly then, whatever isLocked held before.
                    if (fragment.isLocked && inputFileName != null) {
                        ItronRadianReader.ReconfigureWithProfileData data = new ItronRadianReader.ReconfigureWithProfileData();
                        data.serial = fragment.binding.meterSerial.getText().toString();
                        data.indexL = fragment.readIndexLitres();
                        data.profileName = profileName;


                        Context context = fragment.getContext();
                        // The file is exposed as a content URI through FileProvider instead of a
                        // raw path, and the URI string becomes profileFilename.
                        Uri profileUri = FileProvider.getUriForFile(context, "com.norvezo.common.contentproviders.configprofiles", new File(inputFileName));
                        // Lets the driver service read the profile file
                        context.grantUriPermission("com.itron.wh.androiddriver.driverservice", profileUri, (Intent.FLAG_GRANT_READ_URI_PERMISSION));

                        data.profileFilename = profileUri.toString();

                        // defer keeps the ReconfigureCallable from running until RxFragment
                        // subscribes; this path passes the profile data with 1, and the other path
                        // passes 2.
                        callable = Observable.defer(new ReconfigureCallable(fragment, reader, data, 1));
                    } else {
                        // Without a profile, the first click only shows an error dialog and sets
                        // isSaved; a second click goes on to the reconfiguration without a
                        // profile.
                        if (!fragment.isSaved) {
                            ErrorDialogFragment.newInstance(ResourceUtils.getString(R.string.select_configuration_profile)).show(fragment.getActivity().getSupportFragmentManager(), "error");
                            fragment.isSaved = true;
                            return;
                        } else {
                            ItronRadianReader.SimpleReconfigureData data = new ItronRadianReader.SimpleReconfigureData();
                            data.serial = fragment.binding.meterSerial.getText().toString();
                            data.indexL = fragment.readIndexLitres();
                            // resetHistoric is true only for resetHistory position 1; position 0
                            // or 2 leaves it false.
                            data.resetHistoric = fragment.binding.resetHistory.getSelectedItemPosition() == 1;
                            callable = Observable.defer(new ReconfigureCallable(fragment, reader, data, 2));
                        }
                    }

                    // The work runs on the io scheduler and its results arrive on the main thread;
                    // the saving string is passed along to RxFragment.subscribe.
                    RxFragment.subscribe(fragment.getChildFragmentManager(), callable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                            fragment.getString(R.string.saving),
                            new ReconfigureResultObserver(fragment)
                    );

                }

                return;
            case 1:
                fragment.getActivity().onBackPressed();
                return;
            default:
                // Any action other than 0 or 1 lands here and scans only for data-matrix codes,
                // with a BarcodeSplitter applied.
                fragment.scanLauncher.launch(new BarcodeAnalysisParameters().withDataMatrixOnly().withBarcodeSplitting(new BarcodeSplitter()));
        }
    }
}
