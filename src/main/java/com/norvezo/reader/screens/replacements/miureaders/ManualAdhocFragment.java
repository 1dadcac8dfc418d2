/*
 * Records a meter index typed by hand and turns it into a manual Read, with no radio or serial
 * input. newInstance stores two flags that onCreate copies into fields. validate checks the index
 * text, and makeRead, run lazily through getReadDeferred, builds the read entity and tags it from
 * those flags.
 */
package com.norvezo.reader.screens.replacements.miureaders;

import rx.Observable;

import androidx.databinding.DataBindingUtil;
import com.norvezo.reader.db.utils.StringUtils2;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvezo.common.AdhocReader;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.BigDecimalUtils;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentManualAdhocBinding;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;

import java.math.BigDecimal;

public class ManualAdhocFragment extends AdhocReader {
    public boolean adhocRead = false;
    public boolean adhocMeter = false;
    public FragmentManualAdhocBinding binding;

    public static ManualAdhocFragment newInstance(boolean isNewRead, boolean isNewMeter) {
        ManualAdhocFragment fragment = new ManualAdhocFragment();
        Bundle args = new Bundle();
        args.putBoolean("adhoc_read", isNewRead);
        args.putBoolean("adhoc_meter", isNewMeter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be present, as newInstance sets them; a missing key leaves its flag
        // false.
        if (getArguments().containsKey("adhoc_read")) {
            this.adhocRead = getArguments().getBoolean("adhoc_read");
        }
        if (getArguments().containsKey("adhoc_meter")) {
            this.adhocMeter = getArguments().getBoolean("adhoc_meter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentManualAdhocBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_manual_adhoc, container, false);
        return this.binding.getRoot();
    }

    @Override
    public boolean validSerial(String miu) {
        // Accepts any non-empty serial other than the literal "Unknown", so even a single
        // character passes.
        return miu.length() > 0 && !miu.equals("Unknown");
    }

    @Override
    public boolean validate() {
        BigDecimal value = null;
        try {
            // A format error is swallowed and leaves value null, which the check below reports
            // like any other unparseable input.
            value = BigDecimalUtils.getBigDecimalValueFromString(this.binding.index.getText().toString());
        } catch (NumberFormatException e) {
        }
        // Zero passes and negatives fail, for example "-5".
        if (value == null || value.signum() < 0) {
            this.binding.indexWrapper.setError(StringUtils2.getString(getResources(), R.string.new_meter_index_incorrect));
            return false;
        }
        this.binding.indexWrapper.setErrorEnabled(false);
        return true;
    }

    public Read makeRead(Meter meter) {
        ReadEntity readEntity = new ReadEntity();
        Editable text = this.binding.index.getText();
        BigDecimal bigDecimalValueFromString = null;
        try {
            bigDecimalValueFromString = BigDecimalUtils.getBigDecimalValueFromString(this.binding.index.getText().toString());
        } catch (NumberFormatException e) {
        }
        // Relies on validate having accepted the text, because a null parse result is not handled
        // here. Scaling by 1000 and truncating turns "7.5" into 7500 and "7.0004" into 7000.
        readEntity.setIndexL(bigDecimalValueFromString.multiply(new BigDecimal(1000)).longValue());
        readEntity.setEnteredValue(text == null ? null : text.toString());
        readEntity.setReadType(ReadType.Manual);
        readEntity.putAMRMode(meter.getAmrMode());
        readEntity.putLocation(ReaderLocationManager.getLocation());
        // Only adhoc reads copy the meter serial onto the entity and, below, get the adhoc tag.
        // adhocMeter adds the new-meter tag on its own, so both tags can appear.
        if (this.adhocRead) {
            readEntity.setAdhocSerial(meter.getSerial());
        }
        readEntity.setMid(meter.getMid());
        Read read = new Read(meter, readEntity);
        if (this.adhocRead) {
            read.addTag("adhoc");
        }
        if (this.adhocMeter) {
            read.addTag("new-meter");
        }
        return read;
    }

    @Override
    public String getMiuString() {
        // This layout has no serial field, so null is returned.
        return null;
    }

    @Override
    public Observable<Read> getReadDeferred(Meter meter, String miu, CollectionMethod method, AMRMode mode, ProgressReporter progressReporter) {
        // The miu, method, mode and progress arguments are ignored, and deferral builds the read
        // only on subscription, from the index text at that moment.
        return Observable.defer(() -> Observable.just(makeRead(meter)));
    }
}
