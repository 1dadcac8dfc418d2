/*
 * Does two separate jobs depending on how it is built. As a LoadContentListener it fills a lazily
 * loaded layout with a meter map, and as a background task it launches a configuration tool for
 * the fragment's meter. The transponder field holds the object each job needs and is cast when
 * used: a MeterMapFragment for the map paths and a ConfigurationToolLauncher for the task. Mode 0
 * populates an existing map fragment with the meter, and any other mode adds that fragment to the
 * child fragment manager.
 */
package com.norvezo.reader.screens.garsarel;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.reader.MeterMapFragment;
import com.norvezo.reader.R;
import com.norvezo.reader.configurationtools.ConfigurationToolLauncher;
import com.norvezo.reader.ui.views.LazyLoadingLayout;
import com.norvezo.reader.ui.views.LoadContentListener;

import org.slf4j.Logger;

public final class MeterMapLazyLoader implements LoadContentListener, BackgroundTask.CallableTask {
    public final int mode;
    public final GarsaRelFragment fragment;
    /**
     * Declared as Object; if its type does not fit the path taken, the cast on that path throws
     * ClassCastException.
     */
    public final Object transponder;

    public MeterMapLazyLoader(GarsaRelFragment garsaRelFragment, Object transponder, int mode) {
        this.mode = mode;
        this.fragment = garsaRelFragment;
        this.transponder = transponder;
    }

    private final Object launchConfigurationTool() {
        Logger logger = GarsaRelFragment.log;
        GarsaRelFragment garsaRelFragment = this.fragment;
        SelnoTecManager.getInstance().getTransponderFor(garsaRelFragment.viewModel.getMeter().getCollectionMethod());
        FragmentActivity activity = garsaRelFragment.getActivity();
        Meter meter = garsaRelFragment.getMeter();
        ((ConfigurationToolLauncher) this.transponder).launchConfigurationToolForMeter(activity, meter);
        // The task produces no value, so its callers receive null.
        return null;
    }

    private final void populateMap(GarsaRelFragment garsaRelFragment, Object mapFragment) {
        Logger logger = GarsaRelFragment.log;
        Meter meter = garsaRelFragment.getMeter();
        ((MeterMapFragment) mapFragment).populate(meter);
    }

    private final void addMapFragment(GarsaRelFragment garsaRelFragment, Object mapFragment) {
        Logger logger = GarsaRelFragment.log;
        // Adds the map fragment to the meter_info_json_fallback container under the tag
        // mapfragment. commitAllowingStateLoss lets the commit proceed even after the fragment's
        // state has been saved, but the change is lost if that saved state is later restored.
        garsaRelFragment.getChildFragmentManager().beginTransaction().add(R.id.meter_info_json_fallback, (MeterMapFragment) mapFragment, "mapfragment").commitAllowingStateLoss();
    }

    @Override // com.norvezo.reader.ui.views.LoadContentListener
    public void onLoadContent(LazyLoadingLayout lazyLoadingLayout) {
        GarsaRelFragment garsaRelFragment = this.fragment;
        Object transponder = this.transponder;
        switch (this.mode) {
            case 0:
                populateMap(garsaRelFragment, transponder);
                return;
            default:
                addMapFragment(garsaRelFragment, transponder);
                return;
        }
    }

    @Override // com.norvezo.common.ui.async.BackgroundTask.CallableTask
    public Object call(ProgressReporter progressReporter) {
        return launchConfigurationTool();
    }
}
