/*
 * Maps an upstream throwable into one NetworkResponse.UnknownError for collectors of category list
 * responses, keeping the flow's element type while replacing the exception with a value.
 */
package com.telrelia.customer.data.source.home

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AllCategoryBean
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultHomeRepositoryRequestAllCategoryClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<List<AllCategoryBean>>, ErrorBean>>,
        e: Throwable
    ) {
        // Only this one wrapped error is emitted; no empty category list is produced here.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
