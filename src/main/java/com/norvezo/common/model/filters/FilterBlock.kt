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
