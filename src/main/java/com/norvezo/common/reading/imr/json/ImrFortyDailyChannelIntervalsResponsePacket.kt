/*
 * Declares an empty class used as the type of one nullable ImrJsonData field.
 */
package com.norvezo.common.reading.imr.json

class ImrFortyDailyChannelIntervalsResponsePacket
