/*
 * Loads the user's referral data from UserRepository and exposes it as LiveData. The screen calls
 * requestGetReferral and observes getReferral, which always holds the most recent NetworkResponse
 * that the repository's flow has emitted.
 */
package com.telrelia.customer.ui.referrals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.model.ReferralBean
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReferralsViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val savedStateHandle: SavedStateHandle) : ViewModel() {


    /**
     * Private mutable holder behind the read-only getReferral, so only this ViewModel can post
     * responses.
     */
    private var _getReferral = MutableLiveData<NetworkResponse<ResponseModel<ReferralBean?>, ErrorBean>>()
    val getReferral: LiveData<NetworkResponse<ResponseModel<ReferralBean?>, ErrorBean>>
        get() = _getReferral

    fun requestGetReferral() {
        viewModelScope.launch {
            val response = userRepository.requestGetReferral()
            // Each emission replaces the LiveData value. The collection runs in viewModelScope,
            // which uses the main dispatcher, so assigning value directly is allowed, and it stops
            // when the ViewModel is cleared.
            response.onEach {
                _getReferral.value = (it)
            }.launchIn(viewModelScope)
        }
    }


}
