/*
 * Turns a throwable into a single NetworkResponse.UnknownError sent to a SessionFavourite response
 * collector, so downstream code receives a value instead of the exception.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SessionFavourite
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultHomeRepositoryRequestDeleteFavouriteClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<SessionFavourite>, ErrorBean>>,
        e: Throwable
    ) {
        // The throwable is neither logged nor inspected, so every failure type maps to the same
        // variant.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
