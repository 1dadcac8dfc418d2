/*
 * Sets up the per-view-model Hilt component. The constructor stores the SavedStateHandle and
 * creates one ViewModelSwitchingProvider for each of thirteen view models. Each provider gets the
 * singleton component, this component and a numeric id. getHiltViewModelMap then exposes those
 * providers, keyed by each view model's lazyClassKeyName, so a lookup for a view model class
 * reaches its provider. The assisted map is always empty, so none of these view models goes
 * through the assisted path.
 */
package com.norvezo.reader;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import com.norvezo.opticalscanner.BarcodeScanningViewModelKeyName;
import com.norvezo.opticalscanner.PhotoCaptureViewModelKeyName;
import com.norvezo.syvivik.activity.GroupSkipViewModelKeyName;
import com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModelFactoryKey;
import com.norvezo.syvivik.activity.hardware.LorsaRelViewModelFactoryKey;
import com.norvezo.syvivik.viewmodel.LocateMeterViewModelKey;
import com.norvezo.syvivik.viewmodel.MeterGpsViewModelKey;
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModelKey;
import com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModelKey;
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModelKeys;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModelKey;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModelKeyNames;
import com.norvezo.workflow.viewmodel.WorkflowViewModelClassKey;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ViewModelComponentImpl extends ReaderApplicationImpl_HiltComponents.ViewModelC {
    /**
     * The handle given for this view model scope; public so code holding this component can read
     * it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each provider field is final and created once per component instance, so every map built by
     * getHiltViewModelMap on the same component hands out the same provider objects.
     */
    public final ViewModelSwitchingProvider barcodeScanningViewModelProvider;
    public final ViewModelSwitchingProvider groupSkipViewModelProvider;
    public final ViewModelSwitchingProvider garraLinViewModelProvider;
    public final ViewModelSwitchingProvider locateMeterViewModelProvider;
    public final ViewModelSwitchingProvider meterGpsViewModelProvider;
    public final ViewModelSwitchingProvider photoCaptureViewModelProvider;
    public final ViewModelSwitchingProvider radianConfigurationViewModelProvider;
    public final ViewModelSwitchingProvider syviVikViewModelProvider;
    public final ViewModelSwitchingProvider reviewAndSavePhotoViewModelProvider;
    public final ViewModelSwitchingProvider selectReaderCodeViewModelProvider;
    public final ViewModelSwitchingProvider lorsaRelViewModelProvider;
    public final ViewModelSwitchingProvider bravaRixViewModelProvider;
    public final ViewModelSwitchingProvider workflowViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
        // The handle is assigned before `this` is passed to any provider below, so it is already
        // set when the component first escapes.
        this.savedStateHandle = savedStateHandle;
        // These ids are the only binding between field names and the cases in
        // ViewModelSwitchingProvider.get(); each must stay the number of its view model's case.
        barcodeScanningViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 2);
        // The ids are not contiguous: 3, 7, 8, 12 and 18 do not appear in this component. A new
        // entry's id must match its case and cannot simply be the next free number.
        groupSkipViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 4);
        garraLinViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 5);
        locateMeterViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 6);
        meterGpsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 9);
        photoCaptureViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 10);
        radianConfigurationViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 11);
        syviVikViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 13);
        reviewAndSavePhotoViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 14);
        selectReaderCodeViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 15);
        lorsaRelViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 16);
        bravaRixViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 17);
        workflowViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 19);
    }

    /**
     * Returns an empty immutable map on every call, so no view model here is created through the
     * assisted-injection route.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * Builds a fresh map on each call, wrapping a map keyed by class-name strings so that a lookup
     * by Class can find its provider without loading every listed class first.
     */
    @Override
    public Map<Class<?>, p8.a_2> getHiltViewModelMap() {
        // The expected size 13 equals the number of put calls. Each key must be unique, because
        // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key. Each
        // provider field appears exactly once.
        return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(13).put(BarcodeScanningViewModelKeyName.lazyClassKeyName, barcodeScanningViewModelProvider).put(GroupSkipViewModelKeyName.lazyClassKeyName, groupSkipViewModelProvider).put(GarraLinViewModelKeys.lazyClassKeyName, garraLinViewModelProvider).put(LocateMeterViewModelKey.lazyClassKeyName, locateMeterViewModelProvider).put(MeterGpsViewModelKey.lazyClassKeyName, meterGpsViewModelProvider).put(PhotoCaptureViewModelKeyName.lazyClassKeyName, photoCaptureViewModelProvider).put(RadianConfigurationViewModelFactoryKey.lazyClassKeyName, radianConfigurationViewModelProvider).put(SyviVikViewModelKey.lazyClassKeyName, syviVikViewModelProvider).put(ReviewAndSavePhotoViewModelKey.lazyClassKeyName, reviewAndSavePhotoViewModelProvider).put(SelectReaderCodeViewModelKey.lazyClassKeyName, selectReaderCodeViewModelProvider).put(LorsaRelViewModelFactoryKey.lazyClassKeyName, lorsaRelViewModelProvider).put(BravaRixViewModelKeyNames.lazyClassKeyName, bravaRixViewModelProvider).put(WorkflowViewModelClassKey.lazyClassKeyName, workflowViewModelProvider).build());
    }
}
