/*
 * Hosts the transponder list and owns the TransponderListViewModel, which its fragment fetches
 * from the activity scope. The layout is bound with data binding and set as the content before the
 * toolbar is looked up, because findViewById only finds views once the content is set. The options
 * menu offers two actions that connect or disconnect all Bluetooth radios through the view model.
 */
package com.norvezo.reader.screens.transponders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.ActivityTransponderListBinding;
import com.norvezo.reader.model.TransponderListViewModel;

public class TransponderListActivity extends BackgroundTaskActivity
{
	public TransponderListViewModel viewModel;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Created in the activity scope. TransponderListFragment asks the provider with this
		// activity, so it gets this same instance.
		viewModel = new ViewModelProvider(this).get(TransponderListViewModel.class);

		ActivityTransponderListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_transponder_list, null, false);

		setContentView(binding.getRoot());

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		setInsetsListener(findViewById(R.id.transponder_detail_container), true);
		setInsetsListenerAppBar(findViewById(R.id.app_bar));

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.transponder_list_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The view model's boolean result is returned as the handled flag, and any other item
		// falls through to the base handling.
		switch (item.getItemId()) {
			case R.id.action_connect_all:
				return viewModel.connectAllBlueToothRadios();

			case R.id.action_disconnect_all:
				return viewModel.disconnectAllBlueToothRadios();

			default:
				return super.onOptionsItemSelected(item);
		}
	}

}
