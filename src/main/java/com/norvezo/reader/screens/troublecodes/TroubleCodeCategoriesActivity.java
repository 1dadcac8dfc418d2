package com.norvezo.reader.screens.troublecodes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvezo.common.TroubleCodeSelectionArgs;
import com.norvezo.common.model.TroubleCode;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;

import java.util.ArrayList;
import java.util.List;

import troublecodes.TroubleCodeResultsListener;
import troublecodes.TroubleCodeSelectionListener;

/**
 * Hosts the trouble code categories and, in two-pane layouts, the child list. Selected codes go
 * back to the caller under the "results" extra.
 */
public class TroubleCodeCategoriesActivity extends AppCompatActivity implements TroubleCodeSelectionListener, TroubleCodeResultsListener {
    public boolean isTwoPane;
    public TroubleCodeSelectionArgs selectionArgs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troublecode_categories);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.readercommentList), true);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (findViewById(R.id.readercommentDetailContainer) != null) {
            // If the detail container view is present, then the activity should be in two-pane mode.
            isTwoPane = true;
        }

        final String TAG_MARKER = "comment_fragment";
        FragmentManager fm = getSupportFragmentManager();
        // Looking up by tag first stops a second categories fragment being added when the activity
        // is recreated with its fragments restored.
        Fragment frag = fm.findFragmentByTag(TAG_MARKER);

        // A null passed to displaySelectTroubleCode arrives here as a null extra.
        selectionArgs = (TroubleCodeSelectionArgs) getIntent().getSerializableExtra("ARG_TROUBLE_CODE_SELECTION_ARGS");

        // Fall back to empty selection args when none were passed
        if (selectionArgs == null) {
            selectionArgs = new TroubleCodeSelectionArgs();
        }

        // Create the categories fragment and add it to the activity
        // using a fragment transaction.
        if (frag == null) {
            Fragment fragment = TroubleCodeCategoriesFragment.newInstance(selectionArgs);
            fm.beginTransaction()
                    .replace(R.id.readercommentList, fragment, TAG_MARKER)
                    .commit();
        }
    }

    /**
     *  Show the troublecode selection activity.
     *
     * @param requestCode The request code that should be used when calling StartActivityForResult - this will be returned
     *                      in the onActivityResult callback.
     * @param activity    The activity that is displaying the troublecode selection page
     * @param args        Arguments to apply to the troublecode selection page. Null can be passed, which is the same
     *                      as passing an empty arguments.
     */
    public static void displaySelectTroubleCode(int requestCode, Activity activity, TroubleCodeSelectionArgs args) {
        Intent intent = new Intent(activity, TroubleCodeCategoriesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_TROUBLE_CODE_SELECTION_ARGS", args);

        intent.putExtras(bundle);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        finishWithResults(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finishWithResults(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(TroubleCode code) {
        // Codes with children open the child list. A leaf code is returned at once as a
        // one-element result.
        if (Route.getInstance().getComments().getChildren(code).size() > 0) {
            if (isTwoPane) {
                // In two-pane mode, show the detail view in this activity by
                // adding or replacing the detail fragment using a
                // fragment transaction.
                Bundle arguments = new Bundle();

                // The shared args object is updated before being handed on, so it keeps the last
                // chosen category.
                selectionArgs.setSelectedCategory(code);

                arguments.putSerializable("ARG_TROUBLE_CODE_SELECTION_ARGS", selectionArgs);
                TroubleCodeListFragment fragment = new TroubleCodeListFragment();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.readercommentDetailContainer, fragment)
                        .commit();

            } else {
                // In single-pane mode, simply start the detail activity
                // for the selected category.
                Intent detailIntent = new Intent(this, TroubleCodeListActivity.class);

                selectionArgs.setSelectedCategory(code);

                detailIntent.putExtra("ARG_TROUBLE_CODE_SELECTION_ARGS", selectionArgs);

                // onActivityResult matches request code 1 to relay this screen's result.
                startActivityForResult(detailIntent, 1);
            }
        } else {
            ArrayList<TroubleCode> resultCodes = new ArrayList<>();
            resultCodes.add(code);
            finishWithResults(resultCodes);
        }
    }

    /**
     * Always reports RESULT_OK. Back, up and a cancelled child all send null, so callers must tell
     * null from a list.
     */
    public final void finishWithResults(ArrayList<TroubleCode> troubleCodes) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("results", troubleCodes);

        Intent result = new Intent();
        result.putExtras(bundle);

        setResult(Activity.RESULT_OK, result);

        // finish this activity
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A non-OK result from the child screen is passed up as a null result, still with
        // RESULT_OK.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                finishWithResults((ArrayList<TroubleCode>) extras.getSerializable("results"));
            } else {
                finishWithResults(null);
            }
        }
    }

    @Override
    public void onCommentsSelected(List<TroubleCode> troubleCodes) {
        // The list is cast so it can be put in the bundle, so listeners must pass an ArrayList.
        finishWithResults((ArrayList<TroubleCode>) troubleCodes);
    }
}
