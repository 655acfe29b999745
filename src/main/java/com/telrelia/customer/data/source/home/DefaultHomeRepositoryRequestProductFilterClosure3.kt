/*
 * Turns a failure of the product filter flow into one response value; its function shape fits a
 * Flow.catch action, so the collector gets errors as data.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.FilterBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits any error of the product filter request as an unknown error.
 * */
internal class DefaultHomeRepositoryRequestProductFilterClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<FilterBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * Each call emits exactly one UnknownError that wraps the Throwable as given; no error type is
     * treated differently or rethrown.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<FilterBean>, ErrorBean>>, e: Throwable) {
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
