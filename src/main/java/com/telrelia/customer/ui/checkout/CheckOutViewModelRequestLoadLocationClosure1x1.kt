/*
 * Wraps the load-location response, which may carry a null SaveLocationBean, in an Event and
 * stores it in CheckOutViewModel's _loadLocation.
 */
package com.telrelia.customer.ui.checkout

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.util.Event

internal class CheckOutViewModelRequestLoadLocationClosure1x1(private val viewModel: CheckOutViewModel) :
    suspend (NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) -> Unit {

    /**
     * Error and success responses are stored alike, and the latest call wins.
     */
    override suspend operator fun invoke(response: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        viewModel._loadLocation.value=Event(response)
    }
}
