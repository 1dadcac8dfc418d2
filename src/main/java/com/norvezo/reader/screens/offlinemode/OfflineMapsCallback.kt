/*
 * Handles a callback value in one of two ways, chosen by the mode given at construction. In
 * THEME_CALLBACK mode the value is a list of theme names. It resets the Boolean state held in the
 * payload, then opens the theme picker in the view model scope, which requires the activity to be
 * an OfflineMapsActivity. Any other mode expects a DownloadState and a payload that is the view
 * model.
 */
package com.norvezo.reader.screens.offlinemode

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import callbacks.ValueCallback
import kotlinx.coroutines.launch

class OfflineMapsCallback(
	private val payload: Any?,
	private val activity: Activity,
	private val mode: Int
) : ValueCallback {
	override fun invoke(p1: Any?): Any {
		when (mode) {
			THEME_CALLBACK -> {
				val themes: List<String> = p1 as List<String>
				val selectedTheme = payload as MutableState<Boolean>
				selectedTheme.value = false

				(activity as OfflineMapsActivity).vm.viewModelScope.launch {
					setupMapThemePickerDialogAction(activity, themes)
				}
			}

			// Any other mode stores the size of a downloaded region
			else -> {
				when (val state = p1 as OfflineMapsViewModel.DownloadState) {
					is OfflineMapsViewModel.DownloadState.Completed -> {
						val mapViewModel = payload as OfflineMapsViewModel
						// Keeps only the text before the first hyphen, so a selected name of "Oslo
						// - North" stores its size under "Oslo".
						val newRegionName =
							mapViewModel.selectedRegionName.value?.split("-")?.firstOrNull()?.trim()
								?: mapViewModel.selectedRegionName.value ?: ""
						val preferences = activity.getPreferences(Context.MODE_PRIVATE)
							?: return Unit
						val editor = preferences.edit()
						editor.putLong(newRegionName, state.size)
						editor.apply()
					}

					DownloadFailed -> {
						val message =
							"$state whilst downloading offline map"
						OfflineMapsViewModel.logger.error(message)
					}
				}
			}
		}

		return Unit
	}

	companion object {
		const val THEME_CALLBACK: Int = 0
	}
}
