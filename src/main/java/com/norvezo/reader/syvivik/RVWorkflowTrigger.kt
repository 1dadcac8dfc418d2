/*
 * Lists the consumption checks a register reading can trigger, each with a string id, and lets an
 * id be looked up or mapped onto its same-named FormWorkflowTrigger.
 */
package com.norvezo.reader.syvivik

enum class RVWorkflowTrigger(val triggerId: String) {
    HighConsumption("register-high-consumption"),
    LowConsumption("register-low-consumption"),
    ZeroConsumption("register-zero-consumption"),
    NegativeConsumption("register-negative-consumption"),
    RolloverConsumption("register-rollover");

    /**
     * The when is exhaustive with no else, so adding a constant forces a new branch here.
     */
    fun toEquivalentFormWorkflow(): FormWorkflowTrigger {
        return when (this) {
            HighConsumption -> FormWorkflowTrigger.HighConsumption
            LowConsumption -> FormWorkflowTrigger.LowConsumption
            ZeroConsumption -> FormWorkflowTrigger.ZeroConsumption
            NegativeConsumption -> FormWorkflowTrigger.NegativeConsumption
            RolloverConsumption -> FormWorkflowTrigger.RolloverConsumption
        }
    }

    companion object {
        /**
         * Keys are the distinct triggerIds, so no entry overwrites another.
         */
        private val triggerMap = entries.associateBy { it.triggerId }

        /**
         * Matching is exact: "register-rollover" gives RolloverConsumption, but "rollover" or any
         * unlisted id gives null.
         */
        fun idToTrigger(id: String): RVWorkflowTrigger? {
            return triggerMap[id]
        }
    }
}
