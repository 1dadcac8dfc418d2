/*
 * Returns the activity's single headless RxFragment. It finds the fragment by a fixed tag, or adds
 * a new one under that tag when none exists.
 */
package com.norvezo.reader.ui.async;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class RxManager {

    private static final String TAG = RxManager.class.getCanonicalName()+"_rxfragment";

    public static RxFragment get(AppCompatActivity activity) {

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The class-based tag means every call for one activity looks up the same fragment.
        RxFragment rxFragment = (RxFragment) fragmentManager.findFragmentByTag(TAG);

        if (rxFragment == null) {
            rxFragment = new RxFragment<>();
            activity.getSupportFragmentManager().beginTransaction().add(rxFragment, TAG).commit();
        }


        return rxFragment;
    }
}
