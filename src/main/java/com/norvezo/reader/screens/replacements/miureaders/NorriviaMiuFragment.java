/*
 * Takes a Norrivia MIU serial split across three text fields and reads the meter wirelessly
 * through SelnoTecManager. A scanned 15-character barcode fills all three parts, and typing moves
 * focus forward as each of the first two parts fills. validate checks each part's length,
 * getMiuString joins the parts, and getReadDeferred stamps the meter serial onto each resulting
 * read as its adhoc serial.
 */
package com.norvezo.reader.screens.replacements.miureaders;

import rx.Observable;
import com.norvezo.common.model.Read;

import app.scanner.BarcodeScanContract;
import com.norvezo.reader.FragmentClickListener;
import com.norvezo.domain.activity.BarcodeResult;
import com.norvezo.reader.db.utils.StringUtils2;
import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.norvezo.common.AdhocReader;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentNorriviaMiuBinding;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Norrivia MIU entry in three fields of 5, 2 and 8 characters, joined into one 15-character serial.
 */
public class NorriviaMiuFragment extends AdhocReader {
    public static final Logger LOG = LoggerFactory.getLogger(NorriviaMiuFragment.class);
    public FragmentNorriviaMiuBinding binding;
    public ActivityResultLauncher scanLauncher;

    public static NorriviaMiuFragment newInstance() {
        return new NorriviaMiuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No arguments are read, so this fragment keeps no per-instance configuration.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created, because onCreateView is where the launcher is
        // registered.
        if (this.scanLauncher != null) {
            this.scanLauncher.unregister();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentNorriviaMiuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_norrivia_miu, container, false);
        this.scanLauncher = registerForActivityResult(new BarcodeScanContract(), (BarcodeResult result) -> {
            String printedBarcodeValue = result.getPrintedBarcodeValue();
            // Barcodes of any other length are ignored and the fields keep their text; for a
            // 15-character value, characters 0 to 4 go to part1, 5 and 6 to part2, and 7 to 14 to
            // part3.
            if (printedBarcodeValue.length() == 15) {
                this.binding.part1.setText(printedBarcodeValue.substring(0, 5));
                this.binding.part2.setText(printedBarcodeValue.substring(5, 7));
                this.binding.part3.setText(printedBarcodeValue.substring(7, 15));
            }
        });
        // Scan clicks go through FragmentClickListener with code 15.
        this.binding.scan.setOnClickListener(new FragmentClickListener(this, 15));
        // Only the first two parts move focus; part3 is the last field, so it has no watcher.
        this.binding.part1.addTextChangedListener(focusNextWhenFull(5, this.binding.part2));
        this.binding.part2.addTextChangedListener(focusNextWhenFull(2, this.binding.part3));
        return this.binding.getRoot();
    }

    @Override
    public boolean validSerial(String miu) {
        // Rejects "Unknown" and anything of three characters or fewer, so a full 15-character join
        // passes.
        return !miu.equals("Unknown") && miu.length() > 3;
    }

    @Override
    public boolean validate() {
        // All three parts are checked so every wrong field shows its error at once. A bad part3
        // returns false directly, while earlier failures carry through the valid flag.
        boolean valid = true;
        if (this.binding.part1.getText().toString().length() != 5) {
            this.binding.part1Wrapper.setError(StringUtils2.getQuantityString(getResources(), R.plurals.must_be_x, 5, 5));
            valid = false;
        } else {
            this.binding.part1Wrapper.setErrorEnabled(false);
        }
        if (this.binding.part2.getText().toString().length() != 2) {
            this.binding.part2Wrapper.setError(StringUtils2.getQuantityString(getResources(), R.plurals.must_be_x, 2, 2));
            valid = false;
        } else {
            this.binding.part2Wrapper.setErrorEnabled(false);
        }
        if (this.binding.part3.getText().toString().length() != 8) {
            this.binding.part3Wrapper.setError(StringUtils2.getQuantityString(getResources(), R.plurals.must_be_x, 8, 8));
            return false;
        }
        this.binding.part3Wrapper.setErrorEnabled(false);
        return valid;
    }

    /** Moves the focus on to the next part once this part holds its full length. */
    private static TextWatcher focusNextWhenFull(int length, View next) {
        // Each call builds a new watcher bound to its own length and target view.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at exactly the target length, so text that jumps past it in one edit,
                // such as a paste, does not move focus.
                if (s.length() == length) {
                    next.requestFocus();
                }
            }
        };
    }

    @Override
    public String getMiuString() {
        // Joins the parts with no separator, so "12345", "67" and "89012345" give
        // "123456789012345"; empty parts simply shorten the result.
        return this.binding.part1.getText().toString() + this.binding.part2.getText().toString() + this.binding.part3.getText().toString();
    }

    @Override
    public Observable<Read> getReadDeferred(Meter meter, String miu, CollectionMethod method, AMRMode mode, ProgressReporter progressReporter) {
        // Every read emitted by the wireless read gets the meter serial as its adhoc serial before
        // reaching the caller.
        return SelnoTecManager.getInstance().getReadDefered(meter, method, mode, progressReporter).doOnNext(read -> read.setAdhocSerial(read.getMeterSerial()));
    }
}
