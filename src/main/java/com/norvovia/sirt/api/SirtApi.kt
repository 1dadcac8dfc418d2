package com.norvovia.sirt.api

import com.norvovia.common.enums.AlarmFlows
import com.norvovia.sirt.connection.SirtConnectionParams
import com.norvovia.sirt.exception.CannotStartLoggingException
import com.norvovia.sirt.exception.SirtCommandFailedException
import com.norvovia.sirt.exception.SirtCommunicationException
import com.norvovia.sirt.exception.SirtConnectionException
import com.norvovia.sirt.exception.SirtTimeoutException
import com.norvovia.sirt.frame.AckResponse
import com.norvovia.sirt.frame.DeviceFrame
import com.norvovia.sirt.frame.ExtendedFrame
import com.norvovia.sirt.frame.Frame
import com.norvovia.sirt.frame.IdListFrame
import com.norvovia.sirt.frame.PamTelegram
import com.norvovia.sirt.parameter.NorvoviaRfConfig
import com.norvovia.sirt.parameter.ToggleSetting
import com.norvovia.sirt.parameter.WmbusConfig
import org.joda.time.Duration

/**
 * High-level operations on a SIRT device over a connection and its dispatcher: open and close the
 * link, switch streaming on and off, queue requests for devices and read what they sent.
 * (The interface of AbstractSirtApi/SirtApiImpl; SirtApi.java is the older generation's form.)
 */
interface SirtApi<T : SirtConnectionParams> {

    @Throws(SirtConnectionException::class, SirtTimeoutException::class, SirtCommunicationException::class, CannotStartLoggingException::class)
    fun open(params: T, toggleSetting: ToggleSetting, bleTime: Int, useSh: Boolean): AckResponse?

    fun close()

    fun isConnected(): Boolean

    @Throws(SirtTimeoutException::class, SirtCommunicationException::class, SirtCommandFailedException::class)
    fun activate(radioOne: NorvoviaRfConfig, radioTwo: WmbusConfig, sleepTime: Byte): MutableList<AckResponse?>

    @Throws(SirtTimeoutException::class, SirtCommandFailedException::class, SirtCommunicationException::class)
    fun deactivate()

    @Throws(SirtTimeoutException::class, SirtCommunicationException::class)
    fun sendDeactivate(): MutableList<AckResponse?>

    fun requestSemiFromMeter(address: Int?): String?

    fun resetAlarms(alarmFlows: MutableSet<AlarmFlows>?, label: String?, address: Int?, flags: MutableList<Int>?): MutableList<String>?

    fun getDeviceStatus(label: String?): Int

    fun selectDevice(label: String?)

    fun getLastFrameTimestamp(label: String?): Long

    fun setDuration(duration: Duration?)

    fun selectMbusAddress(value: Int)

    fun handleIdListFrame(frame: IdListFrame?)

    fun handlePamTelegram(pam: PamTelegram?)

    @Throws(SirtCommunicationException::class)
    fun readExtendedFrame(address: Int): ExtendedFrame?

    @Throws(SirtCommunicationException::class)
    fun readFrame(address: Int): Frame?

    @Throws(SirtCommunicationException::class)
    fun readDeviceFrame(name: String?): DeviceFrame?

    @Throws(SirtTimeoutException::class, SirtCommunicationException::class, SirtCommandFailedException::class)
    fun readMemory(address: Int, length: Int): ByteArray?

    @Throws(SirtTimeoutException::class, SirtCommunicationException::class, SirtCommandFailedException::class)
    fun getMajorVersion(): Int

    @Throws(SirtTimeoutException::class, SirtCommunicationException::class, SirtCommandFailedException::class)
    fun getMinorVersion(): Int

    @Throws(SirtTimeoutException::class, SirtCommunicationException::class, SirtCommandFailedException::class)
    fun getBuildVersion(): Int

    @Throws(SirtTimeoutException::class, SirtCommunicationException::class, SirtCommandFailedException::class)
    fun getFirmwareVersion(): String?

    @Throws(SirtTimeoutException::class, SirtCommunicationException::class, SirtCommandFailedException::class)
    fun getHardwareVersion(): String?
}
