/*
 * Fetches a language string through UserRepository and publishes each result, wrapped in an Event,
 * as LiveData. A caller triggers loadLang() and observes the loadLang property.
 */
package com.telrelia.customer.ui.newHome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.user.UserRepository
import com.telrelia.customer.util.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StoryViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    var needUpdate = true


    /**
     * Each call starts another collection of the repository flow in viewModelScope, so two calls
     * leave two collectors that both write to _loadLang. Collection stops when the view model is
     * cleared.
     */
    fun loadLang() {
        viewModelScope.launch {
            userRepository.loadLang().onEach {
                _loadLang.value = Event(it)
            }.launchIn(viewModelScope)
        }
    }

    private val _loadLang =
        MutableLiveData<Event<NetworkResponse<ResponseModel<String>, ErrorBean>>>()

    val loadLang: LiveData<Event<NetworkResponse<ResponseModel<String>, ErrorBean>>>
        get() = _loadLang

}
