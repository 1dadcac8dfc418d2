/*
 * Lists the meter form workflow triggers and resolves an id string back to its constant through a
 * lookup map built once from all entries.
 */
package com.norvezo.reader.syvivik

/**
 * Form workflow triggers, each identified by its triggerId.
 */
enum class FormWorkflowTrigger(val triggerId: String) {
    HighConsumption("meter-high-consumption"),
    LowConsumption("meter-low-consumption"),
    ZeroConsumption("meter-zero-consumption"),
    NegativeConsumption("meter-negative-consumption"),
    RolloverConsumption("meter-rollover"),
    Skip("meter-skip-reading");
    
    companion object {
        private val triggerMap = entries.associateBy { it.triggerId }
        
        /**
         * Lookup is an exact string match; any id not listed returns null.
         */
        fun idToTrigger(triggerId: String): FormWorkflowTrigger? {
            return triggerMap[triggerId]
        }
    }
}
