@file:JvmName("StringResources")

package resources

import android.content.Context

/**
 * Reads this string resource id through [context], so the text follows the context's locale.
 */
fun Int.asStringRes(context: Context): String = context.getString(this)
