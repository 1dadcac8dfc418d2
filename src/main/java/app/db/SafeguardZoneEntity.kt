/*
 * Room table row for a named safeguard zone, storing its polygon as an encoded string along with a
 * colour and a text-to-speech message and locale.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "safeguard_zones")
data class SafeguardZoneEntity (
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var safeguardZoneId : Long = 0,
    var name : String = "",
    var description: String = "",
    @ColumnInfo(name = "encoded_polygon") var encodedPolygon: String = "",
    var colour : String = "",
    @ColumnInfo(name = "text_to_speech") var textToSpeech : String = "",
    @ColumnInfo(name = "text_to_speech_locale") var textToSpeechLocale : String = ""
)
