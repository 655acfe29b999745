/*
 * Turns a failure of the new home flow into one response value; its function shape fits a
 * Flow.catch action, so collectors see errors as data.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.NewHomeBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits any error of the new home request as an unknown error.
 * */
internal class DefaultHomeRepositoryRequestNewHomeClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * Each Throwable, whatever its type, becomes one UnknownError emission, with no filtering,
     * logging or rethrow.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<NewHomeBean>, ErrorBean>>, e: Throwable) {
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
