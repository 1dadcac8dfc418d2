package Itron.Mobile.Radio.AndroidService;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the callbacks the Itron Mobile Radio driver makes into the app (AIDL of the driver
 * app).
 */
public interface IRadioCallbacks extends IInterface {
    void onPacketReceived(IPacket packet) throws RemoteException;

    abstract class Stub extends Binder implements IRadioCallbacks {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
