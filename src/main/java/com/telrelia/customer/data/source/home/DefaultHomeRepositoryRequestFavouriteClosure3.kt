/*
 * Turns a failure of the favourite flow into one response value; its function shape fits a
 * Flow.catch action, so the collector gets the error as data.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.FavouriteBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits any error of the favourite request as an unknown error.
 * */
internal class DefaultHomeRepositoryRequestFavouriteClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * Every Throwable type is handled alike, with no check and no rethrow; exactly one value is
     * emitted for each call.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<FavouriteBean>, ErrorBean>>, e: Throwable) {
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
