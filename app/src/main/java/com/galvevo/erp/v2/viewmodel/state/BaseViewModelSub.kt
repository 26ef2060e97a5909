package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.jalsania.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseViewModelSub : BaseViewModel() {

     @set:JvmName("updateEmptyView")
     var isEmptyView: Boolean by mutableStateOf(false)

     @set:JvmName("updateSkeleton")
     var isSkeleton: Boolean by mutableStateOf(true)

     /** The screens' name for setting [isSkeleton] (the Java setter's name). */
     fun setSkeleton(show: Boolean) { isSkeleton = show }

     /** The screens' name for setting [isEmptyView]. */
     fun setEmptyView(empty: Boolean) { isEmptyView = empty }

     init {
          // Hide the skeleton placeholder after a fixed delay
          viewModelScope.launch {
               delay(10 * 1000L)
               isSkeleton = false
          }
     }

}
