package connection;

import com.norvovia.sirt.connection.SirtConnection;
import com.norvovia.sirt.connection.SirtConnectionParams;

/**
 * One Bluetooth link to a SIRT (classic RFCOMM or BLE) that SirtBluetoothConnection delegates to;
 * besides the connection it tells the address of the device it is connected to.
 */
public interface SirtLink extends SirtConnection<SirtConnectionParams> {

    /**
     * @return the MAC address of the connected device, or null while not connected
     */
    String getAddress();
}
