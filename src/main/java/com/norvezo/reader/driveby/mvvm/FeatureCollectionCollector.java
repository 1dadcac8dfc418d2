/*
 * Flow collector that, for each collection message, applies that message's feature update to the
 * view model's features-by-mid map and then invalidates the meter markers.
 */
package com.norvezo.reader.driveby.mvvm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FeatureCollectionCollector implements FlowCollector {
    public final MapBoxViewModel viewModel;

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return emit((DriveByUpdateHub.CollectionMessage) obj, continuation);
    }

    public final Object emit(DriveByUpdateHub.CollectionMessage collectionMessage, Continuation<? super Unit> continuation) {
        MapBoxViewModel mapBoxViewModel = this.viewModel;
        collectionMessage.performFeatureCollectionUpdate(mapBoxViewModel.getFeatureByMid());
        // Invalidation comes after the update, so it reflects the features as just changed.
        mapBoxViewModel.invalidateMeterMarkers();
        return Unit.INSTANCE;
    }

    public FeatureCollectionCollector(MapBoxViewModel mapBoxViewModel) {
        this.viewModel = mapBoxViewModel;
    }
}
