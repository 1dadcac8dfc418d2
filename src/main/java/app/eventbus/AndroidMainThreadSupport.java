/*
 * Binds posting and thread checks to the Android main Looper. isMainThread is true only when the
 * calling thread's Looper is that same Looper.
 */
package app.eventbus;

import android.os.Looper;

import app.events.ChannelListToken;
import app.events.EventBus;
import app.events.MeterListItemProvider;
import app.events.Poster;

public class AndroidMainThreadSupport implements MeterListItemProvider {

    @Override
    public Poster createPoster(EventBus eventBus) {
        return new ChannelListToken(eventBus, Looper.getMainLooper(), 10);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
