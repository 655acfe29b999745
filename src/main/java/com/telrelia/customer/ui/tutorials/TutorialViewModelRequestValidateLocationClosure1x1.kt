/*
 * Suspend callback that writes each validate-location network response it receives, unchanged,
 * into the given TutorialViewModel's _validateLocation value.
 */
package com.telrelia.customer.ui.tutorials

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.model.ValidateBean

internal class TutorialViewModelRequestValidateLocationClosure1x1 constructor(private val viewModel: TutorialViewModel) :
    suspend (NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) -> Unit {
    override suspend fun invoke(response: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) {
        // Each call overwrites the previously stored response.
        viewModel._validateLocation.value = response
    }
}
