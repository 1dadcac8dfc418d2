package connection;

import android.content.Context;

/**
 * Base of the Bluetooth links to a SIRT: keeps the context and the name and address of the
 * device the link was connected to (set by the subclass on connect, cleared on disconnect).
 */
public abstract class AbstractBluetoothConnection implements SirtLink {
    protected final Context context;
    protected String deviceName;
    protected String macAddress;

    public AbstractBluetoothConnection(Context context) {
        this.context = context;
    }

    @Override
    public String getConnectedDeviceName() {
        return deviceName;
    }

    @Override
    public String getAddress() {
        return macAddress;
    }
}
