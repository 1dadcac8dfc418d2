/*
 * Holds the linkage clustering distance threshold, with a 4-meter default constant.
 */
package com.norvezo.domain.gis

data class LinkageClusteringConfig(val clusterDistanceMeters: Double) {
    companion object {
        const val DEFAULT_CLUSTER_DISTANCE_METERS = 4.0
    }
}
