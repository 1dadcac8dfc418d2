/*
 * Holds an ordered list of trouble codes and answers queries over it: flag checks, skip filtering
 * and matching names against free text. Adding and removing return a new instance over a copied
 * list instead of changing the receiver. Codes convert to and from trcid arrays, and ids are
 * resolved through the Route singleton's comments.
 */
package com.norvezo.common.model

import com.norvezo.common.model.route.Route

class TroubleCodes : Iterable<TroubleCode> {

    private val items: MutableList<TroubleCode>

    constructor(items: Iterable<TroubleCode>) {
        // toMutableList copies the input, so later changes to the caller's collection do not reach
        // this instance.
        this.items = items.toMutableList()
    }

    constructor() {
        this.items = ArrayList()
    }

    fun toIntArray(): IntArray {
        return items.map { it.trcid }.toIntArray()
    }

    fun toSkipCodeList(): TroubleCodes {
        return items.filter { it.isSkipCode }.let { TroubleCodes(it) }
    }

    fun toNonSkipCodeList(): TroubleCodes {
        return items.filterNot { it.isSkipCode }.let { TroubleCodes(it) }
    }

    val size: Int
        get() = items.size

    fun requirePhoto(): Boolean {
        return items.any { it.isRequirePhoto() }
    }

    fun requireComment(): Boolean {
        return items.any { it.isRequireComment() }
    }

    fun asNames(): List<String> {
        return items.map { it.name }
    }

    fun toNames(): Array<String?> {
        return Array(items.size) { i -> items[i].name }
    }

    fun withAllOf(troublecodes: List<TroubleCode>): TroubleCodes {
        val newList = ArrayList(items)
        newList.addAll(troublecodes)
        return TroubleCodes(newList)
    }

    fun with(newTroubleCode: TroubleCode): TroubleCodes {
        val copy = items.toMutableList()
        copy.add(newTroubleCode)
        return TroubleCodes(copy)
    }

    fun without(troubleCode: TroubleCode): TroubleCodes {
        val copy = items.toMutableList()
        // Removes only the first element that is equal under TroubleCode.equals; if none matches,
        // the copy is unchanged.
        copy.remove(troubleCode)
        return TroubleCodes(copy)
    }

    // Every non-empty comma-separated entry must match the name of one of the items
    fun allTextIsRecognised(troubleCodeText: String?): Boolean {
        // For "Gate locked, Dog," the final comma is dropped and the rest splits into "Gate
        // locked" and " Dog". Each part is trimmed and must equal an item name exactly, including
        // case. Null or blank text counts as recognised, and empty entries such as the middle of
        // "A,,B" are ignored.
        val s = troubleCodeText.orEmpty().removeSuffix(",")
        if (s.isBlank()) return true
        return s.trim { it <= ' ' }.split(",").all { text ->
            text.trim { it <= ' ' }.let { t -> t.isEmpty() || items.any { it.name == t } }
        }
    }

    fun containsSkipRetain(): Boolean {
        return items.any { it.isSkipRetain }
    }

    fun containsSkip(): Boolean {
        return items.any { it.isSkipCode }
    }

    fun containsNonSkip(): Boolean {
        return items.any { !it.isSkipCode }
    }

    fun firstSkipCode(): TroubleCode? {
        // Calls the Iterable extension that takes a predicate, not the no-argument member below.
        return firstOrNull { it.isSkipCode }
    }

    fun firstOrNull(): TroubleCode? {
        return items.firstOrNull()
    }

    fun contains(troubleCode: TroubleCode): Boolean {
        return items.contains(troubleCode)
    }

    fun containsEstimateRead(): Boolean {
        return items.any { it.tags.tagged(estimatedRead) }
    }

    override fun iterator(): MutableIterator<TroubleCode> {
        return items.iterator()
    }

    companion object {
        private const val estimatedRead = "estimated-read"

        @JvmStatic
        fun fromIntArray(intArray: IntArray?): TroubleCodes {
            // A null array gives an empty list. Ids for which getById returns null are dropped, so
            // the result can be shorter than the input, but its order is kept.
            if (intArray == null) return TroubleCodes()
            val comments = Route.getInstance().comments
            return intArray.toList().map { comments.getById(it) }.let { TroubleCodes(it.filterNotNull()) }
        }
    }
}
