package ble;

/**
 * Stand-in for the TerminalIO SDK's BLE log (no registry serves the SDK): lines go to stdout.
 */
public final class BleLogger {
    private BleLogger() {
    }

    public static void log(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data)
            sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }
}
