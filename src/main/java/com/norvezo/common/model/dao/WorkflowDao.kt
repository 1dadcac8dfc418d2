/*
 * Stores workflows and finds them by id or by trigger name through TriggerDao queries. A trigger
 * lookup returns the first workflow the query yields, or null when there is none.
 */
package com.norvezo.common.model.dao

import app.db.TriggerDao
import app.db.WorkflowEntity

class WorkflowDao(private val workflowQueries: TriggerDao) {

    fun addAll(workflows: List<WorkflowEntity>) {
        for (workflow in workflows) {
            // Each workflow is inserted separately, in list order.
            workflowQueries.insert(workflow)
        }
    }

    fun getByTrigger(validationTrigger: String): WorkflowEntity? {
        return workflowQueries.getAllForTrigger(validationTrigger).firstOrNull()
    }

    fun getByTriggerAndManualReadConstraint(validationTrigger: String, isManual: Boolean): WorkflowEntity? {
        val allForTrigger = workflowQueries.getAllForTrigger(validationTrigger)
        // when isManual is set, workflows flagged as only for manual reads are skipped
        if (isManual) {
            return allForTrigger.firstOrNull { !it.onlyManualReads }
        }
        // When isManual is false, no flag is checked and the first workflow is returned.
        return allForTrigger.firstOrNull()
    }

    fun getById(id: Int): WorkflowEntity? {
        return workflowQueries.getById(id)
    }
}
