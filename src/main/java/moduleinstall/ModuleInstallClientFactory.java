/*
 * Builds the client that the call classes later cast to BlockingFlags, passing the context,
 * looper, settings and connection callbacks through together with the constant 308.
 */
package moduleinstall;

import android.content.Context;
import android.os.Looper;

import api.ConnectionCallbacks;
import api.OnConnectionFailedListener;

import client.ClientSettings;

public final class ModuleInstallClientFactory extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.f_2 buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object options,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener onConnectionFailedListener) {
        // A non-null options object of another type makes this cast throw ClassCastException
        // before any client exists.
        com.google.android.gms.common.api.d_2 doNotUse = (com.google.android.gms.common.api.d_2) options;
        return new BlockingFlags(context, looper, 308,
                clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
