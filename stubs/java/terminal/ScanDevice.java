package terminal;

/**
 * Stand-in for a peripheral found by the TerminalIO SDK's scan (no registry serves the SDK).
 */
public interface ScanDevice {
    String getName();

    String getAddress();
}
