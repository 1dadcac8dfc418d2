/*
 * Holds a settable connection status, which starts as Disconnected until set() is called.
 */
package background.reading

import com.norvezo.domain.system.BackgroundTransponderConnectionStatus

class ConnectionStatusHolder {
    /**
     * Volatile, so each write is seen by get() calls on other threads.
     */
    @Volatile
    private var status: BackgroundTransponderConnectionStatus =
        BackgroundTransponderConnectionStatus.Disconnected

    fun get(): BackgroundTransponderConnectionStatus = status

    fun set(status: BackgroundTransponderConnectionStatus) {
        this.status = status
    }
}
