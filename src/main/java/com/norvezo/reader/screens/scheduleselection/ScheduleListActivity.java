package com.norvezo.reader.screens.scheduleselection;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.databinding.ActivityRouteDetailBinding;
import com.norvezo.reader.ui.async.AsyncResultListener;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The single-pane host of a {@link ScheduleListFragment}: started by NetworkListActivity with the
 * chosen network under "item_id" (on tablets the fragment sits beside the network list instead).
 */
@AndroidEntryPoint
public class ScheduleListActivity extends Hilt_ScheduleListActivity implements AsyncResultListener<Void> {

    public ScheduleListFragment scheduleListFragment;

    @Override
    public final boolean showsReloadOrSwitchRouteAlert() {
        return false;
    }

    @Override
    public final boolean canAutoLogout() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRouteDetailBinding binding = ActivityRouteDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        BackgroundTaskActivity.setInsetsListener(binding.routeDetailContainer, true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(ScheduleListFragment.ARG_ITEM_ID, getIntent().getSerializableExtra(ScheduleListFragment.ARG_ITEM_ID));
            scheduleListFragment = new ScheduleListFragment();
            scheduleListFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(binding.routeDetailContainer.getId(), scheduleListFragment).commit();
        } else {
            scheduleListFragment = (ScheduleListFragment) getSupportFragmentManager().findFragmentById(binding.routeDetailContainer.getId());
        }
    }

    /**
     * The route download runs as a task of this activity; its result goes to the fragment.
     */
    @Override
    public void onAsyncResult(int requestCode, AsyncTaskResult<Void> result) {
        if (scheduleListFragment != null) {
            scheduleListFragment.onAsyncResult(requestCode, result);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes back to the network list, which gets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
