/*
 * Maps a failure into the AuthBean response stream: invoke emits a single UnknownError carrying
 * the throwable it was given to the collector passed in.
 */
package com.telrelia.customer.data.source.user

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.AuthBean
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultUserRepositoryRequestAuthClosure3 :
    suspend (FlowCollector<NetworkResponse<ResponseModel<AuthBean>, ErrorBean>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<NetworkResponse<ResponseModel<AuthBean>, ErrorBean>>,
        e: Throwable
    ) {
        // The signature matches the action that kotlinx.coroutines Flow.catch accepts, a
        // FlowCollector receiver plus the caught Throwable.
        collector.emit(NetworkResponse.UnknownError(e))
    }
}
