package Itron.Mobile.Radio.AndroidService;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the result of an Itron Mobile Radio driver command (AIDL of the driver app); a null
 * or empty error means success.
 */
public interface ICommandResult extends IInterface {
    String getError() throws RemoteException;
}
