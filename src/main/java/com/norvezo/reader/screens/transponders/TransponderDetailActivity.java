package com.norvezo.reader.screens.transponders;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;

/**
 * Shows one transponder, opened from the transponder list with a "transponder_id" extra, which
 * TransponderDetailFragment reads from this activity's intent.
 */
public class TransponderDetailActivity extends BackgroundTaskActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_transponder_detail);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		setInsetsListener(findViewById(R.id.transponder_detail), true);
		setInsetsListenerAppBar(findViewById(R.id.appbar));

		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Added once; after a recreation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.transponder_detail, new TransponderDetailFragment())
					.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up goes back to the list this screen was opened from.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
