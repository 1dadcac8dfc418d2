/*
 * Acts as the activity-level injection component: it injects the listed activities, creates
 * fragment, view and view-model component builders, and supplies the class-keyed map of view-model
 * entries. The application and activity-retained components received at construction are passed
 * down to each fragment and view-model builder, and fragment components also get this component so
 * they can reuse its view-model factory. Each builder and the key map are created anew on every
 * call, not cached.
 */
package com.norvezo.reader;

import com.google.common.collect.ImmutableMap;
import com.norvezo.opticalscanner.BarcodeScanningViewModelKeyNameAlt;
import com.norvezo.opticalscanner.BarcodeScanningViewModelKeySetModule;
import com.norvezo.opticalscanner.PhotoCaptureViewModelKeyNameAlt;
import com.norvezo.opticalscanner.PhotoCaptureViewModelKeySetModule;
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity;
import com.norvezo.opticalscanner.activity.PhotoCaptureActivity;
import com.norvezo.reader.tortetix.status.TorteTixStatusActivity;
import com.norvezo.reader.tortetix.status.TorteTixStatusViewModelKeys;
import com.norvezo.reader.tortetix.status.ViewModelClassKeyHolderCopy;
import com.norvezo.reader.rdc.activity.RdcActivity;
import com.norvezo.reader.rdc.viewmodel.RdcViewModelKeyNameSecondaryHolder;
import com.norvezo.reader.rdc.viewmodel.RdcViewModelKeySetModule;
import com.norvezo.reader.screens.devoptions.DevOptionsActivity;
import com.norvezo.reader.screens.devoptions.DevOptionsViewModelKeyHolderCopy;
import com.norvezo.reader.screens.devoptions.DevOptionsViewModelKeys;
import com.norvezo.reader.screens.scheduleselection.ScheduleListActivity;
import com.norvezo.reader.bravarix.BravaRixActivity;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModelKeyNameCopy;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModelKeySet;
import com.norvezo.syvivik.activity.GroupSkipActivity;
import com.norvezo.syvivik.activity.GroupSkipViewModelKeyHolder;
import com.norvezo.syvivik.activity.GroupSkipViewModelKeys;
import com.norvezo.syvivik.activity.GarraLinActivity;
import com.norvezo.syvivik.activity.LocateMeterActivity;
import com.norvezo.syvivik.activity.MeterGpsActivity;
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity;
import com.norvezo.syvivik.activity.hardware.RadianConfigurationActivity;
import com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModelKeySet;
import com.norvezo.syvivik.activity.hardware.LorsaRelActivity;
import com.norvezo.syvivik.activity.hardware.RadianConfigurationClassKeyB;
import com.norvezo.syvivik.activity.hardware.LorsaRelViewModelKeySet;
import com.norvezo.syvivik.activity.hardware.ViewModelKeys;
import com.norvezo.syvivik.composable.SyviVikActivity;
import com.norvezo.syvivik.viewmodel.ViewModelKeySetProviderFour;
import com.norvezo.syvivik.viewmodel.LocateMeterViewModelKeysCopy;
import com.norvezo.syvivik.viewmodel.MeterGpsViewModelKeysCopy;
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModelKeysCopy;
import com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModelKeysCopy;
import com.norvezo.syvivik.viewmodel.ViewModelKeySetProviderOne;
import com.norvezo.syvivik.viewmodel.ViewModelKeySetProviderThree;
import com.norvezo.syvivik.viewmodel.ViewModelKeySetProviderTwo;
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModelKeyHolder;
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModelModule;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModelModule;
import com.norvezo.workflow.activity.WorkflowActivity;
import com.norvezo.workflow.viewmodel.ViewModelKeySetModule;
import com.norvezo.workflow.viewmodel.WorkflowViewModelClassKeyHolder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

/**
 * Concrete form of the nested ReaderApplicationImpl_HiltComponents.ActivityComponentImpl type;
 * instances come from ActivityComponentBuilderImpl.build(), one per build call.
 */
public final class ActivityComponentImpl extends ReaderApplicationImpl_HiltComponents.ActivityComponentImpl {

    /**
     * Shared application-wide component, forwarded unchanged to every fragment and view-model
     * builder created here.
     */
    public final SingletonComponent2 applicationComponent;
    /**
     * The activity-retained component this one was built from, forwarded with the application
     * component to child builders.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Alias of this, handed to fragment builders so a fragment component can call back into this
     * activity component.
     */
    public final ActivityComponentImpl self = this;

    /**
     * Only stores references; no provider or builder is created until one of the methods below is
     * called.
     */
    public ActivityComponentImpl(SingletonComponent2 applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Every inject method here has an empty body, so the activity passed in receives no fields or
     * methods from this component; any member injection for these activities would have to be
     * written into the matching method.
     */
    @Override
    public void injectMeterGpsActivity(MeterGpsActivity meterGpsActivity) {
    }

    @Override
    public void injectWorkflowActivity(WorkflowActivity workflowActivity) {
    }

    @Override
    public void injectDevOptionsActivity(DevOptionsActivity devOptionsActivity) {
    }

    @Override
    public void injectSyviVikActivity(SyviVikActivity syviVikActivity) {
    }

    @Override
    public void injectLocateMeterActivity(com.norvezo.syvivik.activity.LocateMeterActivity locateMeterActivity) {
    }

    @Override
    public void injectBravaRixActivity(BravaRixActivity bravaRixActivity) {
    }

    @Override
    public void injectTorteTixStatusActivity(TorteTixStatusActivity torteTixStatusActivity) {
    }

    @Override
    public void injectBarcodeScanningActivity(BarcodeScanningActivity barcodeScanningActivity) {
    }

    @Override
    public void injectPhotoCaptureActivity(PhotoCaptureActivity photoCaptureActivity) {
    }

    @Override
    public void injectGroupSkipActivity(GroupSkipActivity groupSkipActivity) {
    }

    @Override
    public void injectReviewAndSavePhotoActivity(ReviewAndSavePhotoActivity reviewAndSavePhotoActivity) {
    }

    @Override
    public void injectLorsaRelActivity(com.norvezo.syvivik.activity.hardware.LorsaRelActivity lorsaRelActivity) {
    }

    @Override
    public void injectGarraLinActivity(GarraLinActivity garraLinActivity) {
    }

    @Override
    public void injectScheduleListActivity(ScheduleListActivity scheduleListActivity) {
    }

    @Override
    public void injectRadianConfigurationActivity(com.norvezo.syvivik.activity.hardware.RadianConfigurationActivity radianConfigurationActivity) {
    }

    @Override
    public void injectRdcActivity(RdcActivity rdcActivity) {
    }

    /**
     * Gives fragment builders all three enclosing components; FragmentComponentImpl keeps this one
     * and delegates its view-model factory lookup to getHiltInternalFactoryFactory here, so
     * fragments and their activity share the same view-model keys.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(applicationComponent, activityRetainedComponent, self);
    }

    /**
     * Creates the view builder with no arguments, so view components built from it receive none of
     * this component's references.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
    }

    /**
     * Combines the view-model key map with a fresh view-model component builder; the key map is
     * rebuilt from getViewModelKeys() on each call, so every factory sees the full set of 16
     * entries.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
    }

    /**
     * Returns a new builder per call; view-model components built from it share the application
     * and retained components but not this activity component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
    }

    /**
     * Builds a map of 16 entries keyed by class-name strings, each holder's lazyClassKeyName
     * paired with the Boolean from the matching provide() call; LazyClassKeyMap lets callers look
     * the entries up by Class instead of by name.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size matches the 16 put calls; ImmutableMap.Builder.build() throws
        // IllegalArgumentException if two holders share the same name, so every new entry needs a
        // distinct lazyClassKeyName.
        return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(16)
                .put(ViewModelClassKeyHolderCopy.lazyClassKeyName, TorteTixStatusViewModelKeys.provide())
                .put(BarcodeScanningViewModelKeyNameAlt.lazyClassKeyName, BarcodeScanningViewModelKeySetModule.provide())
                .put(DevOptionsViewModelKeyHolderCopy.lazyClassKeyName, DevOptionsViewModelKeys.provide())
                .put(GroupSkipViewModelKeyHolder.lazyClassKeyName, GroupSkipViewModelKeys.provide())
                .put(GarraLinViewModelKeyHolder.lazyClassKeyName, GarraLinViewModelModule.provide())
                .put(LocateMeterViewModelKeysCopy.lazyClassKeyName, ViewModelKeySetProviderFour.provide())
                .put(MeterGpsViewModelKeysCopy.lazyClassKeyName, ViewModelKeySetProviderOne.provide())
                .put(PhotoCaptureViewModelKeyNameAlt.lazyClassKeyName, PhotoCaptureViewModelKeySetModule.provide())
                .put(RadianConfigurationClassKeyB.lazyClassKeyName, RadianConfigurationViewModelKeySet.provide())
                .put(RdcViewModelKeyNameSecondaryHolder.lazyClassKeyName, RdcViewModelKeySetModule.provide())
                .put(com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModelKey.lazyClassKeyName, SyviVikViewModelModule.provide())
                .put(ReviewAndSavePhotoViewModelKeysCopy.lazyClassKeyName, ViewModelKeySetProviderTwo.provide())
                .put(SelectReaderCodeViewModelKeysCopy.lazyClassKeyName, ViewModelKeySetProviderThree.provide())
                .put(ViewModelKeys.lazyClassKeyName, LorsaRelViewModelKeySet.provide())
                .put(BravaRixViewModelKeyNameCopy.lazyClassKeyName, BravaRixViewModelKeySet.provide())
                .put(WorkflowViewModelClassKeyHolder.lazyClassKeyName, ViewModelKeySetModule.provide())
                .build());
    }

}
