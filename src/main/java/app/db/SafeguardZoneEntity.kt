package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id 0 lets Room generate the key on insert.
 */
@Entity
data class SafeguardZoneEntity (
    @PrimaryKey(autoGenerate = true) var safeguardZoneId : Long = 0,
    var name : String = "",
    var description: String = "",
    var encodedPolygon: String = "",
    var colour : String = "",
    var textToSpeech : String = "",
    var textToSpeechLocale : String = ""
)
