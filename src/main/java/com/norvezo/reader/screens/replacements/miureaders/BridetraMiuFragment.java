/*
 * Takes a Bridetra MIU serial in a single text field, typed or filled from a barcode scan, and
 * gets reads from the shared SelnoTecManager wireless reader. The arguments read in onCreate only
 * decide whether the scan button gets its branded icon. onCreateView inflates the layout,
 * registers the scan launcher and wires the button, and onDestroy unregisters that launcher.
 * Validation and serial retrieval both read the live text field, so they need the view to exist.
 */
package com.norvezo.reader.screens.replacements.miureaders;

import rx.Observable;
import com.norvezo.common.model.Read;

import app.scanner.BarcodeScanContract;
import com.norvezo.reader.FragmentClickListener;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.norvezo.domain.activity.BarcodeResult;
import com.norvezo.reader.db.utils.StringUtils2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import com.norvezo.common.AdhocReader;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentBridetraMiuBinding;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bridetra MIU entry. The serial is typed or scanned, and the read is always wireless.
 */
public class BridetraMiuFragment extends AdhocReader {
    public static final Logger LOG = LoggerFactory.getLogger(BridetraMiuFragment.class);
    public CollectionMethod collectionMethod;
    public FragmentBridetraMiuBinding binding;
    public ActivityResultLauncher scanLauncher;

    public static BridetraMiuFragment newInstance() {
        return new BridetraMiuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("args_miu");
            // A null or missing collection method leaves the scan button with its layout icon,
            // because updateScanImage then does nothing.
            this.collectionMethod = (CollectionMethod) arguments.getSerializable("args_collection_method");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is only created in onCreateView, so it stays null when the view was never
        // built.
        if (this.scanLauncher != null) {
            this.scanLauncher.unregister();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentBridetraMiuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bridetra_miu, container, false);
        View root = this.binding.getRoot();
        this.scanLauncher = registerForActivityResult(new BarcodeScanContract(), (BarcodeResult result) -> {
            String barcode = result.getPrintedBarcodeValue();
            // An empty scan result keeps whatever the user has already typed.
            if (!barcode.isEmpty()) {
                this.binding.serial.setText(barcode);
                // Puts the cursor after the scanned text so that further typing appends to it.
                this.binding.serial.setSelection(this.binding.serial.length());
            }
        });
        this.binding.scan.setOnClickListener(new FragmentClickListener(this, 14));
        updateScanImage();
        return root;
    }

    public void updateScanImage() {
        ImageView imageView;
        // onCreateView calls this after inflation, so the binding is already set on that path.
        if (this.collectionMethod != null && (imageView = this.binding.scan) != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_scan_bridetra));
        }
    }

    @Override
    public boolean validSerial(String miu) {
        // Rejects the literal placeholder "Unknown" and anything of three characters or fewer; for
        // example "1234" passes and "123" fails.
        return !miu.equals("Unknown") && miu.length() > 3;
    }

    @Override
    public boolean validate() {
        // Only emptiness is checked here, so a short serial such as "12" passes this check even
        // though validSerial would reject it.
        if (getMiuString() == null || getMiuString().isEmpty()) {
            this.binding.serialWrapper.setError(StringUtils2.getString(getResources(), R.string.must_not_be_empty));
            return false;
        }
        this.binding.serialWrapper.setErrorEnabled(false);
        return true;
    }

    @Override
    public String getMiuString() {
        // Returns the text as typed, untrimmed, so spaces count toward its length.
        return this.binding.serial.getText().toString();
    }

    @Override
    public Observable<Read> getReadDeferred(Meter meter, String miu, CollectionMethod method, AMRMode mode, ProgressReporter progressReporter) {
        // The miu argument is not used here; the read always goes through SelnoTecManager.
        return SelnoTecManager.getInstance().getReadDefered(meter, method, mode, progressReporter);
    }
}
