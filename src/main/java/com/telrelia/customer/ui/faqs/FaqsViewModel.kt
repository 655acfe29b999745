/*
 * Loads FAQ pages from ConfigRepository and passes every response the returned flow emits to a
 * LiveData that the screen observes. Page 1 is requested when the ViewModel is created. Later
 * pages come from more calls to requestGetFaq.
 */
package com.telrelia.customer.ui.faqs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.config.ConfigRepository
import com.telrelia.customer.model.FaqsBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FaqsViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _getFaq = MutableLiveData<NetworkResponse<ResponseModel<FaqsBean>, ErrorBean>>()
    val getFaq: LiveData<NetworkResponse<ResponseModel<FaqsBean>, ErrorBean>> = _getFaq

    init {
        requestGetFaq(1)
    }

    fun requestGetFaq(page: Int?) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed,
            // and collection stops when the ViewModel is cleared. Each call adds one more
            // collector that writes to the same _getFaq.
            configRepository.requestFaq(page).onEach {
                _getFaq.value = it
            }.launchIn(viewModelScope)
        }
    }


}
