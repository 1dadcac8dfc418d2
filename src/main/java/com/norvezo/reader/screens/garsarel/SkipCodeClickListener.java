package com.norvezo.reader.screens.garsarel;

import android.view.View;

/**
 * Opens skip-code selection for the tapped view, then puts focus on the trouble codes field.
 */
public final class SkipCodeClickListener implements View.OnClickListener {
    public final GarsaRelFragment fragment;

    public SkipCodeClickListener(GarsaRelFragment garsaRelFragment) {
        this.fragment = garsaRelFragment;
    }

    @Override
    public final void onClick(View view) {
        GarsaRelFragment garsaRelFragment = this.fragment;
        garsaRelFragment.displaySelectSkipCodeActivity(view);
        garsaRelFragment.binding.troubleCodes.requestFocus();
    }
}
