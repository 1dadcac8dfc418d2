/*
 * Adapts a j_2 client to the UnsupportedApiClient type: getContext returns the client's
 * application context and getLooper returns its looper. execute passes its argument to the
 * client's doWrite, and enqueue passes it to doRead; each returns whatever the client returns. zao
 * and zap ignore their listener. Any method not overridden here falls to the superclass, which is
 * built with a message saying connectionless clients do not support the call.
 */
package api.result;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.api.u_2;
import com.google.android.gms.common.api.internal.a_2;

public final class Completable extends UnsupportedApiClient {
    public final j_2 client;

    public Completable(j_2 client) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.client = client;
    }

    @Override
    public final Context getContext() {
        return this.client.getApplicationContext();
    }

    @Override
    public final Looper getLooper() {
        return this.client.getLooper();
    }

    @Override
    public final void zao(ResultListener resultListener) {
    }

    @Override
    public final void zap(ResultListener resultListener) {
    }

    @Override
    public final <A extends b_2, T extends a_2<? extends u_2, A>> T execute(T t) {
        return this.client.doWrite(t);
    }

    @Override
    public final <A extends b_2, R extends u_2, T extends a_2<R, A>> T enqueue(T t) {
        return this.client.doRead(t);
    }
}
