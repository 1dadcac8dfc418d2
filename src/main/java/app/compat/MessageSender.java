/*
 * Sends a RemoteMessage, which may fail with RemoteException.
 */
package app.compat;

import android.os.RemoteException;

import remote.RemoteMessage;

public interface MessageSender
{
    void send(RemoteMessage data) throws RemoteException;
}
