package com.galvevo.erp.v1.bean

import com.galvevo.net.BaseRsp

/** The tokens and hosts of a signed-in session, from the UC login response. */
class UserSecretBean : BaseRsp() {
    var api_host: String = ""
    var origin: String = ""
    var access_token: String = ""
    var refresh_token: String = ""
    var uc_token: String = ""
    var company_id: String = ""
    var customer_id: String = ""
    var token_type: String = ""
    var expires_in: Int = 0
    var is_initial: Int = 0
    var uid: String = ""
    var zid: String = ""
    var env_key: String = ""
    var mfa_login_ticket: String = ""
    var mfa_type: String = ""
    var mfa_mobile: String = ""
    var mfa_email: String = ""
}

class UserInfoBean(
    val uid: String = "",
    val username: String = "",
    val realname: String = "",
    val mobile: String = "",
    val email: String = "",
    val avatar: String = "",
    val companyName: String = "",
)

/** The company's subscription: when it ends, how many days are left, and whether to remind the user. */
class CompanyValidityBean(
    val companyName: String = "",
    val endDate: String = "",
    val remainingDays: Int = 0,
    val expired: Boolean = false,
    val remind: Boolean = false,
)

class NotifyBean(val id: Int = 0, val title: String = "", val content: String = "")

class VersionBean(
    val versionName: String = "",
    val hasUpdate: Boolean = false,
    val forceUpdate: Boolean = false,
    val updateContent: String = "",
    val downloadUrl: String = "",
)

class IsAdminBean {
    var is_admin: Int = 0
}

typealias SellersBean = com.galvevo.erp.v2.data.model.bean.SellersBeanPojo
