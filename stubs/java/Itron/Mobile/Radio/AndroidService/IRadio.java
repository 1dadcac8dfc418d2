package Itron.Mobile.Radio.AndroidService;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Itron Mobile Radio driver's radio interface (AIDL of the driver app).
 */
public interface IRadio extends IInterface {
    ICommandResult connect(String address) throws RemoteException;

    void disconnect() throws RemoteException;

    ICommandResult startRead() throws RemoteException;

    void stopRead() throws RemoteException;
}
