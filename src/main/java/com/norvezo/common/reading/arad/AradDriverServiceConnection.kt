/*
 * Holds a single shared connection to an external beacon scanning service. It binds through
 * ServiceBinder and keeps the BeaconService reference that the binder callbacks set and clear.
 * Callers register a BeaconHandler first, which binds on demand, then start and stop scanning for
 * an address; unRegisterBeacons stops scanning and unbinds. Methods that dereference beaconService
 * throw if binding has not completed.
 */
package com.norvezo.common.reading.arad

import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import com.zallalio.temetrablekit.service.BeaconHandler
import com.zallalio.temetrablekit.service.BeaconService
import com.zallalio.temetrablekit.service.DebugListener
import com.norvezo.common.AppResources
import com.norvezo.common.ReaderApplication
import com.norvezo.common.reading.core.IServiceConnection
import com.norvezo.common.reading.core.ServiceBinder
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.utils.Version
import com.norvezo.reader.db.utils.ResourceUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Because the constructor is private, the companion's instance is the only object of this class.
 */
class AradDriverServiceConnection private constructor() : IServiceConnection {
    // CONST
    companion object {
        const val SERVICE_PACKAGE_NAME = "com.zallalio.temetrablekit.service"
        const val SERVICE_NAME = "com.zallalio.temetrablekit.service.BeaconService"
        // Initialised before instance, whose constructor reads it
        val FRIENDLY_SERVICE_NAME = ResourceUtils.getString(AppResources.string.arad_service)
        val instance = AradDriverServiceConnection()
    }

    override val logger: Logger by lazy { LoggerFactory.getLogger(AradDriverServiceConnection::class.java) }
    override val serviceBinder: ServiceBinder
    /**
     * Set in onServiceBinding and cleared to null on unbound or unbinding. createDebugListener,
     * register, startScanning and stopScanning use !! on it, so they throw while it is null.
     */
    private var beaconService: BeaconService? = null

    init {
        val servicesIntent = Intent(ReaderApplication.getAppContext(), BeaconService::class.java)
        serviceBinder = ServiceBinder(
            this,
            SERVICE_PACKAGE_NAME,
            SERVICE_NAME,
            servicesIntent,
            FRIENDLY_SERVICE_NAME)
    }

    val isBound: Boolean
        get() = serviceBinder.isBound

    @Throws(ReaderException::class)
    fun ensureServiceIsBound() {
        serviceBinder.ensureServiceIsBound()
    }

    fun createDebugListener(onUpdate: (String) -> Unit) {
        beaconService!!.setDebugListener(object : DebugListener {
            override fun onStatusUpdate(status: String) {
                logger.debug("Arad debugger: $status")
                onUpdate(status)
            }
        })
    }

    override fun expectedDriverVersion(): Version? {
        return null
    }

    override fun onServiceBinding(binder: IBinder) {
        // The binder is cast to BeaconService.ScannerServiceBinder, so a binder of any other type
        // makes this throw ClassCastException.
        beaconService = (binder as BeaconService.ScannerServiceBinder).getService()
    }

    override fun onServiceBound() {}

    override fun onServiceUnbound() {
        logger.debug("Arad service unbound")
        beaconService = null
    }

    override fun onServiceUnbinding() {
        try {
            logger.debug("Closing arad beacon service")

        } catch (e: RemoteException) {
            logger.debug("Failed to close arad beacon service", e)
        }
        beaconService = null
    }

    fun register(handler: BeaconHandler): Boolean {
        return try {
            // Any exception here, including a failed bind or a null service, is logged and
            // returned as false instead of propagating.
            serviceBinder.ensureServiceIsBound()
            beaconService!!.register(handler)
            true
        } catch (e: Exception) {
            logger.error("Error registering arad, $e")
            false
        }
    }

    fun startScanning(address: String){
        logger.debug("startScanning")
        beaconService!!.startScanning(address)
    }

    fun stopScanning() {
        logger.debug("stopScanning")
        beaconService!!.stopScanning()
    }

    fun unRegisterBeacons() {
        try {
            logger.debug("unRegister")
            // stopScanning dereferences beaconService, so it is called before unbinding. Only
            // RemoteException is caught, so a null service still makes this throw.
            stopScanning()
            serviceBinder.unbindService()
            logger.debug("Stopped beacons forwarding")
        } catch (e: RemoteException) {
            logger.error("Error stopping beacons, $e")
        }
    }
}
