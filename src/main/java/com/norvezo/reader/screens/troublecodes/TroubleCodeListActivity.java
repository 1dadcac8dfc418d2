/*
 * Shows a TroubleCodeListFragment, handing it the selection arguments from the launching intent.
 * When the listener callback delivers the chosen codes, it returns them to the caller as the
 * "results" extra with RESULT_OK and closes. The Up button lets the fragment react before
 * navigating back.
 */
package com.norvezo.reader.screens.troublecodes;

import troublecodes.TroubleCodeResultsListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.norvezo.common.TroubleCodeSelectionArgs;
import com.norvezo.common.model.TroubleCode;
import com.norvezo.reader.R;

import java.util.ArrayList;
import java.util.List;

public class TroubleCodeListActivity extends AppCompatActivity implements TroubleCodeResultsListener {

    public TroubleCodeListFragment listFragment;

    @Override
    public void onCommentsSelected(List<TroubleCode> selection_result) {
        Bundle bundle = new Bundle();
        // The cast requires the list to be an ArrayList, since a plain List is not accepted as
        // Serializable. Any other List implementation throws ClassCastException here.
        bundle.putSerializable("results", (ArrayList<TroubleCode>) selection_result);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // Finishing right after setResult delivers the codes to the launching screen.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troublecode_detail);

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only add the fragment when the activity is not being restored
        // from a saved state.
        if (savedInstanceState == null) {

            // Create the fragment and add it to the activity
            // using a fragment transaction.
            Bundle arguments = new Bundle();
            // The extra is forwarded unchanged, so a missing extra gives the fragment a null
            // argument.
            arguments.putSerializable(
                    "ARG_TROUBLE_CODE_SELECTION_ARGS",
                    ((TroubleCodeSelectionArgs) getIntent().getSerializableExtra("ARG_TROUBLE_CODE_SELECTION_ARGS")));
            listFragment = new TroubleCodeListFragment();
            listFragment.setArguments(arguments);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.troublecode_detail_container, listFragment)
                    .commit();
        } else {
            // On restore, the fragment manager has already recreated the fragment. Looking it up
            // instead of adding a new one avoids a duplicate and restores the field.
            listFragment = (TroubleCodeListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.troublecode_detail_container);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // This ID represents the Home or Up button.
            if (listFragment != null) {
                // listFragment stays null if no fragment was found in the container.
                listFragment.onHomeButtonClicked();
            }

            // This goes through the normal back path. No result is set here, so the caller only
            // gets codes if onHomeButtonClicked led to onCommentsSelected.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
