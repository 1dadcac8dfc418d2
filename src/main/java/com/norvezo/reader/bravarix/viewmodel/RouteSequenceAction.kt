package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.ImmutableIntArray

/**
 * Each subclass fixes its listInvalidationType, letting collectors branch on that enum alone.
 */
sealed class RouteSequenceAction {
    abstract val listInvalidationType: ListInvalidationType

    /**
     * Indicates the MID list for this list view is being freshly loaded.
     */
    data class ListSequenceInvalidation(val newRouteMidSequence: ImmutableIntArray) : RouteSequenceAction() {
        /**
         * Carries the whole new mid order to replace the current one.
         */
        override val listInvalidationType: ListInvalidationType
            get() = ListInvalidationType.ListSequence
    }

    /**
     * List content changed either due to content change or ordering change.
     */
    data class ListContentAndSequenceInvalidation(val newRouteMidSequence: ImmutableIntArray) : RouteSequenceAction() {
        override val listInvalidationType: ListInvalidationType
            get() = ListInvalidationType.ListContentAndSequence
    }

    /**
     * The content of a single list item changed.
     *
     * @param mid mID of the updated item.
     */
    data class ListItemContentInvalidation(val mid: Int) : RouteSequenceAction() {
        /**
         * Only this mid's data changed and the order stays, so no new sequence is carried.
         */
        override val listInvalidationType: ListInvalidationType
            get() = ListInvalidationType.ListItemContent
    }
}
