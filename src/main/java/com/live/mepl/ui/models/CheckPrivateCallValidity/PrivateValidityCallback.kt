package com.live.mepl.ui.models.CheckPrivateCallValidity

import com.live.mepl.ui.models.StatusInfo

/**
 * Receives the private-call validity data together with the status it came with.
 */
interface PrivateValidityCallback {
    fun invoke(data: Data, statusInfo: StatusInfo)
}
