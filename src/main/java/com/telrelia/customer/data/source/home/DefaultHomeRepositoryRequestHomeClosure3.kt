/*
 * Turns a failure of the home flow into one response value; its function shape fits a Flow.catch
 * action, so the collector gets the error as data.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.HomeBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits any error of the home request as an unknown error.
 * */
internal class DefaultHomeRepositoryRequestHomeClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<HomeBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * The same UnknownError variant wraps every Throwable unchanged, and one value is emitted for
     * each call.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<HomeBean>, ErrorBean>>, e: Throwable) {
        // emit suspends until the downstream collector has taken the value, and anything that
        // collector throws propagates out of invoke.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
