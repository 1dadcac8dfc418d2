package com.norvezo.reader.screens.transponders.wizard;

/**
 * Auto-stops the BLE scan once the scan window has elapsed.
 */
public final class StopScanRunnable implements Runnable {
    public final BleScanner scanner;

    public StopScanRunnable(BleScanner scanner) {
        this.scanner = scanner;
    }

    /**
     * Runs once the scan window ends and stops the scan whether or not any device was found.
     */
    @Override
    public final void run() {
        BleScanner.Companion.getLogger().debug("BLE scan window elapsed, auto-stopping");
        scanner.stopScan();
    }
}
