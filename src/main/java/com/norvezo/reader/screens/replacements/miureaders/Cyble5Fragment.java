/*
 * Takes a Cyble5 MIU serial and, where the toggle is shown, lets the user choose between a manual
 * index entry and a wireless read for a replacement. The host passes in its add and cancel buttons
 * through setupButtons, either before or after the view exists, and whichever of the two runs last
 * applies the manual-mode layout. validate(View) checks the 8-character serial and records
 * replaceMode from the pressed button's label. That mode then steers requiresWirelessReader,
 * hasActionForMeterReplacement and getReadDeferred. MIU configuration started here comes back
 * through onActivityResult to the host.
 */
package com.norvezo.reader.screens.replacements.miureaders;

import rx.Observable;

import app.scanner.BarcodeScanContract;
import com.norvezo.reader.FragmentClickListener;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.norvezo.domain.activity.BarcodeResult;
import com.norvezo.opticalscanner.api.BarcodeContract;
import com.norvezo.reader.db.utils.StringUtils2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import com.norvezo.common.AdhocReader;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.ReplacementType;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ReplacementDetails;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.IndexUtils;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentCyble5MiuBinding;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity;
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cyble5Fragment extends AdhocReader {
    public static final Logger LOG = LoggerFactory.getLogger(Cyble5Fragment.class);
    public FragmentCyble5MiuBinding binding;
    public CollectionMethod collectionMethod;
    /**
     * These boxed flags default to false and are only overwritten when arguments are present in
     * onCreate.
     */
    public Boolean adhocRead = false;
    public Boolean addOrReplaceMiu = false;
    /**
     * Null until validate(View) sees a replace or wireless button label, and it keeps the last
     * choice across later validations.
     */
    public ManualOrWirelessReplace replaceMode = null;
    /**
     * Set by the host through setupButtons; while it is null, manual-mode layout changes are held
     * back.
     */
    public Button addButton = null;
    public Button cancelButton = null;
    public ReplacementType replacementType;
    public ActivityResultLauncher scanLauncher;

    public static Cyble5Fragment newInstance() {
        return new Cyble5Fragment();
    }

    /**
     * Packs the four values under the keys that onCreate reads back; the no-argument newInstance
     * leaves every field at its default.
     */
    public static Cyble5Fragment newInstance(String miu, CollectionMethod collectionMethod, Boolean adhocRead, Boolean addOrReplaceMiu) {
        Cyble5Fragment cyble5Fragment = new Cyble5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("args_miu", miu);
        bundle.putSerializable("args_collection_method", collectionMethod);
        bundle.putBoolean("args_adhoc_read", adhocRead.booleanValue());
        bundle.putBoolean("args_add_or_replace_miu", addOrReplaceMiu.booleanValue());
        cyble5Fragment.setArguments(bundle);
        return cyble5Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("args_miu");
            this.collectionMethod = (CollectionMethod) arguments.getSerializable("args_collection_method");
            this.adhocRead = Boolean.valueOf(arguments.getBoolean("args_adhoc_read"));
            this.addOrReplaceMiu = Boolean.valueOf(arguments.getBoolean("args_add_or_replace_miu"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.scanLauncher != null) {
            this.scanLauncher.unregister();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentCyble5MiuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_cyble5_miu, container, false);
        // Any scan result, empty included, replaces the serial text.
        this.scanLauncher = registerForActivityResult(new BarcodeScanContract(), (BarcodeResult result) -> {
            this.binding.serial.setText(result.getPrintedBarcodeValue());
            this.binding.serial.setSelection(this.binding.serial.length());
        });
        this.binding.scan.setOnClickListener(new FragmentClickListener(this, 13));
        // Manual mode is updated only once the buttons are set; until then the change is dropped.
        this.binding.allowManualReplacement.setOnCheckedChangeListener((button, isChecked) -> {
            if (this.addButton != null) {
                updateManualMode(isChecked);
            }
        });
        // The toggle is hidden when the route disallows
        // manual Cyble5 replacement, and for adhoc reads or MIU add/replace.
        if (!Route.getInstance().isAllowManualCyble5Replacement() || this.adhocRead.booleanValue() || this.addOrReplaceMiu.booleanValue()) {
            this.binding.allowManualReplacement.setVisibility(View.GONE);
        } else {
            this.binding.allowManualReplacement.setVisibility(View.VISIBLE);
        }
        // Covers the case where setupButtons ran before the view existed and skipped its own
        // update because the binding was null.
        if (this.addButton != null) {
            updateManualMode(this.binding.allowManualReplacement.isChecked());
        }
        updateScanImage();
        return this.binding.getRoot();
    }

    // OK and cancelled results go to the hosting activity; the barcode result code is ignored.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes other than RESULT_OK and RESULT_CANCELED are dropped. Under
        // ReplaceMeterActivity the result is forwarded and the activity stays open. Any other host
        // finishes with the same result.
        if (resultCode != BarcodeContract.BARCODE_RESULT_OK) {
            Activity activity = getActivity();
            if (activity != null && resultCode == Activity.RESULT_OK) {
                if (activity instanceof ReplaceMeterActivity) {
                    ((ReplaceMeterActivity) activity).onActivityResult(requestCode, resultCode, data);
                    return;
                }
                activity.setResult(resultCode, data);
                activity.finish();
            } else if (activity != null && resultCode == Activity.RESULT_CANCELED) {
                if (activity instanceof ReplaceMeterActivity) {
                    ((ReplaceMeterActivity) activity).onActivityResult(requestCode, resultCode, data);
                    return;
                }
                activity.setResult(resultCode, data);
                activity.finish();
            }
        }
    }

    /**
     * Requires addButton and cancelButton to be set. Manual mode relabels the add button as
     * replace and shows both the cancel button and the index field; otherwise the base class sets
     * up the buttons for the replacement type and the index field is hidden.
     */
    public final void updateManualMode(boolean manual) {
        if (manual) {
            this.addButton.setText(ReaderApplication.getAppContext().getString(R.string.replace));
            this.cancelButton.setVisibility(View.VISIBLE);
            this.binding.index.setVisibility(View.VISIBLE);
            return;
        }
        super.setupButtons(this.addButton, this.cancelButton, this.replacementType);
        this.binding.index.setVisibility(View.GONE);
    }

    @Override
    public boolean hasActionForMIUReplacement(int meterId) {
        // Starts configuration with request code 0 and the miu flag set, so the result arrives in
        // onActivityResult; the method always returns true.
        Intent intent = new Intent(getActivity(), Cyble5ConfigureActivity.class);
        intent.putExtra("meter_id", meterId);
        intent.putExtra("miu", true);
        startActivityForResult(intent, 0);
        return true;
    }

    @Override
    public Intent hasActionForMeterReplacement(int meterId, ReplacementDetails replacementDetails) {
        Intent intent = null;
        // Yields null only when the last validation chose manual replacement. A null or wireless
        // mode gets the configure intent carrying the meter id, the replacement details and the
        // ReplaceMeter type.
        if (this.replaceMode == null || this.replaceMode != ManualOrWirelessReplace.Manual) {
            intent = new Intent(getActivity(), Cyble5ConfigureActivity.class);
            intent.putExtra("meter_id", meterId);
            intent.putExtra("replacement_details", replacementDetails);
            intent.putExtra("ReplacementType", ReplacementType.ReplaceMeter);
        }
        return intent;
    }

    public void updateScanImage() {
        ImageView imageView;
        if (this.collectionMethod != null && (imageView = this.binding.scan) != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_scan));
        }
    }

    @Override
    public boolean requiresWirelessReader() {
        // True for adhoc reads, MIU add or replace, a recorded wireless choice, or an unchecked
        // manual toggle; for example a checked toggle with no mode chosen yet gives false.
        return this.adhocRead.booleanValue() || this.addOrReplaceMiu.booleanValue() || this.replaceMode == ManualOrWirelessReplace.Wireless || !this.binding.allowManualReplacement.isChecked();
    }

    @Override
    public void setupButtons(Button addButton, Button cancelButton, ReplacementType replacementType) {
        this.addButton = addButton;
        this.cancelButton = cancelButton;
        this.replacementType = replacementType;
        // Before onCreateView the binding is null, and onCreateView then applies the update
        // itself.
        FragmentCyble5MiuBinding fragmentCyble5MiuBinding = this.binding;
        if (fragmentCyble5MiuBinding != null) {
            updateManualMode(fragmentCyble5MiuBinding.allowManualReplacement.isChecked());
        }
    }

    @Override
    public boolean validate(View selectedButton) {
        boolean inputValid;
        boolean valid;
        // MIU add or replace checks only the serial and leaves replaceMode untouched.
        if (this.addOrReplaceMiu.booleanValue()) {
            valid = validate();
        } else {
            if (getMiuString() == null || getMiuString().length() != 8) {
                inputValid = false;
                this.binding.serialWrapper.setError(StringUtils2.getString(getResources(), R.string.must_be_8));
            } else {
                inputValid = true;
                this.binding.serialWrapper.setErrorEnabled(false);
            }
            if (!inputValid) {
                return false;
            }
            // The mode comes from comparing the pressed button's text with the localized labels,
            // so the text must match one of them exactly; any other label leaves replaceMode as it
            // was.
            String buttonLabel = (String) ((Button) selectedButton).getText();
            String replaceLabel = ReaderApplication.getAppContext().getString(R.string.replace);
            String wirelessLabel = ReaderApplication.getAppContext().getString(R.string.wireless_read);
            if (buttonLabel.equals(replaceLabel)) {
                this.replaceMode = ManualOrWirelessReplace.Manual;
                BigDecimal parseIndexFromDecimalInput = IndexUtils.parseIndexFromDecimalInput(this.binding.index.getText().toString());
                // A null parse result or a negative index is rejected, while zero is accepted.
                if (parseIndexFromDecimalInput == null || parseIndexFromDecimalInput.signum() < 0) {
                    this.binding.indexWrapper.setError(StringUtils2.getString(getResources(), R.string.new_meter_index_incorrect));
                    inputValid = false;
                }
            } else if (buttonLabel.equals(wirelessLabel)) {
                this.replaceMode = ManualOrWirelessReplace.Wireless;
            }
            // The index error is cleared whenever validation passes, including the wireless path
            // where the index was never checked.
            if (inputValid) {
                this.binding.indexWrapper.setErrorEnabled(false);
            }
            valid = inputValid;
        }
        return valid;
    }

    @Override
    public boolean validate() {
        // Exactly eight characters are required; for example "1234567" and "123456789" both fail.
        if (getMiuString() == null || getMiuString().length() != 8) {
            this.binding.serialWrapper.setError(StringUtils2.getString(getResources(), R.string.must_be_8));
            return false;
        }
        this.binding.serialWrapper.setErrorEnabled(false);
        return true;
    }

    public Read makeRead(Meter meter) {
        ReadEntity readEntity = new ReadEntity();
        Editable text = this.binding.index.getText();
        // Expects validate(View) to have accepted the index. The value is scaled by 1000 and
        // truncated to a long, so "12.345" stores 12345 and "1.2345" stores 1234.
        readEntity.setIndexL(IndexUtils.parseIndexFromDecimalInput(this.binding.index.getText().toString()).multiply(new BigDecimal(1000)).longValue());
        // Keeps the raw typed text alongside the scaled number.
        readEntity.setEnteredValue(text == null ? null : text.toString());
        readEntity.setReadType(ReadType.Manual);
        readEntity.putAMRMode(meter.getAmrMode());
        readEntity.putLocation(ReaderLocationManager.getLocation());
        readEntity.setMid(meter.getMid());
        return new Read(meter, readEntity);
    }

    @Override
    public String getMiuString() {
        return this.binding.serial.getText().toString();
    }

    @Override
    public Observable<Read> getReadDeferred(Meter meter, String miu, CollectionMethod method, AMRMode mode, ProgressReporter progressReporter) {
        // Any mode other than manual, null included, reads wirelessly.
        if (this.replaceMode != ManualOrWirelessReplace.Manual) {
            return SelnoTecManager.getInstance().getReadDefered(meter, method, mode, progressReporter);
        }
        // Deferral builds the read at subscription, so it uses the index text present at that
        // moment.
        return Observable.defer(() -> Observable.just(makeRead(meter)));
    }
}
