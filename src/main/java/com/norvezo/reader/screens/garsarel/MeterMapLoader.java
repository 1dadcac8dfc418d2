package com.norvezo.reader.screens.garsarel;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.reader.MeterMapFragment;
import com.norvezo.reader.configurationtools.ConfigurationToolLauncher;
import com.norvezo.reader.ui.views.LazyLoadingLayout;
import com.norvezo.reader.ui.views.LoadContentListener;

/**
 * Serves two roles. As a background task the target must be a ConfigurationToolLauncher. As a lazy
 * content loader it must be a MeterMapFragment, with the variant choosing the step.
 */
public final class MeterMapLoader implements LoadContentListener, BackgroundTask.CallableTask {
    public final int variant;
    public final GarsaRelFragment fragment;
    public final Object target;

    public MeterMapLoader(GarsaRelFragment garsaRelFragment, Object obj, int i) {
        this.variant = i;
        this.fragment = garsaRelFragment;
        this.target = obj;
    }

    @Override
    public Object call(ProgressReporter progressReporter) {
        GarsaRelFragment garsaRelFragment = this.fragment;
        SelnoTecManager.getInstance().getTransponderFor(garsaRelFragment.viewModel.getMeter().getCollectionMethod());
        FragmentActivity activity = garsaRelFragment.getActivity();
        Meter meter = garsaRelFragment.getMeter();
        ((ConfigurationToolLauncher) this.target).launchConfigurationToolForMeter(activity, meter);
        return null;
    }

    @Override
    public void onLoadContent(LazyLoadingLayout lazyLoadingLayout) {
        int i = this.variant;
        Object obj = this.target;
        GarsaRelFragment garsaRelFragment = this.fragment;
        switch (i) {
            // Variant 0 fills an already added map fragment with the current meter.
            case 0:
                Meter meter = garsaRelFragment.getMeter();
                ((MeterMapFragment) obj).populate(meter);
                return;
            default:
                // Other variants add the map fragment under the tag "mapfragment".
                // commitAllowingStateLoss avoids an exception after state is saved, but the
                // transaction can then be lost on restore.
                garsaRelFragment.getChildFragmentManager().beginTransaction().add(2131296857, (MeterMapFragment) obj, "mapfragment").commitAllowingStateLoss();
                return;
        }
    }
}
