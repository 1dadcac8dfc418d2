/*
 * Declares one method that receives each workflow intention to handle.
 */
package com.norvezo.workflow.viewmodel

interface IPipeline {
    fun onIntention(workflowIntention: WorkflowIntention)
}
