/*
 * Fetches a network's workflows over REST and stores them on a route: each workflow becomes a
 * WorkflowEntity, and the response's attributes are saved as one route data row. The fetch may
 * return null or throw IOException, so callers check its result before writing.
 */
package com.norvezo.common.model.route

import com.norvezo.network.NorvezoRest
import com.norvezo.network.domain.NetworkWorkflowsResponse
import app.db.RouteDataEntity
import app.db.WorkflowEntity
import java.io.IOException

class LoadWorkflowsJob {
    companion object {
        const val ROUTE_DATA_WORKFLOWS_ATTRIBUTES: String = "network-workflows-attributes"

        @JvmStatic
        @Throws(IOException::class)
        fun loadNetworkWorkflows(norvezoRest: NorvezoRest, networkCode: String): NetworkWorkflowsResponse? {
            return norvezoRest.getWorkflows(networkCode)
        }

        /**
         * Workflows lacking an order get their 1-based list position, so an unordered third
         * workflow gets ordering 3; explicit orders are kept as given.
         */
        @JvmStatic
        fun writeNetworkWorkflowsToDatabase(route: Route, networkWorkflowsResponse: NetworkWorkflowsResponse) {
            // Sync all workflows.
            val workflows: List<WorkflowEntity> = networkWorkflowsResponse.workflows
                // Default .order (null -> index + 1)
                .mapIndexed { i, v -> Pair(i + 1, v) }
                .map { (i, w) ->
                    WorkflowEntity(
                        title = w.workflowTitle,
                        steps = w.printSteps(),
                        validationTrigger = w.trigger,
                        ordering = w.order ?: i,
                        onlyManualReads = w.onlyManualReads
                    )
                }
            route.workflowDao.addAll(workflows)
            route.routeDataDao.insert(
                RouteDataEntity(type = ROUTE_DATA_WORKFLOWS_ATTRIBUTES, value = networkWorkflowsResponse.attributes)
            )
        }
    }
}
