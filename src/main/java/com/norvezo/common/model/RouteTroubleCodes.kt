/*
 * Holds a route's trouble codes in insertion order and indexes them by id, by parent id and by
 * source nid. add is the only path that fills those indexes and the name list. Codes passed to the
 * constructor go only into the list, so iteration and asList see them, but getById, getChildren,
 * commentsForNid and asNames do not. commentStatus checks a selected set of codes against this
 * parent/child structure and returns bit flags. commentsForNid and commentsForSrpid return
 * filtered sets built through add.
 */
package com.norvezo.common.model

import com.google.common.collect.ArrayListMultimap
import com.norvezo.common.model.route.Route
import java.io.Serializable

class RouteTroubleCodes(codes: Iterable<TroubleCode>? = null) : Iterable<TroubleCode>, Serializable {
    /**
     * Turns true once any added code is a trouble or skip code and never turns back; while false,
     * commentStatus returns COMMENT_OK.
     */
    private var statusCodes = false
    private val codes = mutableListOf<TroubleCode>()
    private val parentToChildren = ArrayListMultimap.create<Int, TroubleCode>()
    private val sourceNidToComments = ArrayListMultimap.create<Int, TroubleCode>()
    private val idToComment = HashMap<Int, TroubleCode>()
    private val names = mutableListOf<String>()

    companion object {
        // The flags are combined with or. For example, a selection that needs a photo and includes
        // a skip code yields 0x3.
        const val COMMENT_OK = 0
        const val COMMENT_SKIP = 0x1
        const val COMMENT_REQUIRES_PHOTO = 0x2
        const val COMMENT_MISSING_PARENT = 0x4
        const val COMMENT_MISSING_CHILD = 0x8
        const val COMMENT_REQUIRES_COMMENT = 0x10
    }

    init {
        if (codes != null) this.codes.addAll(codes)
    }

    @JvmOverloads
    fun commentStatus(codes: TroubleCodes, isSingleSkip: Boolean = false): Int {
        if (!statusCodes) return COMMENT_OK

        // The first pass gathers flags from each code and its purpose, and keys the selection by
        // trcid, so duplicate ids collapse to one. The second pass checks the hierarchy against
        // that keyed set.
        var status = COMMENT_OK
        val codesById = HashMap<Int, TroubleCode>()
        for (usedCode in codes) {
            val purpose = usedCode.purpose
            if (usedCode.isRequirePhoto() || purpose != null && purpose.isRequirePhoto) status = status or COMMENT_REQUIRES_PHOTO
            if (usedCode.isRequireComment() || purpose != null && purpose.isRequireComment) status = status or COMMENT_REQUIRES_COMMENT
            if (usedCode.isSkipCode) status = status or COMMENT_SKIP
            codesById[usedCode.trcid] = usedCode
        }
        for (entry in codesById.entries) {
            val usedCode = entry.value
            val ptrcid = usedCode.ptrcid
            // The parent is flagged as missing only if it is not selected, is not a category, and
            // the code is not a skip code in a single-skip selection. ptrcid is non-null by the
            // time isParentCategory is reached.
            if (ptrcid != null && !codesById.containsKey(ptrcid) && !isParentCategory(usedCode) && !(isSingleSkip && usedCode.isSkipCode)) status = status or COMMENT_MISSING_PARENT

            // A selected code that has children needs at least one of them selected. For example,
            // with parent 10 and children 11 and 12, selecting 10 alone sets
            // COMMENT_MISSING_CHILD, but selecting 10 and 12 does not.
            val children = parentToChildren[usedCode.trcid]
            if (children.size > 0) {
                var missingChild = true
                for (child in children) {
                    if (codesById.containsKey(child.trcid)) {
                        missingChild = false
                        break
                    }
                }
                if (missingChild) status = status or COMMENT_MISSING_CHILD
            }
        }
        return status
    }

    /**
     * Looks the parent up in this set's own id index; a parent id that is not there yields false.
     */
    private fun isParentCategory(troubleCode: TroubleCode): Boolean {
        val ptrcid = troubleCode.ptrcid
        return getById(ptrcid!!)?.type.equals("category")  // a parent of type 'category' need not be selected itself
    }

    fun add(comment: TroubleCode): Boolean {
        if (comment.isTroubleCode || comment.isSkipCode) statusCodes = true
        val ptrcid = comment.ptrcid
        if (ptrcid != null) parentToChildren.put(ptrcid, comment)
        codes.add(comment)
        val sourceNid = comment.sourcenid
        if (sourceNid != null) sourceNidToComments.put(sourceNid, comment)
        names.add(comment.name)
        // For a duplicate trcid, the later code replaces the earlier one here, while both stay in
        // the list, the names and the multimaps.
        idToComment[comment.trcid] = comment
        return true
    }

    fun addAll(comments: Collection<TroubleCode>) {
        for (comment in comments) add(comment)
    }

    fun asList(): List<TroubleCode> = codes

    fun asNames(): List<String> = names

    /**
     * An nid below 1 returns this same instance. Otherwise a new set is built through add, so its
     * statusCodes reflects only the matching codes.
     */
    fun commentsForNid(nid: Int): RouteTroubleCodes {
        if (nid < 1) return this

        val result = RouteTroubleCodes()
        val fromNid = sourceNidToComments[nid]
        result.addAll(fromNid)
        return result
    }

    /**
     * A negative srpid returns this instance when the route allows all comments, and otherwise
     * only codes without a purpose. For any other srpid, including 0, a code matches its own
     * purpose, or matches when the purpose allows codes with no purpose or codes of other
     * purposes. An unknown srpid gives a null purpose, so only exact matches pass.
     */
    fun commentsForSrpid(srpid: Int): RouteTroubleCodes {
        val result = RouteTroubleCodes()
        val route = Route.getInstance()
        when {
            srpid < 0 -> {
                if (route.isAllCommentsIfNoPurpose) return this
                for (code in codes) {
                    if (code.srpid == null) result.add(code)
                }
            }
            else -> {
                val purpose = Route.getInstance().scheduledRoutePurposes.getById(srpid)
                for (code in codes) {
                    if (code.srpid?.equals(srpid) == true
                        || purpose?.isAllowNonPurposeComments == true && code.srpid == null
                        || purpose?.isAllowOtherPurposeComments == true && code.srpid != null
                    ) result.add(code)
                }
            }
        }
        return result
    }

    /**
     * Only the ordered list is compared; the indexes and statusCodes are ignored, and hashCode
     * matches this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RouteTroubleCodes) {
            this.codes == other.codes
        } else false
    }

    fun firstSkipCode(): TroubleCode? {
        for (code in this) {
            if (code.isSkipCode) return code
        }
        return null
    }

    operator fun get(index: Int): TroubleCode {
        return codes[index]
    }

    fun getById(trcid: Int): TroubleCode? {
        return idToComment[trcid]
    }

    /**
     * Copies the children, so changes to the result do not reach the multimap.
     */
    fun getChildren(parent: TroubleCode): List<TroubleCode> {
        return ArrayList(parentToChildren[parent.trcid])
    }

    fun hasStatusCodes(): Boolean {
        return statusCodes
    }

    override fun hashCode(): Int {
        return codes.hashCode()
    }

    /**
     * An unknown id gives false.
     */
    fun isSkip(codeId: Int): Boolean {
        return idToComment[codeId]?.isSkipCode ?: false
    }

    override fun iterator(): Iterator<TroubleCode> {
        return codes.iterator()
    }

    fun size(): Int {
        return codes.size
    }

    /**
     * Keeps only top-level codes, those without a parent id.
     */
    fun toNonChildList(): List<TroubleCode> {
        val result = mutableListOf<TroubleCode>()
        for (code in codes) {
            if (code.ptrcid == null) result.add(code)
        }
        return result
    }

    fun toNonSkipList(): List<TroubleCode> {
        val result = mutableListOf<TroubleCode>()
        for (code in this) {
            if (!code.isSkipCode) {
                result.add(code)
            }
        }
        return result
    }

    /**
     * Joins names with single spaces; an empty set gives an empty string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        for (code in this) {
            if (builder.isNotEmpty())
                builder.append(' ')
            builder.append(code.name)
        }
        return builder.toString()
    }
}
