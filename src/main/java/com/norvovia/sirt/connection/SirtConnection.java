/*
 * Gives a device link its lifecycle: connect with parameters of the connection's own type, then
 * exchange telegrams through the paired streams, and disconnect.
 */
package com.norvovia.sirt.connection;

import com.norvovia.sirt.exception.SirtConnectionException;

public interface SirtConnection<T extends SirtConnectionParams> {

    void connect(T params) throws SirtConnectionException;

    void disconnect();

    boolean isConnected();

    String getConnectedDeviceName();

    SirtOutputStream getOutputStream();

    SirtInputStream getInputStream();
}
