package com.itron.wh.androiddriver.driverservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the callback the Itron Radian driver makes into the app (AIDL of the driver app):
 * each status is a JSON answer to a command.
 */
public interface IItronServiceCallback extends IInterface {
    void onStatusUpdated(String status) throws RemoteException;

    abstract class Stub extends Binder implements IItronServiceCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
