/*
 * Lists transponders through a TransponderAdapter and opens a detail screen when the shared view
 * model reports a selected transponder. A progress dialog follows the view model's loading flag.
 * Both the end of loading and every radio connection change redraw the list. On each resume the
 * fragment checks permissions and location services, enables or disables the add button and may
 * show one dialog saying what is missing. The activated list position survives recreation through
 * the saved instance state.
 */
package com.norvezo.reader.screens.transponders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.ViewModelProvider;

import app.reader.PermissionChecks;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Transponder;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentTransponderListBinding;
import com.norvezo.reader.model.TransponderListViewModel;
import com.norvezo.reader.screens.offlinemode.DownloadDialogClickListener;
import com.norvezo.reader.ui.adapter.TransponderAdapter;

import androidx.core.content.ContextCompat;


public class TransponderListFragment extends ListFragment {
	public TransponderListViewModel viewModel;

	/**
	 * The serialization (saved instance state) Bundle key representing the
	 * activated item position.
	 */
	private static final String STATE_ACTIVATED_POSITION = "activated_position";

	/**
	 * The currently activated item position.
	 */
	public int activatedPosition = ListView.INVALID_POSITION;

	public AlertDialog dialog;
	public FragmentTransponderListBinding binding;
	public ColorStateList tintList;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Scoped to the activity, so this fragment and TransponderListActivity share one view
		// model; the cast below requires the host to be TransponderListActivity.
		viewModel = new ViewModelProvider(getActivity()).get(TransponderListViewModel.class);

		TransponderListActivity activity = (TransponderListActivity) getActivity();
		TransponderAdapter adapter = new TransponderAdapter(activity, viewModel);
		// Observed with the activity as owner, so the observer follows the activity's lifecycle. A
		// non-null selection opens TransponderDetailActivity with the id as the transponder_id
		// extra, which TransponderDetailFragment reads from the intent when it has no arguments.
		viewModel.getSelectedTransponder().observe(activity, (Transponder transponder) -> {
			if (transponder != null) {
				Intent intent = new Intent(activity, TransponderDetailActivity.class);
				intent.putExtra("transponder_id", transponder.getTransponderid());
				Activity hostActivity = requireActivity();
				hostActivity.startActivity(intent);
				// Enter and exit animation resources
				hostActivity.overridePendingTransition(2130772005, 2130772007);
			}
		});
		setListAdapter(adapter);
		
		// Created once per fragment instance and reused for every loading cycle; onDestroy
		// dismisses it so it does not outlive the fragment.
		progressDialog = new ProgressDialog(getContext());
		viewModel.isLoading().observe(this, (Boolean connecting) -> {
			// Null leaves the dialog alone, true shows it as non-cancelable, and false dismisses it
			// before refreshing the transponders and the list.
			if (connecting != null) {
				if (connecting) {
					progressDialog.setMessage("Please wait...");
					progressDialog.setCancelable(false);
					progressDialog.show();
				} else {
					progressDialog.dismiss();
					viewModel.refreshAndConnectTransponders();
					((TransponderAdapter) getListAdapter()).refreshDataList();
				}
			}
		});

		// A radio connection change redraws the rows, whose connection state it shows.
		SelnoTecManager.getInstance().registerForConnectionUpdates(this, status -> ((TransponderAdapter) getListAdapter()).refreshDataList());
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.fragment_transponder_list, null, false);

		binding.setViewModel(viewModel);
		// The original tint is kept so that onResume can restore it after the button has shown the
		// disabled colour.
		tintList = binding.newtransponderbutton.getBackgroundTintList();

		return binding.getRoot();
	}

	@SuppressLint("NewApi")
	@Override
	public void onResume() {
		super.onResume();

		// Scanning needs both an empty missing-permission list and location services turned on.
		// missingPermissions also picks which of the two messages the dialog shows.
		boolean missingPermissions = !PermissionChecks.getMissingPermissions(requireContext()).isEmpty();
		boolean scanningAllowed = !missingPermissions && PermissionChecks.isLocationEnabled(requireContext());

		binding.newtransponderbutton.setEnabled(scanningAllowed);
		binding.newtransponderbutton.setBackgroundTintList(scanningAllowed ? 
				tintList
				: ContextCompat.getColorStateList(requireContext(), R.color.disabled_button_background));
		
		// The dialog field keeps at most one dialog open. A new one is built only when none
		// exists, so repeated resumes do not stack dialogs.
		if (!scanningAllowed && this.dialog==null) {
			this.dialog = new AlertDialog.Builder(this.requireContext())
					.setTitle(R.string.stringv2_required_permissions_title)
					.setMessage(missingPermissions ?
							R.string.stringv2_missing_permissions_required
							: R.string.stringv2_location_services_off_required)
					.setPositiveButton(R.string.search, new DownloadDialogClickListener(this, !missingPermissions, 1))
					.setNegativeButton(android.R.string.cancel, null).create();
			// Clearing the field on every dismissal, whether from a button or from onPause, lets
			// the next resume show the dialog again if scanning is still not allowed.
			this.dialog.setOnDismissListener(d -> this.dialog = null);
			this.dialog.show();
		}

		viewModel.onActivityResume();
	}

	@Override
	public void onPause() {
		// The dialog is closed while the fragment is paused. Its dismiss listener clears the
		// field, so onResume checks again and may show it anew.
		if (this.dialog!=null)
			this.dialog.dismiss();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (progressDialog != null)
			progressDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);


		// The cast assumes the menu comes from the list view registered in onViewCreated, whose
		// AdapterView supplies AdapterContextMenuInfo.
		AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
		View listItem = contextMenuInfo.targetView;
		ImageButton deleteTransponderButton = listItem.findViewById(R.id.remove_transponder);
		// Only installed transponders, which show a remove button, get a context menu
		if (deleteTransponderButton.getVisibility()==View.VISIBLE){
			MenuInflater inflater = getActivity().getMenuInflater();
			inflater.inflate(R.menu.transponder_installed, menu);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Restore the previously serialized activated item position.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
			// A saved INVALID_POSITION unchecks the current activated row, and any other value
			// checks that row. For a saved 3, row 3 is checked and activatedPosition becomes 3.
			int checkPosition = savedInstanceState.getInt(STATE_ACTIVATED_POSITION);
			if (checkPosition == ListView.INVALID_POSITION) {
				getListView().setItemChecked(this.activatedPosition, false);
			} else {
				getListView().setItemChecked(checkPosition, true);
			}
			this.activatedPosition = checkPosition;
		}

		// Long presses on list rows then go through onCreateContextMenu.
		registerForContextMenu(getListView());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Nothing is saved while no row is activated, so onViewCreated finds no key and leaves the
		// list as it is.
		if (this.activatedPosition != ListView.INVALID_POSITION) {
			// Serialize and persist the activated item position.
			outState.putInt(STATE_ACTIVATED_POSITION, this.activatedPosition);
		}
	}

	/**
	 * Uses getListView, so it can only be called once the fragment's view exists.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		// When setting CHOICE_MODE_SINGLE, ListView will automatically
		// give items the 'activated' state when touched.
		getListView().setChoiceMode(activateOnItemClick
				? AbsListView.CHOICE_MODE_SINGLE
				: AbsListView.CHOICE_MODE_NONE);
	}

}
