/*
 * Turns one scanned barcode string into an ordered list of candidate strings, and is parcelable so
 * the meter brand and model travel with it. For one brand and model pair, the candidates are the
 * semicolon parts plus the meter serial without its check letter. Otherwise the most frequent
 * inner separator symbol splits the code, or a letters-then-digits code is split in two. Either
 * list is sorted by a comparator and followed by the full barcode. A sequence number found by the
 * MBus or short pattern is then moved to the end of the list.
 */
package com.norvezo.reader.utils

import android.os.Parcel
import android.os.Parcelable

import com.norvezo.opticalscanner.api.IBarcodeSplitter
import com.norvezo.reader.db.model.MBusMiu

import java.util.regex.Pattern

import org.slf4j.LoggerFactory

class BarcodeSplitter(val meterBrand: String? = null, val meterModel: String? = null) : IBarcodeSplitter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of writes must match the order of reads in createFromParcel.
        dest.writeString(meterBrand)
        dest.writeString(meterModel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeSplitter> = object : Parcelable.Creator<BarcodeSplitter> {
            override fun createFromParcel(parcel: Parcel) = BarcodeSplitter(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<BarcodeSplitter?> = arrayOfNulls(size)
        }

        private val logger = LoggerFactory.getLogger(BarcodeSplitter::class.java)
        /**
         * Matches the whole string only, e.g. "12;3;4", where SEQ is "12".
         */
        private val shortFormatPattern = Pattern.compile("^(?<SEQ>\\d{1,10});(?<VERSION>\\d{1,3});(?<DEVICE>\\d{1,3})\$")
        private val mbusFormatPattern = Pattern.compile("(?<METERSERIAL>.+\\d)(?<CHECKLETTER>[A-Za-z])?;${MBusMiu.fullMBusFormat.pattern()}")

        /**
         * Removes every copy of last and appends it once, even if it was not in the list; a null
         * last leaves the list as it is.
         */
        private fun moveToEnd(list: List<String>, last: String?): List<String> {
            if (last == null) return list
            return list.filter { it != last } + last
        }
    }

    override fun parse(fullBarcode: String): List<String> {
        if (meterBrand == "Itron" && meterModel == "Intelis wSource") {
            // A linked set keeps insertion order and drops duplicate candidates.
            val ret = mutableSetOf<String>()

            // Split options on ;
            val split = fullBarcode.split(";").filterNot(String::isBlank)
            // When the barcode splits into two or more non-blank parts, only the parts are added,
            // not the full barcode.
            if (split.size > 1) {
                ret.addAll(split)
            } else {
                ret.add(fullBarcode) // Otherwise use the full barcode
            }

            // Add the meter serial number without the check character
            val mBusFullComponents = mbusFormatPattern.matcher(fullBarcode)
            if (mBusFullComponents.find()) {
                val checkLetter = mBusFullComponents.group("CHECKLETTER")
                if (!checkLetter.isNullOrEmpty()) ret.add(mBusFullComponents.group("METERSERIAL"))
            }

            return ret.toList()
        }
        logger.debug("Attempt to split: $fullBarcode")

        val charCount: MutableMap<String, Int> = mutableMapOf()
        val pattern = Pattern.compile("([^a-zA-Z0-9-]){1}")
        // Edge characters are skipped so a leading or trailing symbol cannot pick the separator.
        // A barcode shorter than two characters has no inner characters to scan.
        val matcher = pattern.matcher(if (fullBarcode.length < 2) "" else fullBarcode.substring(1, fullBarcode.length - 1)) // exclude first and last character from scan
        while (matcher.find()) {
            val char = matcher.group()
            val count = charCount[char] ?: 0
            charCount[char] = (count + 1)
        }

        // Ties go to the symbol seen first, since the map keeps insertion order and maxByOrNull
        // returns the first maximum. Example: "12;3;4" scans "2;3;", so ';' is picked.
        val mostFrequentChar = charCount.entries.maxByOrNull { (_, c) -> c }

        // Look for [CHAR CODE][NUMERIC]
        var charCodeNumbers: ArrayList<String>? = null
        // Reached only when no separator symbol exists, e.g. "AB1234" gives "AB" and "1234".
        val patternCCN = Pattern.compile("^([a-zA-Z]{2,})([0-9]{2,})$")
        val matcherCCN = patternCCN.matcher(fullBarcode)
        if (matcherCCN.find()) {
            charCodeNumbers = arrayListOf(matcherCCN.group(1), matcherCCN.group(2))
        }

        var miuSequence: String?= null

        val mbusMatcher = MBusMiu.fullMBusFormat.matcher(fullBarcode)
        if (mbusMatcher.find()) {
            miuSequence = mbusMatcher.group("SEQ")
        } else {
            val shortFormatMatch = shortFormatPattern.matcher(fullBarcode)
            if (shortFormatMatch.find()) {
                miuSequence = shortFormatMatch.group("SEQ")
            }
        }

        return when {
            mostFrequentChar != null -> {
                val list = fullBarcode
                    .split(mostFrequentChar.key)
                    .filterNot { it.isBlank() }
                val comparator: Comparator<String> = PartLengthComparator()
                val newList = list
                    .sortedWith(comparator)
                    .plus(fullBarcode)

                // For "12;3;4", the sorted parts come first, then "12;3;4", and "12" is moved to
                // the very end.
                moveToEnd(newList, miuSequence)
            }

            charCodeNumbers != null -> {
                val comparator: Comparator<String> = KeyLengthComparator()
                val newList = charCodeNumbers
                    .filterNot { it.isBlank() }
                    .sortedWith(comparator)
                    .plus(fullBarcode)
                moveToEnd(newList, miuSequence)
            }

            miuSequence != null -> listOf(fullBarcode, miuSequence)
            else -> listOf(fullBarcode)
        }
    }
}
