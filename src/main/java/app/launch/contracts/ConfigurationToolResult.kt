/*
 * Holds the raw result code and returned intent of a configuration-tool activity, unparsed.
 */
package app.launch.contracts

import android.content.Intent

data class ConfigurationToolResult(
    val resultCode: Int,
    val intent: Intent?
) {
    override fun toString(): String {
        return "ConfigurationToolActivityResult(resultCode=$resultCode, intent=$intent)"
    }
}
