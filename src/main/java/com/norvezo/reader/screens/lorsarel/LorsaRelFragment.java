/*
 * Shows the tamper-reset form for one meter and read. newInstance stores only their ids in the
 * arguments, and onCreate looks both up again from the route, so the objects are re-resolved after
 * every recreation too. The view model is scoped to the activity and initialised from the meter
 * and the route's forced-photo setting. It backs the data-bound layout and is told to check for
 * new photos when a capture result passes PhotoCaptureManager's check.
 */
package com.norvezo.reader.screens.lorsarel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.PhotoCaptureManager;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentLorsaRelBinding;
import com.norvezo.reader.db.utils.Conversion;

import java.text.NumberFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.ui.dialogs.LorsaRelClickListener;

public class LorsaRelFragment extends Fragment {

	/**
	 * Shared with LorsaRelActivity, which logs through it when the meter is missing.
	 */
	public static final Logger log = LoggerFactory.getLogger(LorsaRelFragment.class);
	public Meter meter;
	public Read read;
	public FragmentLorsaRelBinding binding;
	public LorsaRelViewModel viewModel;

	public static LorsaRelFragment newInstance(Meter meter, Read read) {
		LorsaRelFragment fragment = new LorsaRelFragment();

		Bundle args = new Bundle();
		// Only the ids go into the arguments, not the objects; onCreate resolves them against the
		// route again.
		args.putSerializable("meter_id", Meter.getMid(meter));
		args.putSerializable("read_id", Read.getReadId(read));
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Integer meterId = null;
		// Stays -1 in the debug log when there are no arguments.
		int readingId = -1;
		if(getArguments() != null) {
			meterId = (Integer) getArguments().getSerializable("meter_id");
			readingId = getArguments().getInt("read_id");
			meter = Route.getMeterByMid(meterId);
			read = Route.getInstance().getRead(readingId);
		}
		log.debug("LorsaRelFragment::onCreate reading mid "+ meterId +" readId "+ readingId);

		// A missing read is only logged here. onCreateView then shows an index of 0 instead of
		// failing.
		if(read == null) {
			log.warn("Reading is null");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tamper_reset, container, false);
		NumberFormat nf = Conversion.getLocaleSpecificFormatterNoDivider();

		Route route = Route.getInstance();

		viewModel = new ViewModelProvider(getActivity()).get(LorsaRelViewModel.class);
		// The view model is scoped to the activity, so it outlives this view. It is re-initialised
		// on every fresh creation and whenever it is not yet initialised. Only a restored state
		// with an initialised model keeps its current values.
		if(!viewModel.isInitialized() || savedInstanceState == null) {
			viewModel.init(meter, route.isForceTamperPhoto());
		}

		binding.setViewModel(viewModel);

		// The read's index in cubes is formatted with Conversion's locale-specific formatter and
		// shown disabled, so it cannot be edited; with no read it shows 0.
		double index = read != null ? read.getReadingInCubes().doubleValue() : 0.0;
		binding.tamperIndex.setText(nf.format(index));
		binding.tamperIndex.setEnabled(false);
		// Both buttons use the same listener class, and the second argument tells the listener
		// which button it serves.
		binding.reconfigure.setOnClickListener(new LorsaRelClickListener(this, 0));
		binding.takephoto.setOnClickListener(new LorsaRelClickListener(this, 1));
		binding.resetHistory.setAdapter(ArrayAdapter.createFromResource(getContext(), R.array.tamperTags, R.layout.text_view_list_item));
		return binding.getRoot();
	}

 	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PhotoCaptureManager pcm = PhotoCaptureManager.instance;

		// Every result is passed to the photo manager's check, and only results it accepts make
		// the view model look for new photos.
		if (pcm.checkPhotoResult(requestCode, resultCode)) {
			viewModel.checkForNewPhotos();
		}
	}

}
