/*
 * Turns a failure of the sub category flow into one response value; its function shape fits a
 * Flow.catch action, so collectors get the error as data.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SubCategoryBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits any error of the sub category request as an unknown error.
 * */
internal class DefaultHomeRepositoryRequestSubCategoryClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean>>, Throwable) -> Unit {
    /**
     * Every Throwable type is handled alike: exactly one UnknownError is emitted for each call,
     * with no check and no rethrow.
     */
    override suspend fun invoke(collector: FlowCollector<NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean>>, e: Throwable) {
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
