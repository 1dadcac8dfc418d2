/*
 * Lets the user type or scan a Homerider serial and turns it into an MIU string for an adhoc read.
 * Input is masked as six dot-separated pairs, and SerialKeyListener blocks the keys G to Z.
 * SerialTextListener runs validate once 12 characters are entered. Reads are delegated to
 * SelnoTecManager. Replacement actions open BirdzG3ConfigureActivity for BirdzG3Mobile and
 * HomeriderLPWANConfigureActivity for anything else. Their results either finish the host activity
 * or are forwarded to a ReplaceMeterActivity host.
 */
package com.norvezo.reader;

import rx.Observable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import app.scanner.BarcodeScanContract;

import androidx.appcompat.content.res.AppCompatResources;

import mask.MaskedTextWatcher;

import com.norvezo.common.AdhocReader;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.ReplacementType;
import com.norvezo.common.reading.core.ReplacementDetails;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.reader.databinding.FragmentHomeriderMiuBinding;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.meterconfiguration.BirdzG3ConfigureActivity;
import com.norvezo.reader.screens.meterconfiguration.HomeriderLPWANConfigureActivity;
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity;

import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeriderCybleIotSnFragment extends AdhocReader {
	/**
	 * Matches exactly 12 characters: two hex digits, literal "81", 00–49, 00–59, 8 or 9 followed
	 * by a hex digit, then two hex digits. For example, "AB8112348FCD" splits into AB, 81, 12, 34,
	 * 8F, CD and matches.
	 */
	public static final Pattern SERIAL_PATTERN =
            Pattern.compile("([0-9a-fA-F]{2})81([0-4][0-9])([0-5][0-9])([8-9][0-9a-fA-F])([0-9a-fA-F]{2})");
	public static final Logger LOG = LoggerFactory.getLogger(HomeriderCybleIotSnFragment.class);
	public FragmentHomeriderMiuBinding binding;
	public ActivityResultLauncher scanLauncher;
	public MaskedTextWatcher serialMaskWatcher;

	/**
	 * Comes from the arguments or from setCollectionMethod. It picks the scan mode in
	 * FragmentClickListener, the scan icon and the configuration activity, and null behaves like
	 * any non-LPWAN, non-BirdzG3 method.
	 */
	public CollectionMethod collectionMethod;

    /**
     * The collection method is stored as a Serializable argument so that onCreate can restore it
     * after the fragment is re-created.
     */
    public static HomeriderCybleIotSnFragment newInstance(String serial, CollectionMethod collectionMethod) {
		HomeriderCybleIotSnFragment frag= new HomeriderCybleIotSnFragment();

		Bundle args= new Bundle();
		args.putString("args_miu", serial);
		args.putSerializable("args_collection_method", collectionMethod);
		frag.setArguments(args);

		return frag;
	}

	/**
	 * With no arguments, collectionMethod stays null until setCollectionMethod is called.
	 */
	public static HomeriderCybleIotSnFragment newInstance() {
		HomeriderCybleIotSnFragment frag= new HomeriderCybleIotSnFragment();
		return frag;
	}

	@Override
	public String getMiuString() {
		// This needs binding, so it must not run before onCreateView.
		String input = binding.serial.getText().toString();
		String cleanedSerial = input.replace(".", "");
		String result = null;
		// Dots are removed only for the match. The result keeps the dotted input, upper-cased, so
		// "ab.81.12.34.8f.cd" becomes "5322/AB.81.12.34.8F.CD". Input that does not match gives
		// null.
		if(SERIAL_PATTERN.matcher(cleanedSerial).matches()) {
			result = "5322/" + input.toUpperCase();
		}
		return result;
	}

	@Override
	public Observable<Read> getReadDeferred(Meter meter, String fixedNetworkProtocol, CollectionMethod collectionMethod, AMRMode amrMode, ProgressReporter progress) {
		// doOnError only logs. The error still reaches the subscriber.
		return SelnoTecManager.getInstance().getReadDefered(meter, progress)
				.doOnNext(new AdhocSerialCallback(meter, 2))
				.doOnError(error -> LOG.error("Homerider reading failed"));
	}

	@Override
	public boolean hasActionForMIUReplacement(int meterId) {

		Class<?> configurationClass;
		if (this.collectionMethod == CollectionMethod.BirdzG3Mobile) {
			configurationClass = BirdzG3ConfigureActivity.class;
		} else {
			configurationClass = HomeriderLPWANConfigureActivity.class;
		}
		Intent intent = new Intent(this.getActivity(), configurationClass);
		intent.putExtra("meter_id", meterId);
		intent.putExtra("miu", true);
		startActivityForResult(intent, 0);
		return true;
    }

	@Override
	public Intent hasActionForMeterReplacement(int meterId, ReplacementDetails replacementDetails) {

		Class<?> configurationClass;
		if (this.collectionMethod == CollectionMethod.BirdzG3Mobile) {
			configurationClass = BirdzG3ConfigureActivity.class;
		} else {
			configurationClass = HomeriderLPWANConfigureActivity.class;
		}
		Intent intent = new Intent(this.getActivity(), configurationClass);
		intent.putExtra("meter_id", meterId);
		intent.putExtra("replacement_details", replacementDetails);
		intent.putExtra("ReplacementType", ReplacementType.ReplaceMeter);
		return intent;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Activity context = getActivity();
		// RESULT_OK and RESULT_CANCELED are handled the same way: a ReplaceMeterActivity host
		// receives the result, and any other host takes it as its own result and finishes. Other
		// result codes, or a detached fragment, are ignored.
		if (context != null && resultCode == Activity.RESULT_OK){
			if (context instanceof ReplaceMeterActivity) {
				((ReplaceMeterActivity)context).onActivityResult(requestCode, resultCode, data);
			}
			else {
				context.setResult(resultCode, data);
				context.finish();
			}
		} else if (context != null && resultCode == Activity.RESULT_CANCELED){
			if (context instanceof ReplaceMeterActivity) {
				((ReplaceMeterActivity)context).onActivityResult(requestCode, resultCode, data);
			}
			else {
				context.setResult(resultCode, data);
				context.finish();
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null)
        {
			// Unused
			String serial  = args.getString("args_miu");
			
			collectionMethod = (CollectionMethod)args.getSerializable("args_collection_method");
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// binding is created here. getMiuString, validate and updateScanImage all depend on it.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_homerider_miu, container, false);

		// The mask holds six groups of two characters, so a complete entry has the 12 characters
		// that SERIAL_PATTERN expects.
		serialMaskWatcher = new MaskedTextWatcher("[__].[__].[__].[__].[__].[__]", true, binding.serial, null, new SerialTextListener(this));
		binding.serial.addTextChangedListener(serialMaskWatcher);
		binding.serial.setOnFocusChangeListener(serialMaskWatcher);
		binding.serial.setOnKeyListener(new SerialKeyListener());

		// Scan results come back through AdhocSerialCallback with mode 3.
		this.scanLauncher =
				registerForActivityResult(new BarcodeScanContract(),
						new AdhocSerialCallback(this, 3));

		// Mode 1 makes FragmentClickListener build scan parameters from collectionMethod and
		// launch scanLauncher.
		binding.scan.setOnClickListener(new FragmentClickListener(this, 1));
		updateScanImage();
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// scanLauncher is null if the view was never created.
		if (this.scanLauncher != null){
			this.scanLauncher.unregister();
		}
	}

	public void setCollectionMethod(CollectionMethod collectionMethod) {
		this.collectionMethod = collectionMethod;
	}

	public void updateScanImage() {
		// Before onCreateView this does nothing. setCollectionMethod does not refresh the icon, so
		// call this afterwards once the view exists.
		if(binding != null) {
			if (CollectionMethod.LPWANMobile.equals(this.collectionMethod)){
				binding.scan.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fa_sonar_ring));
			} else {
				binding.scan.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fa_barcode));
			}
		}
	}

	@Override
	public boolean validate() {
	    // A null or empty MIU string marks the field with the invalid-serial message formatted
	    // with 17. A valid one clears the error.
	    if(getMiuString() == null || getMiuString().isEmpty()) {
	    	binding.serialWrapper.setError(StringUtils2.getString(getResources(), R.string.error_invalidserial, 17));
			return false;
		} else {
			binding.serialWrapper.setErrorEnabled(false);
			return true;
		}
	}
}
