package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.jalsania.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseViewModelSub : BaseViewModel() {

     var isEmptyView: Boolean by mutableStateOf(false)

     var isSkeleton: Boolean by mutableStateOf(true)

     init {
          // Hide the skeleton placeholder after a fixed delay
          viewModelScope.launch {
               delay(10 * 1000L)
               isSkeleton = false
          }
     }

}
