/*
 * Holds the single connection to an external service reached through Android Messenger IPC, and
 * uses it to start a wireless M-Bus key transfer. A ServiceBinder built in the private constructor
 * does the binding and calls back into this object: onServiceBinding wraps the service IBinder in
 * a Messenger, and onServiceUnbound clears it. initTransfer first makes sure the service is bound,
 * then sends one message whose reply Messenger wraps an RfctKeyExchange holding the service
 * Messenger and the key data.
 */
package com.norvezo.common.rfct;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.norvezo.common.AppResources;
import com.norvezo.common.reading.core.IServiceConnection;
import com.norvezo.common.reading.core.ServiceBinder;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.db.utils.ResourceUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RfctServiceConnection implements IServiceConnection {
    public static final int KEY_SERVICE_CODE_INIT = 9245;

    /**
     * This constant indicates the action name is used for wireless mbus crypto
     */
    private static final String COM_ITRON_RFCT_EXTERNAL_ACTION_TRANSFER_WIRELESS_MBUS_KEYS = "com.itron.rfct.EXTERNAL_ACTION_TRANSFER_WIRELESS_MBUS_KEYS";
    /**
     * This constant indicates the class name is used for wireless mbus crypto
     */
    private static final String KEY_TRANSFER_SERVICE_CLASS = "com.itron.rfct.domain.externalapi.key.WirelessMbusKeyTransferService";
    /**
     * This constant indicates RFCT application package.
     */
    private static final String RFCT_PACKAGE_NAME = "com.itron.rfctapp";
    private final static String FRIENDLY_RFCT_SERVICE_NAME = ResourceUtils.getString(AppResources.string.rfct);
    static Logger log = LoggerFactory.getLogger(RfctServiceConnection.class);
    /**
     * Declared after the logger and the resource-backed name, so both are already set when this
     * initializer runs the constructor.
     */
    public static final RfctServiceConnection instance = new RfctServiceConnection();
    private Messenger messenger;
    private ServiceBinder rfctServiceBinder;

    private RfctServiceConnection() {
        rfctServiceBinder = new ServiceBinder(this, RFCT_PACKAGE_NAME, KEY_TRANSFER_SERVICE_CLASS, COM_ITRON_RFCT_EXTERNAL_ACTION_TRANSFER_WIRELESS_MBUS_KEYS, FRIENDLY_RFCT_SERVICE_NAME);
    }

    @Override
    public Version expectedDriverVersion() {
        return new Version(5, 0, 10);
    }

    @Override
    public Logger getLogger() {
        return log;
    }

    @Override
    public ServiceBinder getServiceBinder() {
        return rfctServiceBinder;
    }

    /**
     * This method binds RFCT remotely.
     *
     * @throws ReaderException
     */
    public void ensureServiceIsBound() throws ReaderException {
        rfctServiceBinder.ensureServiceIsBound();
    }

    public void initTransfer(final WirelessMbusKeyTransferData transferData) throws ReaderException {

        // Relies on binding having run onServiceBinding, which is what fills the messenger used
        // below.
        ensureServiceIsBound();

        // Create and send message
        Message msgSend = Message.obtain(null, KEY_SERVICE_CODE_INIT, 0, 0);
        // Replies from the service go to the RfctKeyExchange handler, which also receives the
        // service messenger current at this moment.
        msgSend.replyTo = new Messenger(new RfctKeyExchange(messenger, transferData));

        try {
            messenger.send(msgSend);
        } catch (RemoteException e) {
            // Callers see an unchecked RuntimeException carrying only the message text of the
            // RemoteException.
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void onServiceBinding(final IBinder service) {
        messenger = new Messenger(service);
    }

    @Override
    public void onServiceBound() {

    }

    @Override
    public void onServiceUnbinding() {

    }

    @Override
    public void onServiceUnbound() {
        messenger = null;
    }
}
