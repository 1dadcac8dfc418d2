package terminal;

/**
 * Stand-in for the TerminalIO SDK's scan listener (no registry serves the SDK).
 */
public interface ScanListener {
    void onDeviceFound(ScanDevice device);

    void onDeviceUpdated(ScanDevice device);
}
