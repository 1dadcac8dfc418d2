package com.norvezo.syvivik.viewmodel.configuration

/**
 * Outcome of an RFCT configuration tool run: Success with the tool's data, or Failure with the
 * RfctError.
 */
sealed interface RfctResult
