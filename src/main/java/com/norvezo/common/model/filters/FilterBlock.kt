package com.norvezo.common.model.filters

// Filter blocks, each identified by its tag.

enum class FilterBlock (val tag: String ) {
    /**
     * Tags are kept apart from constant names, so renaming a constant keeps its tag.
     */
    ChipsBlock("chips"),
    RouteNameBlock("routename"),
    SchedulePurpose("schedulepurpose"),
    SearchtermsBlock("searchterms"),
    DueDateBlock("duedate"),
    TextSearchFieldsBlock("textsearchfields"),
    SortOrderBlock("sortorder")
}

/**
 * The display order for a route that gives none: every block, in declaration order, as position
 * to tag (the form of the route's filterDisplayOrder).
 */
fun getStandardFilterDisplayOrder(): Map<Int, String> =
    FilterBlock.values().withIndex().associate { (position, block) -> position to block.tag }
