package Itron.Mobile.Radio.AndroidService;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for a packet the Itron Mobile Radio driver received from an endpoint (AIDL of the
 * driver app).
 */
public interface IPacket extends IInterface {
    long getEndpointID() throws RemoteException;

    long getIndex() throws RemoteException;

    String getPacketJson() throws RemoteException;
}
