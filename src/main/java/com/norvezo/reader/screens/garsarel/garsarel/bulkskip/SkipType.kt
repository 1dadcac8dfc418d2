package com.norvezo.reader.screens.garsarel.garsarel.bulkskip

/**
 * What a save on the meter detail screen stores: a read (None), a skip of this meter, a skip of
 * this meter that is then applied to its proximity group, or a survey skip.
 */
enum class SkipType {
    None,
    Meter,
    GroupOfMeters,
    SurveySkip,
}
