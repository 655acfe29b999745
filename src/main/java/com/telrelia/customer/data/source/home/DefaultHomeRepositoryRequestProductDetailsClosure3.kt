/*
 * Turns a failure of the product details flow into one response value; its function shape fits a
 * Flow.catch action, so the collector receives the error as data.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ProductDetailBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits any error of the product details request as an unknown error.
 * */
internal class DefaultHomeRepositoryRequestProductDetailsClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * The Throwable is not inspected, so every error type yields the same single UnknownError;
     * emit suspends until downstream accepts it.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<ProductDetailBean>, ErrorBean>>, e: Throwable) {
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
