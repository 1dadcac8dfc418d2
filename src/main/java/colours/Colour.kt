package colours

import android.graphics.Color

/**
 * A route line colour as one packed ARGB int (the form it is stored and sent in). Equal values
 * are equal colours, so a stored colour finds its entry in the preselected options.
 */
data class Colour(val value: Int) {
    fun toRed(): Int = Color.red(value)

    fun toGreen(): Int = Color.green(value)

    fun toBlue(): Int = Color.blue(value)
}
