/*
 * Turns a failure of the search flow into one response value; its function shape fits a Flow.catch
 * action, so the collector gets the error as data.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SearchBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits any error of the search request as an unknown error.
 * */
internal class DefaultHomeRepositoryRequestSearchClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<SearchBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * Every Throwable maps to one UnknownError; an exception thrown by the downstream collector
     * during emit propagates out of this call.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<SearchBean>, ErrorBean>>, e: Throwable) {
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
