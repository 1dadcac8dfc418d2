package com.norvezo.common.remote

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.norvezo.common.Authentication
import com.norvezo.common.ReaderApplication
import com.norvezo.network.IRestConfigProvider
import com.norvezo.reader.db.utils.Conversion
import java.util.Locale

object RouteConfig {

	@JvmStatic
	fun build(): IRestConfigProvider {
		// Every value is read at call time, not captured by build(), so later changes to the app
		// version or credentials are picked up.
		return object : IRestConfigProvider {
			override fun provideBaseUri(): Uri {
				val app = ReaderApplication.getInstance()
				val baseUrl = NorvezoApi(app).baseURL.toString()
				// A base URL that fails to parse yields Uri.EMPTY instead of an exception.
				return try {
					Uri.parse(baseUrl)
				} catch (ignored: java.lang.Exception) {
					Uri.EMPTY
				}
			}

			/**
			 * The device's ANDROID_ID is sent as the hhid header, which this lint check flags; a
			 * device that gives none sends it empty.
			 */
			@SuppressLint("HardwareIds")
			override fun provideConstantHeaders(): Map<String, String> {
				return buildMap {
					put("android", "true")
					put("v", "androidreader" + ReaderApplication.getInstance().versionName)
					put("osversion", " Android-" + Build.VERSION.RELEASE)
					put("oeminfo", Build.BRAND + "-" + Build.MODEL)
					put("hhid", Settings.Secure.getString(ReaderApplication.getAppContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty())
					put("locale", Conversion.toBcp47Language(Locale.getDefault()))
				}
			}

			override fun provideUsername(): String? {
				return Authentication.getInstance().username
			}

			override fun providePassword(): String? {
				return Authentication.getInstance().password
			}

			override fun provideSsoToken(): String? {
				return Authentication.getInstance().ssoToken
			}
		}
	}
}
