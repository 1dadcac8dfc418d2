/*
 * Flow collector that applies each collection message to the map view model's feature-by-meter-id
 * map. It then invalidates the meter markers so they redraw with the changed features. emit
 * completes synchronously and returns Unit without suspending.
 */
package com.norvezo.reader.driveby.mvvm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FeatureCollectionUpdateCollector implements FlowCollector {
    public final MapBoxViewModel mapBoxViewModel;

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // The untyped emit casts its argument, so a value of any other type throws
        // ClassCastException.
        return emit((DriveByUpdateChannels.CollectionMessage) obj, continuation);
    }

    public final Object emit(DriveByUpdateChannels.CollectionMessage collectionMessage, Continuation<? super Unit> continuation) {
        MapBoxViewModel viewModel = mapBoxViewModel;
        collectionMessage.performFeatureCollectionUpdate(viewModel.getFeatureByMid());
        viewModel.invalidateMeterMarkers();
        return Unit.INSTANCE;
    }

    public FeatureCollectionUpdateCollector(MapBoxViewModel mapBoxViewModel) {
        this.mapBoxViewModel = mapBoxViewModel;
    }
}
