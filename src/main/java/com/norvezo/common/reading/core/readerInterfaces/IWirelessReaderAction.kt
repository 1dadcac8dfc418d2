package com.norvezo.common.reading.core.readerInterfaces

/**
 * Base interface for all wireless reader actions/capabilities.
 */
interface IWirelessReaderAction
