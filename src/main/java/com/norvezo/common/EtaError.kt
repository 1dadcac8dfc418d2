/*
 * Reader error that also carries an integer eta value alongside its message.
 */
package com.norvezo.common

class EtaError(message: String?, val eta: Int): ReaderError(message)
