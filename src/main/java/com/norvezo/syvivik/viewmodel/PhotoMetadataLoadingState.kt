/*
 * Reports whether photo metadata is loading and how many items are still pending.
 */
package com.norvezo.syvivik.viewmodel

data class PhotoMetadataLoadingState(val isLoading: Boolean, val pendingCount: Int)
