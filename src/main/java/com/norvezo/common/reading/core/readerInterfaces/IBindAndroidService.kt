/*
 * Exposes a ServiceBinder and an IServiceConnection for binding an Android service; both getters
 * may return null.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.reading.core.IServiceConnection
import com.norvezo.common.reading.core.ServiceBinder

interface IBindAndroidService : IWirelessReaderAction {
    fun getServiceBinder(): ServiceBinder?
    fun getServiceConnection(): IServiceConnection?
}
