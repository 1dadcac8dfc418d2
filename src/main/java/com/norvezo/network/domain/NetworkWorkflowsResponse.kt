/*
 * Serializable response holding a list of network workflows and an attributes string that may be
 * absent from the input.
 */
package com.norvezo.network.domain

import kotlinx.serialization.Serializable

@Serializable
class NetworkWorkflowsResponse(val workflows: List<NetworkWorkflow>, val attributes: String = "")
