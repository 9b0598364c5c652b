/*
 * Holds the email and status text of a device binding, both defaulting to empty strings.
 */
package com.dornenex.healthu.business.device.network

import java.io.Serializable

data class DeviceBindingInfo(
    val email: String = "",
    val status: String = ""
) : Serializable
