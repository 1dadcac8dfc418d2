package Itron.Mobile.Radio.AndroidService;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the binder interface of the Itron Mobile Radio driver service (the AIDL of a
 * separate driver app, served by no registry). Only a binder of this process is recognised.
 */
public interface IAndroidService extends IInterface {
    String DESCRIPTOR = "Itron.Mobile.Radio.AndroidService.IAndroidService";

    String getDriverVersion() throws RemoteException;

    IRadio newRadio(int radioType, IRadioCallbacks callbacks) throws RemoteException;

    abstract class Stub extends Binder implements IAndroidService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAndroidService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAndroidService ? (IAndroidService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
