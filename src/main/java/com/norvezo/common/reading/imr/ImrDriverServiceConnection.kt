/*
 * Keeps one shared connection to the IMR radio service. The init block builds an explicit intent
 * for the service component and wraps it in a ServiceBinder. Binding turns the IBinder into the
 * service interface and unbinding clears it, so isBound just tracks whether service is set. Tests
 * can inject a fake service, which also makes binding and ensureServiceIsBound leave the real
 * service alone.
 */
package com.norvezo.common.reading.imr

import Itron.Mobile.Radio.AndroidService.IAndroidService
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import com.norvezo.common.reading.core.IServiceConnection
import com.norvezo.common.reading.core.ServiceBinder
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.utils.Version
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ImrDriverServiceConnection : IServiceConnection {

    /**
     * Set only by onServiceBinding or test injection, and cleared on unbound; callers dereference
     * it with !!, so they must ensure binding first.
     */
    var service: IAndroidService? = null
        private set

    private val imrServiceBinder: ServiceBinder

    val isBound: Boolean
        get() = service != null


    fun checkLicense() {
        try {
            // Fails with an exception while service is still null; that and any remote error are
            // caught, so this call only logs and never throws.
            val version = service!!.driverVersion
            log.debug("IMR SDK Version $version")
        }
        catch (e: Exception) {
            log.error("Finding recent license")
        }
    }


    //region IServiceConnection implementation
    override val serviceBinder: ServiceBinder
        get() = imrServiceBinder

    override fun onServiceBinding(binder: IBinder) {
        // When a fake was injected, the real binder is ignored so the fake stays in place, but the
        // version check still runs.
        if (!useFakeServiceApi) this.service = IAndroidService.Stub.asInterface(binder)
        checkLicense()
    }

    @Throws(RemoteException::class)
    fun cancel() {
    }


    override val logger: Logger = log

    override fun expectedDriverVersion(): Version? {
        return null
    }

    override fun onServiceUnbinding() {
    }

    override fun onServiceUnbound() {
        service = null
    }

    override fun onServiceBound() {
    }
    //endregion

    //region public methods
    @Throws(ReaderException::class)
    fun ensureServiceIsBound() {
        // With a fake service there is nothing to bind, so the call returns at once.
        if (!useFakeServiceApi) {
            imrServiceBinder.ensureServiceIsBound()
        }
    }
    //endregion

    fun setItronServiceApiForTests(fakeServiceApi: IAndroidService?) {
        service = fakeServiceApi
        useFakeServiceApi = true
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(ImrDriverServiceConnection::class.java)
        /**
         * Kept in the companion, so it applies to every instance and stays true once set.
         */
        private var useFakeServiceApi = false

        const val SERVICE_PACKAGE_NAME = "itron.mobile.radio.androidservice"
        const val SERVICE_NAME = SERVICE_PACKAGE_NAME + ".service"

        const val FRIENDLY_SERVICE_PACKAGE_NAME = "IMR service"
        val instance = ImrDriverServiceConnection()
    }



    init {
        val intent = Intent()
        intent.setComponent(ComponentName(SERVICE_PACKAGE_NAME, SERVICE_NAME))

        // Receives this connection so the binder can drive the IServiceConnection callbacks above.
        imrServiceBinder = ServiceBinder(this, SERVICE_PACKAGE_NAME, SERVICE_NAME, intent, FRIENDLY_SERVICE_PACKAGE_NAME)
    }
}
