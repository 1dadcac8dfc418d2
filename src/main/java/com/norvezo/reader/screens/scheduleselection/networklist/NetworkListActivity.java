package com.norvezo.reader.screens.scheduleselection.networklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.response.xml.AuthXmlResponse;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.LocationAwareActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.login.LoginActivity;
import com.norvezo.reader.screens.scheduleselection.ScheduleListActivity;
import com.norvezo.reader.screens.scheduleselection.ScheduleListFragment;
import com.norvezo.reader.ui.async.AsyncResultListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import networkselection.NetworkSelectionCallbacks;

/**
 * An activity representing a list of Networks.  This activity
 * has different presentations for handset and tablet-size devices. On
 * handsets, the activity presents a list of items, which when touched,
 * lead to a {@link ScheduleListActivity} representing
 * item details. On tablets, the activity presents the list of items and
 * item details side-by-side using two vertical panes.
 * <p/>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link NetworkListFragment} and the item details
 * (if present) is a {@link ScheduleListFragment}.
 * <p/>
 */
public class NetworkListActivity extends LocationAwareActivity implements NetworkSelectionCallbacks, AsyncResultListener<Void> {

    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    public boolean twoPane;

    public static final Logger logger = LoggerFactory.getLogger(NetworkListActivity.class);

    public NetworkListFragment networkListFragment;

    public ScheduleListFragment scheduleListFragment;

    @Override
    public final boolean showsReloadOrSwitchRouteAlert() {
        return false;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final boolean canAutoLogout() {
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result with at most one network means the schedule list was the only real
        // choice, so leaving it skips this screen as well. This applies whether or not a route was
        // loaded.
        if (resultCode == RESULT_CANCELED && networkListFragment != null && networkListFragment.getNetworkCount() <= 1) {
            // only one network available so going 'back' from the schedule list
            // ends up here otherwise
            onBackPressed();
        }
    }

    @Override
    public void onAsyncResult(int requestCode, AsyncTaskResult<Void> result) {
        // The field is only assigned in onItemSelected, so after the activity is recreated it is
        // null even though the fragment manager may still hold the detail fragment.
        if (scheduleListFragment == null) {
            scheduleListFragment = (ScheduleListFragment) getSupportFragmentManager().findFragmentById(R.id.route_detail_container);
        }

        // In single-pane layouts there is no detail container, so the lookup is always null there
        // and the result is dropped after logging.
        if (scheduleListFragment == null) {
            logger.error("We have lost the route_detail fragment, todo use a viewmodel and livedata");
            return;
        }

        scheduleListFragment.onAsyncResult(requestCode, result);
    }

    @Override
    public void onBackPressed() {
        // With no route loaded this screen is the base of the task. Back clears the whole task and
        // starts login. FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
        // FLAG_ACTIVITY_NEW_TASK.
        if (!Route.isLoaded()) {
            // this is the 'base' screen so back button should really just log
            // out
            // pop a new login activity
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(loginIntent);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_list);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.network_list), true);

        ActionBar actionBar = getSupportActionBar();

        // Show the Up button in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager has already restored the list fragment. Adding a new
        // one here would stack a duplicate, so the existing one is looked up instead.
        if (savedInstanceState == null) {
            // Create the network list fragment and add it to the activity
            // using a fragment transaction.
            Bundle arguments = new Bundle();
            networkListFragment = new NetworkListFragment();
            networkListFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.network_list, networkListFragment).commit();
        } else {
            networkListFragment = (NetworkListFragment) getSupportFragmentManager().findFragmentById(R.id.network_list);
        }

        // twoPane is only ever set to true, never reset, and it defaults to false.
        if (findViewById(R.id.route_detail_container) != null) {
            // The detail container view is present only in the two-pane
            // layouts. If this view is present, then the
            // activity should be in two-pane mode.
            twoPane = true;
        }
    }

    @Override
    public void onItemSelected(AuthXmlResponse.Network network) {
        if (twoPane) {
            // In two-pane mode, show the detail view in this activity by
            // adding or replacing the detail fragment using a
            // fragment transaction.
            Bundle arguments = new Bundle();
            // The network travels as a Serializable under "item_id", in both the fragment and the
            // activity paths.
            arguments.putSerializable("item_id", network);
            scheduleListFragment = new ScheduleListFragment();
            scheduleListFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.route_detail_container, scheduleListFragment).commit();
        } else {
            // In single-pane mode, simply start the detail activity
            // for the selected item ID.
            Intent detailIntent = new Intent(this, ScheduleListActivity.class);
            detailIntent.putExtra("item_id", network);

            // Request code 0. A cancelled return is handled in onActivityResult, which may skip
            // this screen as well.
            startActivityForResult(detailIntent, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up behaves exactly like back, so on the base screen it also logs out.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

}
