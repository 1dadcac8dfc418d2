/*
 * Holds a workflow's title, steps, validation trigger, ordering and a manual-reads-only flag.
 */
package app.db

data class WorkflowEntity(
    var workflowId: Int = 0,
    var title: String? = null,
    var steps: String? = null,
    var validationTrigger: String? = null,
    var ordering: Int? = null,
    var onlyManualReads: Boolean = false
)
