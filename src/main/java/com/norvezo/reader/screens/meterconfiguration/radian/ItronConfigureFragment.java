/*
 * Form for reconfiguring an Itron meter: it shows the read's index and meter serial, a spinner of
 * configuration profiles for the read's radio type, and a reset-history spinner. The meter and
 * read arrive as ids in the arguments and are reloaded from the route in onCreate. The view routes
 * configure, skip and scan clicks to ReconfigureClickListener, profile selection to
 * ProfileSpinnerListener, and a barcode scan result into the serial field. The profile list is
 * saved across recreation, and onResume opens SelnoTec communications each time the fragment
 * resumes.
 */
package com.norvezo.reader.screens.meterconfiguration.radian;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.scanner.BarcodeScanContract;

import com.google.common.base.Strings;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.ConfigurationProfile;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.utils.BigDecimalUtils;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentItronConfigureBinding;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.domain.activity.BarcodeResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import meterconfig.ProfileSpinnerListener;
import meterconfig.ReconfigureClickListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItronConfigureFragment extends Fragment {
    public static final Logger log = LoggerFactory.getLogger(ItronConfigureFragment.class);
    public boolean isLocked;
    public boolean isSaved;
    public FragmentItronConfigureBinding binding;
    public ActivityResultLauncher scanLauncher;
    public Meter meter;
    public List<String> profiles;
    public Read read;

    /**
     * Parses the index field and converts it with cubesToLitres, the opposite direction of the
     * litresToCubes used to fill the field; text that cannot be parsed gives -1. Needs binding, so
     * it only works when the full layout was inflated.
     */
    public final long readIndexLitres() {
        BigDecimal text = BigDecimalUtils.getBigDecimalValueFromString(this.binding.index.getText().toString());
        if (text != null) {
            return Conversion.cubesToLitres(text);
        }
        return -1L;
    }

    /**
     * Ids rather than objects go into the arguments, so the fragment reloads both after
     * recreation; a null read or meter leaves its key out, which later leads to the placeholder
     * layout.
     */
    public static ItronConfigureFragment newInstance(Read read, Meter meter) {
        ItronConfigureFragment fragment = new ItronConfigureFragment();
        Bundle args = new Bundle();
        if (read != null) {
            args.putSerializable("read_id", Read.getReadId(read));
        }
        if (meter != null) {
            args.putSerializable("meter_id", Meter.getMid(meter));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("meter_id")) {
                this.meter = Route.getMeterByMid((Integer) bundle.getSerializable("meter_id"));
            }
            if (bundle.containsKey("read_id")) {
                this.read = Route.getInstance().getRead(bundle.getInt("read_id"));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without both read and meter, a placeholder layout is returned and binding stays null.
        if (this.read == null || this.meter == null) {
            return inflater.inflate(R.layout.fragment_voxio_initialisation, container, false);
        }
        this.binding = (FragmentItronConfigureBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_itron_configure, container, false);
        int resetHistoryVisibility = View.VISIBLE;
        this.binding.configure.setOnClickListener(new ReconfigureClickListener(this, 0));
        this.binding.skipconfiguration.setOnClickListener(new ReconfigureClickListener(this, 1));
        log.debug("Create configure fragment");
        if (this.read != null) {
            // The read's litre index is converted with litresToCubes and formatted with the
            // locale-specific formatter before display.
            this.binding.index.setText(Conversion.getLocaleSpecificFormatterNoDivider().format(Conversion.litresToCubes(this.read.getIndexL())));
            this.binding.meterSerial.setText(this.read.getMeterSerial());
            log.debug("DEBUG Setting meter serial from read " + this.read.getMeterSerial());
            // For Intelis meters, index and serial can't be edited and the scan button is hidden,
            // though it still takes up its space.
            if (this.meter.getCollectionMethod() == CollectionMethod.Intelis) {
                this.binding.index.setEnabled(false);
                this.binding.meterSerial.setEnabled(false);
                this.binding.scan.setVisibility(View.INVISIBLE);
            }
            // The route's profiles for the read's radio type are listed only on first creation and
            // restored from saved state afterwards. An empty list is used if neither yields one.
            if (savedInstanceState == null) {
                CollectionMethod collectionMethod = this.read.getReadType().collectionMethodForType();
                this.profiles = new ArrayList<>();
                for (ConfigurationProfile profile : Route.getInstance().getConfigurationProfiles().filterByCollectionMethod(collectionMethod).getProfiles()) {
                    this.profiles.add(profile.getNorvezoName());
                }
            } else {
                String[] profileArray = savedInstanceState.getStringArray("profiles");
                if (profileArray != null) {
                    this.profiles = Arrays.asList(profileArray);
                }
            }
            if (this.profiles == null) {
                this.profiles = new ArrayList<>();
            }
            this.binding.profile.setAdapter(new ArrayAdapter(getActivity(), R.layout.spinner_green_item, this.profiles));
            // Serial input is capped at 17 characters and turned to upper case.
            this.binding.meterSerial.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17), new InputFilter.AllCaps()});
            this.binding.profile.setOnItemSelectedListener(new ProfileSpinnerListener(this));
            this.binding.resetHistory.setAdapter(ArrayAdapter.createFromResource(getContext(), R.array.po_reset_history_array, R.layout.spinner_green_item));
            log.debug("DEBUG Setting serial from meter " + this.meter.getSerial());
            // A non-empty meter serial replaces the serial taken from the read.
            if (!Strings.isNullOrEmpty(this.meter.getSerial())) {
                this.binding.meterSerial.setText(this.meter.getSerial());
            }
        }
        // A printed barcode that is empty leaves the serial field as it is.
        this.scanLauncher = registerForActivityResult(new BarcodeScanContract(), (BarcodeResult result) -> {
            String barcode = result.getPrintedBarcodeValue();
            if (!barcode.isEmpty()) {
                this.binding.meterSerial.setText(barcode);
            }
        });
        this.binding.scan.setOnClickListener(new ReconfigureClickListener(this, 2));
        boolean showReset = true;
        // Reset history shows only when the selected profile is beyond position 0. Position 0, or
        // -1 on an empty list, hides it.
        if (this.binding.profile.getSelectedItemPosition() <= 0) {
            showReset = false;
        }
        if (!showReset) {
            resetHistoryVisibility = View.GONE;
        }
        this.binding.resetHistory.setVisibility(resetHistoryVisibility);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Null when the placeholder layout was used or no view was ever created.
        ActivityResultLauncher activityResultLauncher = this.scanLauncher;
        if (activityResultLauncher != null) {
            activityResultLauncher.unregister();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Opened on every resume through the shared SelnoTecManager instance, using the
        // application context rather than the activity.
        SelnoTecManager.getInstance().openCommunications(getActivity().getApplicationContext());
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        List<String> list = this.profiles;
        if (list != null) {
            // Lets recreation restore the same spinner list instead of rebuilding it from the
            // route; nothing is saved while profiles is null.
            outState.putStringArray("profiles", list.toArray(new String[list.size()]));
        }
    }
}
