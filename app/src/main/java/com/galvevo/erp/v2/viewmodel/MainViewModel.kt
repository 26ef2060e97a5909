/*
 * Loads the app version, company validity, notices and the user's own info from the API, sending
 * an empty JSON body each time. Every load goes through MyBaseViewModel.sendHttp with a request
 * lambda, a result lambda and an error lambda. Non-null results are posted to LiveData for
 * observers, except user info, which is handed to GlobalTools. applyBasicsPup picks one of three
 * loads by a numeric code.
 */
package com.galvevo.erp.v2.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.R
import com.galvevo.erp.v1.bean.CompanyValidityBean
import com.galvevo.erp.v1.bean.NotifyBean
import com.galvevo.erp.v1.bean.UserInfoBean
import com.galvevo.erp.v1.bean.VersionBean
import com.galvevo.erp.v1.tools.GlobalTools
import com.galvevo.erp.v2.app.ext.MyBaseViewModel
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.apiService
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import org.json.JSONObject

class MainViewModel : BaseViewModel() {
    //版本
    val versionLiveData = MutableLiveData<VersionBean>()

    //公告
    val notifyBeanLiveData = MutableLiveData<NotifyBean>()

    //版本
    val versionLiveDataError = MutableLiveData<Int>()

    //用户头像
    val userHeadUrl = StringObservableField()
    //用户默认头像
    val userDefaultUrl = IntObservableField(R.mipmap.icon_login_logo)
    //用户名
    val username = StringObservableField()

    fun loadVersionData() {
        with(MyBaseViewModel) {
            // The error lambda is empty, so a failed version request posts nothing to
            // versionLiveData or versionLiveDataError and shows no toast.
            sendHttp({
                apiService.loadVersionData(JSONObject())
            }, { t ->
                if (null != t) versionLiveData.postValue(t)
            }, {
            })
        }
    }

    fun loadCompanyValidity() {
        with(MyBaseViewModel) {
            sendHttp({
                apiService.getCompanyValidity(JSONObject())
            }, { t ->
                if (null != t) companyValidityBeanLiveData.postValue(t)
            }, {
                it.errorMsg.toast()
            })
        }
    }

    /**
     * This is declared below the method that uses it, but it is initialised with the instance,
     * before loadCompanyValidity can run.
     */
    val companyValidityBeanLiveData = MutableLiveData<CompanyValidityBean>()

    fun loadNotifyData() {
        with(MyBaseViewModel) {
            sendHttp({
                apiService.getNotifyUrl(JSONObject())
            }, { t ->
                if (null != t) notifyBeanLiveData.postValue(t)
            }, {
                it.errorMsg.toast()
            })
        }
    }

    fun loadUserInfo() {
        with(MyBaseViewModel) {
            sendHttp({
                apiService.getMyInfo(JSONObject())
            }, { t: UserInfoBean? ->
                if (null != t) GlobalTools.getInstance()?.saveUserInfo(t)
            }, {
                it.errorMsg.toast()
            })
        }
    }

    fun applyBasicsPup(type: Int){
        // Only codes 1 to 3 start a load. For example, applyBasicsPup(3) calls loadNotifyData,
        // while 0 or 4 does nothing.
        when(type){
            1 -> loadVersionData()
            2 -> loadCompanyValidity()
            3 -> loadNotifyData()
        }
    }
}
