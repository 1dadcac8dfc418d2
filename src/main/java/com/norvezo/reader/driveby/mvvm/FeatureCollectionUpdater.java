package com.norvezo.reader.driveby.mvvm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects feature collection updates, applies them to the view model's features
 * and invalidates the meter markers
 */
public final class FeatureCollectionUpdater implements FlowCollector<MapUpdateChannels.CollectionMessage> {
    public final MapBoxViewModel viewModel;

    public FeatureCollectionUpdater(MapBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The mid-keyed feature map is updated first, so the marker invalidation redraws from the new
     * features. Returns without suspending.
     */
    public Object emit(MapUpdateChannels.CollectionMessage message, Continuation<? super Unit> continuation) {
            message.performFeatureCollectionUpdate(viewModel.getFeatureByMid());
            viewModel.invalidateMeterMarkers();
        return Unit.INSTANCE;
    }
}
