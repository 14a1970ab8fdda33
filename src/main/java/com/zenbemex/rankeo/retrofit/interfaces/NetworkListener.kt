/*
 * Connectivity callbacks that default to no-ops, so implementers override only what they need.
 */
package com.zenbemex.rankeo.retrofit.interfaces

interface NetworkListener {
    fun onConnected() {}
    fun onDisconnected() {}
}
