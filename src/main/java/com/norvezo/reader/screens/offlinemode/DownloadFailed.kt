/*
 * Marks a region whose download failed, as one RegionSize case.
 */
package com.norvezo.reader.screens.offlinemode

data object DownloadFailed: OfflineMapsViewModel.RegionSize()
