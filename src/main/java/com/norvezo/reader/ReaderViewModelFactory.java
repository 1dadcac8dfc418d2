/*
 * Hilt component for the view-model scope. It creates numbered ViewModelSwitchingProvider
 * instances, each given the singleton component, this component and an id, and exposes some of
 * them to Hilt through a map keyed by view-model class. The saved-state handle is kept in a public
 * field, reachable by every provider through the component reference it receives. The assisted map
 * is always empty.
 */
package com.norvezo.reader;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.norvezo.opticalscanner.PhotoCaptureViewModelKeyName;
import com.norvezo.opticalscanner.BarcodeScanningViewModelKeyName;
import com.norvezo.reader.tortetix.status.ViewModelClassKeyHolder;
import com.norvezo.reader.rdc.viewmodel.RdcViewModelKeyNameHolder;
import com.norvezo.reader.screens.devoptions.DevOptionsViewModelKeyHolder;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModelKeyName;
import com.norvezo.syvivik.activity.GroupSkipViewModelKeyName;
import com.norvezo.syvivik.activity.hardware.RadianConfigurationClassKeyA;
import com.norvezo.syvivik.activity.hardware.LorsaRelViewModelClassKey;
import com.norvezo.syvivik.viewmodel.MeterGpsViewModelKeyName;
import com.norvezo.syvivik.viewmodel.LocateMeterViewModelKeyName;
import com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModelKeyName;
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModelKeyName;
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModelKey;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModelKey;
import com.norvezo.workflow.viewmodel.WorkflowViewModelClassKey;

import dagger.internal.LazyClassKeyMap;

import javax.inject.Provider;

import java.util.Map;

public final class ReaderViewModelFactory extends ReaderApplicationImpl_HiltComponents.ViewModelComponentImpl {
    public final SavedStateHandle savedStateHandle;

    /**
     * Id 1 wrapped in DoubleCheck: the first get builds the value, and every later get on this
     * component returns that same instance.
     */
    public final dagger.internal.Provider backgroundStatusDependencyProvider;

    public final ViewModelSwitchingProvider backgroundStatusViewModelProvider;

    public final ViewModelSwitchingProvider scannerViewModelProvider;

    public final ViewModelSwitchingProvider devOptionsViewModelProvider;

    public final ViewModelSwitchingProvider syviVikActivityViewModelProvider;

    public final ViewModelSwitchingProvider garraLinViewModelProvider;

    /**
     * Id 8 wrapped in DoubleCheck, so it is built at most once per component.
     */
    public final dagger.internal.Provider meterSecondaryDependencyProvider;

    /**
     * Id 7 wrapped in DoubleCheck, so it is built at most once per component.
     */
    public final dagger.internal.Provider meterDependencyProvider;

    public final ViewModelSwitchingProvider meterViewModelProvider;

    public final ViewModelSwitchingProvider meterDetailsViewModelProvider;

    public final ViewModelSwitchingProvider scannerReadingViewModelProvider;

    public final ViewModelSwitchingProvider radianConfigurationViewModelProvider;

    public final ViewModelSwitchingProvider rdcViewModelProvider;

    public final ViewModelSwitchingProvider syviVikViewModelProvider;

    public final ViewModelSwitchingProvider readingViewModelProvider;

    public final ViewModelSwitchingProvider readingStepViewModelProvider;

    public final ViewModelSwitchingProvider lorsaRelViewModelProvider;

    /**
     * Id 18 wrapped in DoubleCheck, so it is built at most once per component.
     */
    public final dagger.internal.Provider bravaRixDependencyProvider;

    public final ViewModelSwitchingProvider bravaRixViewModelProvider;

    public final ViewModelSwitchingProvider workflowViewModelProvider;

    public ReaderViewModelFactory(SingletonComponent2 singletonComponent2,
                                           ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam) {
        // The handle is stored as given, with no null check.
        this.savedStateHandle = savedStateHandleParam;
        // Ids 1, 7, 8 and 18 are passed through DoubleCheck.provider, so each is built once. The
        // other sixteen providers are stored directly and are the ones exposed in the view-model
        // map.
        backgroundStatusDependencyProvider = dagger.internal.DoubleCheck.provider(new ViewModelSwitchingProvider(singletonComponent2, this, 1));
        backgroundStatusViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 0);
        scannerViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 2);
        devOptionsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 3);
        syviVikActivityViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 4);
        garraLinViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 5);
        // Id 8 is created before id 7, and both before id 6. DoubleCheck defers building until the
        // first get, so this order only sets when the fields are assigned, not when values are
        // built.
        meterSecondaryDependencyProvider = dagger.internal.DoubleCheck.provider(new ViewModelSwitchingProvider(singletonComponent2, this, 8));
        meterDependencyProvider = dagger.internal.DoubleCheck.provider(new ViewModelSwitchingProvider(singletonComponent2, this, 7));
        meterViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 6);
        meterDetailsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 9);
        scannerReadingViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 10);
        radianConfigurationViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 11);
        rdcViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 12);
        syviVikViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 13);
        readingViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 14);
        readingStepViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 15);
        lorsaRelViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 16);
        bravaRixDependencyProvider = dagger.internal.DoubleCheck.provider(new ViewModelSwitchingProvider(singletonComponent2, this, 18));
        bravaRixViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 17);
        // Every provider holds this component before the constructor returns. No get is called
        // here, so every field is set before the map hands the providers out.
        workflowViewModelProvider = new ViewModelSwitchingProvider(singletonComponent2, this, 19);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // This component has no assisted view models, so every call returns an empty map.
        return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // An expected size of 16 matches the puts below. Guava's build throws
        // IllegalArgumentException on a duplicate key, so two entries with the same key name make
        // this method fail.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
        // Keys are each key class's lazyClassKeyName values. LazyClassKeyMap.of wraps the
        // name-keyed map so it can be returned as a map keyed by Class.
        builder.put(ViewModelClassKeyHolder.lazyClassKeyName, backgroundStatusViewModelProvider);
        builder.put(BarcodeScanningViewModelKeyName.lazyClassKeyName, scannerViewModelProvider);
        builder.put(DevOptionsViewModelKeyHolder.lazyClassKeyName, devOptionsViewModelProvider);
        builder.put(GroupSkipViewModelKeyName.lazyClassKeyName, syviVikActivityViewModelProvider);
        builder.put(GarraLinViewModelKey.lazyClassKeyName, garraLinViewModelProvider);
        // The put alone decides which provider id answers a key. Here id 6 serves the LocateMeter
        // key and id 9 serves the MeterGps key, whatever the field names say.
        builder.put(LocateMeterViewModelKeyName.lazyClassKeyName, meterViewModelProvider);
        builder.put(MeterGpsViewModelKeyName.lazyClassKeyName, meterDetailsViewModelProvider);
        builder.put(PhotoCaptureViewModelKeyName.lazyClassKeyName, scannerReadingViewModelProvider);
        builder.put(RadianConfigurationClassKeyA.lazyClassKeyName, radianConfigurationViewModelProvider);
        builder.put(RdcViewModelKeyNameHolder.lazyClassKeyName, rdcViewModelProvider);
        builder.put(SyviVikViewModelKey.lazyClassKeyName, syviVikViewModelProvider);
        builder.put(ReviewAndSavePhotoViewModelKeyName.lazyClassKeyName, readingViewModelProvider);
        builder.put(SelectReaderCodeViewModelKeyName.lazyClassKeyName, readingStepViewModelProvider);
        builder.put(LorsaRelViewModelClassKey.lazyClassKeyName, lorsaRelViewModelProvider);
        builder.put(BravaRixViewModelKeyName.lazyClassKeyName, bravaRixViewModelProvider);
        builder.put(WorkflowViewModelClassKey.lazyClassKeyName, workflowViewModelProvider);
        // The map is rebuilt on each call, but the providers are the same field instances every
        // time.
        return LazyClassKeyMap.of(builder.build());
    }
}
