/*
 * Holds banner texts and a trend state; autoCul sets that state by comparing two values as
 * decimals and returns the same instance, so calls can be chained.
 */
package com.galvevo.erp.v2.data.model.bean

import android.text.TextUtils
import com.galvevo.erp.common.utils.LogUtils
import java.math.BigDecimal

data class HomeBanner(
    //累加
    var topName: String = "",
    var adFree: String,
    var percentage: String,
    //-1=降低,0=持平,1=升高
    var state:Int=0
){
     fun autoCul(curr:Any,last:Any):HomeBanner{

         try {
             if(!TextUtils.isEmpty(curr.toString())&&!TextUtils.isEmpty(last.toString())){
                  //剔除首尾的%符号及空白
                  val currValue=curr.toString().trim { it <= '%' }
                  val currValueBd= BigDecimal(currValue)
                  val lastValue=last.toString().trim { it <= '%' }
                  val lastValueBd= BigDecimal(lastValue)
                  // compareTo ignores scale and gives -1, 0 or 1; for example, 12.5 against 10
                  // gives 1.
                  state=currValueBd.compareTo(lastValueBd);
             }
         }catch (e:Exception){
             // Text that is not a number makes BigDecimal throw, so state keeps its previous
             // value.
             LogUtils.e(e.localizedMessage)
         }
         return  this
     }
}
