/*
 * Bridges a data-binding property change into a coroutine channel. On each change it reads whether
 * the recenter map view model is out of place, maps that to OffCentre or Centred, and sends the
 * result through the producer scope. The shared AtomicReference holds the position this observer
 * last stored. A closed channel or a failed send is logged through RecenteringAdapter's logger
 * instead of being thrown.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import java.util.concurrent.atomic.AtomicReference;

import androidx.databinding.Observable;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ProducerScope;

public final class RecenterPositionObserver extends Observable.OnPropertyChangedCallback {
    public final AtomicReference lastPosition;
    public final RecenteringAdapter adapter;
    public final ProducerScope scope;

    public RecenterPositionObserver(AtomicReference lastPosition, RecenteringAdapter adapter, ProducerScope scope) {
        super();
        this.lastPosition = lastPosition;
        this.adapter = adapter;
        this.scope = scope;
    }

    @Override
    public void onPropertyChanged(Observable source, int propertyId) {
        RecenteringAdapter.Position nextPosition;
        RecenteringAdapter.Position previousPos = (RecenteringAdapter.Position) this.lastPosition.get();
        // The target is computed before the compare-and-set, and the view model is read again
        // afterwards for the value actually sent. If it changed in between, the newer position is
        // sent.
        nextPosition = this.adapter.recenterMapViewModel.isOutOfPlace() ? RecenteringAdapter.Position.OffCentre : RecenteringAdapter.Position.Centred;

        do {
            // When the stored value no longer matches previousPos, the swap fails and this call
            // sends nothing. The loop repeats only if the reference is found holding previousPos
            // again.
            if (this.lastPosition.compareAndSet(previousPos, nextPosition)) {
                RecenteringAdapter.Position newPosition = this.adapter.recenterMapViewModel.isOutOfPlace() 
                    ? RecenteringAdapter.Position.OffCentre 
                    : RecenteringAdapter.Position.Centred;
                
                // trySend does not suspend, so its result must be inspected; a successful send
                // needs nothing more.
                Object channelResult = this.scope.trySend_JP2dKIU(newPosition);
                
                if (!ChannelResult.isSuccess_impl(channelResult)) {
                    // A closed channel is logged as a warning and any other failure as an error;
                    // either way the method then ends.
                    if (ChannelResult.isClosed_impl(channelResult)) {
                        RecenteringAdapter.logger.warn("Flow collector was closed in auto recentre flow", ChannelResult.exceptionOrNull_impl(channelResult));
                        break;
                    } else if (ChannelResult.isFailure_impl(channelResult)) {
                        RecenteringAdapter.logger.error("Failure sending position update in auto recentre flow", ChannelResult.exceptionOrNull_impl(channelResult));
                    }
                }
                return;
            }
        } while (this.lastPosition.get() == previousPos);
    }
}
