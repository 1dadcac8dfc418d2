/*
 * Shows the details of one transponder, found by id through TranspondersConfig, together with a
 * driver installer for its type. The id comes from the fragment arguments when they hold it,
 * otherwise from the hosting activity's intent, with -1 when neither has it. Both the activity
 * title and the binding are set only when a transponder is found. The installer's name and status
 * are refreshed when the view is built and again on each resume.
 */
package com.norvezo.reader.screens.transponders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.dispatch2.DriverInstaller;

import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.model.Transponder;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentTransponderDetailBinding;

public class TransponderDetailFragment extends Fragment {

	public Transponder transponder;

	public FragmentTransponderDetailBinding binding;
	public DriverInstaller installer;
	public int transponderId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey("transponder_id")) {
			// Read as a Serializable and unboxed to int, so the argument must hold a non-null
			// Integer.
			transponderId = (Integer) getArguments().getSerializable("transponder_id");
		} else {
			transponderId = getActivity().getIntent().getIntExtra("transponder_id", -1);
		}

		transponder = TranspondersConfig.getById(transponderId);
		if (transponder!=null) {
			getActivity().setTitle(transponder.getTransponderType().getTranslatedString());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with a null parent, so no layout parameters from a container are applied at
		// inflation.
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_transponder_detail, null, false);

		// Looked up again instead of reusing the result from onCreate. With no transponder,
		// neither binding variable is set and installer stays null, which skips both refreshes.
		transponder = TranspondersConfig.getById(transponderId);
		if (transponder!=null) {
			binding.setTransponder(transponder);
			installer = DriverInstaller.getDriverInstaller(getContext(), transponder.getTransponderType(), true);
			binding.setInstaller(installer);
		}

		if (null != transponder && null != installer) {
			installer.refreshNameAndStatus(getContext(), null);
		}

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != transponder && null != installer) {
			installer.refreshNameAndStatus(getContext(), null);
		}
	}
}
