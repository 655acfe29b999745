/*
 * Fetches sub-category data on demand: each requestSubCategory call collects the repository flow
 * into the private MutableLiveData, and the UI reads it through the read-only subCategory
 * property. Every emitted NetworkResponse replaces the previous value, so observers see whatever
 * the most recent emission was.
 */
package com.telrelia.customer.ui.sub_category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.home.HomeRepository
import com.telrelia.customer.model.SubCategoryBean
import com.telrelia.customer.model.request.ProductRequestModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SubCategoryViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _subCategory =
        MutableLiveData<NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean>>()

    val subCategory: LiveData<NetworkResponse<ResponseModel<SubCategoryBean>, ErrorBean>>
        get() = _subCategory


    fun requestSubCategory(productRequestModel: ProductRequestModel) {

        viewModelScope.launch {

            // launchIn starts collection in its own coroutine and returns at once, so the outer
            // launch only starts it; collection stops when viewModelScope is cancelled as the
            // ViewModel is cleared.
            homeRepository.requestSubCategory(productRequestModel)
                .onEach { _subCategory.value = it }
                .launchIn(viewModelScope)

        }

    }
}
