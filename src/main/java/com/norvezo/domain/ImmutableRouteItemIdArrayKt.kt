/*
 * Collects the positive meter ids of a route item array into an ImmutableMids, skipping groups.
 */
package com.norvezo.domain

fun ImmutableRouteItemIdArray.toImmutableMids() : ImmutableMids {
    val b = ImmutableMids.Builder(size)
    for(i in indices) {
        val mid = getMid(i)
        if(mid > 0)
            b.add(mid)
    }
    return b.build()
}
