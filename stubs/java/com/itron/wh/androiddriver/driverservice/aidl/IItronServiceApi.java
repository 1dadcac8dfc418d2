package com.itron.wh.androiddriver.driverservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the binder interface of the Itron Radian driver service (the AIDL of a separate
 * driver app, served by no registry). Only a binder of this process is recognised.
 */
public interface IItronServiceApi extends IInterface {
    String DESCRIPTOR = "com.itron.wh.androiddriver.driverservice.aidl.IItronServiceApi";

    /** Sends one JSON command; answers come through the callback. Returns the driver's error code. */
    int send(String appId, String json, IItronServiceCallback callback) throws RemoteException;

    /** Cancels the commands running for this app id. */
    void cancel(String appId) throws RemoteException;

    abstract class Stub extends Binder implements IItronServiceApi {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IItronServiceApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IItronServiceApi ? (IItronServiceApi) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
