/*
 * Models a trouble code that is assembled from a Builder, whose nullable fields are copied in the
 * init block with trcid and name required. Its kind comes from the type string: skip, trouble or
 * category, and skip codes are further split by skipType. The Builder derives the display name by
 * parsing a comment that may carry a one-letter bracketed prefix. The photo and comment
 * requirements stay changeable after construction. The description and purpose are computed on
 * each read, from resources and from the Route singleton.
 */
package com.norvezo.common.model

import app.db.ScheduledRoutePurpose
import com.norvezo.common.R
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.ResourceUtils
import java.io.Serializable
import java.util.regex.Pattern

class TroubleCode(builder: Builder) : Serializable {

    companion object {
        /**
         * Matches one letter in square brackets followed by at least one character; group 2 holds
         * the text after the bracket.
         */
        private val commentRegex = Pattern.compile("^\\[([a-zA-Z])](.+)$")
    }

    val trcid: Int
    val ptrcid: Int?
    val sourcenid: Int?
    val srpid: Int?
    val name: String
    val type: String?
    val tags: Tags
    private val skipType: Int?
    private var isRequirePhoto: Boolean
    private var isRequireComment: Boolean

    init {
        // trcid and name must both be set on the builder; a null value throws NullPointerException
        // here.
        trcid = builder.trcid!!
        ptrcid = builder.ptrcid
        sourcenid = builder.sourcenid
        srpid = builder.srpid
        name = builder.name!!
        type = builder.type
        tags = Tags(builder.tags)
        skipType = builder.skipType
        isRequirePhoto = builder.requirePhoto
        isRequireComment = builder.requireComment
    }

    /**
     * The spelled-out "skip" type and the short "S" type both count as a skip code.
     */
    val isSkipCode: Boolean
        get() = type != null && (type == "skip" || type == "S")

    val isTroubleCode: Boolean
        get() = type != null && type == "trouble"

    val isCategory: Boolean
        get() = type != null && type == "category"

    /**
     * True only for skip codes whose skipType equals 2; a non-skip code with skipType 2 is not
     * counted.
     */
    val isSkipRetain: Boolean
        get() = isSkipCode && skipType != null && skipType == 2

    fun isRequireComment(): Boolean {
        return isRequireComment
    }

    fun setRequireComment(requireComment: Boolean) {
        isRequireComment = requireComment
    }

    fun isRequirePhoto(): Boolean {
        return isRequirePhoto
    }

    fun setRequirePhoto(requirePhoto: Boolean) {
        isRequirePhoto = requirePhoto
    }

    override fun toString(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TroubleCode

        if (trcid != other.trcid) return false
        if (ptrcid != other.ptrcid) return false
        if (sourcenid != other.sourcenid) return false
        if (srpid != other.srpid) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (skipType != other.skipType) return false
        // Every field except tags takes part in equality; because the photo and comment flags can
        // be changed later, equals and hashCode can change for the same instance.
        if (isRequirePhoto != other.isRequirePhoto) return false
        if (isRequireComment != other.isRequireComment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trcid
        // A null integer or a null type contributes 0, so hashCode covers the same fields that
        // equals compares.
        result = 31 * result + (ptrcid ?: 0)
        result = 31 * result + (sourcenid ?: 0)
        result = 31 * result + (srpid ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (skipType ?: 0)
        result = 31 * result + isRequirePhoto.hashCode()
        result = 31 * result + isRequireComment.hashCode()
        return result
    }

    val description: String
        get() = ResourceUtils.getString(R.string.no_description_for_x, name)

    /**
     * Read anew on every access by looking up srpid in the Route singleton's purposes; null when
     * srpid is null, otherwise whatever getById returns.
     */
    val purpose: ScheduledRoutePurpose?
        get() = srpid?.let {
            val purposes = Route.getInstance().scheduledRoutePurposes
            purposes.getById(it)
        }

    class Builder {
        var trcid: Int? = null
        var ptrcid: Int? = null
        var sourcenid: Int? = null
        var srpid: Int? = null
        var name: String? = null
            /**
             * Only setComment can assign the name, so a builder that never calls it fails in the
             * TroubleCode init block.
             */
            private set
        var type: String? = null
        var tags = ""
        val comment: String? = null
        var skipType: Int? = null
        var requirePhoto: Boolean = false
        var requireComment: Boolean = false

        // A comment of the form "[X]text" yields "text" as the name; otherwise the whole comment is used
        fun setComment(comment: String?) {
            // A null comment is treated as empty, which does not match the pattern and so yields
            // an empty name.
            val commentMatcher = commentRegex.matcher(comment.orEmpty())
            name = if (commentMatcher.matches()) {
                // For "[S] Gate locked" the name becomes "Gate locked"; a bare "[S]" fails the
                // pattern, since text must follow the bracket, and is kept whole.
                commentMatcher.group(2).trim { it <= ' ' }
            } else {
                comment.orEmpty().trim { it <= ' ' }
            }
        }
    }
}
