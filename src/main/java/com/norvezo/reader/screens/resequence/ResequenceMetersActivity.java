package com.norvezo.reader.screens.resequence;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.db.RouteItem;

import com.norvezo.common.model.FilteredRouteItems;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.databinding.ActivityMeterResequenceListBinding;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Started by MeterListActivity (request 1, no extras) to move meters within the route order: the
 * route's meters by sequence, with a header where the route (sequence offset) changes. Tapping
 * meters selects them; the insert mark on a row of the same route puts them after it.
 */
public class ResequenceMetersActivity extends AppCompatActivity {

    private ActivityMeterResequenceListBinding binding;
    private ResequenceMeterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeterResequenceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Every meter of the route, whatever the meter list's filter; the adapter sorts them.
        ArrayList<RouteItem> meters = new ArrayList<>(Arrays.asList(Route.getUnfilteredRouteItems().getRouteItemsArray()));
        adapter = new ResequenceMeterAdapter(this, meters);
        // The adapter keeps the selection itself and calls this listener on every tap; nothing
        // else on this screen follows the tap.
        adapter.setItemClickListener((view, position) -> { });
        binding.drawerList.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // The new sequences are saved as they are applied; the meter list is re-sorted so it
        // shows them when it gets RESULT_OK.
        if (Route.isLoaded()) {
            Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.sortOnly);
        }
        setResult(RESULT_OK);
        super.finish();
    }
}
