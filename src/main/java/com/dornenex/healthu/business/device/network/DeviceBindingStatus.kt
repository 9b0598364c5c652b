/*
 * Bundles a numeric code, a message, a nested DeviceBindingInfo and a boolean status, each with a
 * default so it can be built with no arguments.
 */
package com.dornenex.healthu.business.device.network

import java.io.Serializable

data class DeviceBindingStatus(
    val code: Int = 0,
    val msg: String = "",
    val obj: DeviceBindingInfo = DeviceBindingInfo(),
    val status: Boolean = false
) : Serializable
