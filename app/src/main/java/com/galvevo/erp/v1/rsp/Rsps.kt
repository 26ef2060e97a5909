package com.galvevo.erp.v1.rsp

import com.galvevo.erp.v1.bean.ApprovalAuth
import com.galvevo.erp.v1.bean.ApprovalBean
import com.galvevo.erp.v1.bean.ApprovalChangeOrderBean
import com.galvevo.erp.v1.bean.ApprovalChangeOrderDetailBean
import com.galvevo.erp.v1.bean.ApprovalNumsItem
import com.galvevo.erp.v1.bean.ApprovalOrderBean
import com.galvevo.erp.v1.bean.CompanyValidityBean
import com.galvevo.erp.v1.bean.IsAdminBean
import com.galvevo.erp.v1.bean.NotifyBean
import com.galvevo.erp.v1.bean.SellersBean
import com.galvevo.erp.v1.bean.UserInfoBean
import com.galvevo.erp.v1.bean.VersionBean
import com.galvevo.net.BaseRsp

class PasswordKeyRsp : BaseRsp() { var data: UcPasswordKeyData? = null }
class AuthKeyRsp : BaseRsp() { var data: String = "" }
class IsAdminRsp : BaseRsp() { var data: IsAdminBean? = null }
class UserInfoRsp : BaseRsp() { var data: UserInfoBean? = null }
class SellersRsp : BaseRsp() { var data: SellersBean? = null }
class CompanyValidityRsp : BaseRsp() { var data: CompanyValidityBean? = null }
class NotifyRsp : BaseRsp() { var data: NotifyBean? = null }
class VersionRsp : BaseRsp() { var data: VersionBean? = null }

// Responses of the approval and profile endpoints; their data joins them with the screens that read it.
class AllUserResp : BaseRsp()
class ApprovalAuthenticationRsp : BaseRsp() { var data: ApprovalAuth? = null }
class ApprovalChangeOrderDetailResp : BaseRsp() { var data: ApprovalChangeOrderDetailBean? = null }
class ApprovalChangeOrderErrorResp : BaseRsp() { var data: ChangeOrderErrors? = null }
class ApprovalChangeOrderResp : BaseRsp() { var data: ApprovalChangeOrderBean? = null }
class ApprovalDetailResp : BaseRsp() { var data: ApprovalPlanDetailBean? = null }
class ApprovalNumsRsp : BaseRsp() { var data: List<ApprovalNumsItem>? = null }
class ApprovalOrderDetailResp : BaseRsp() { var data: com.galvevo.erp.v1.bean.PurchaseOrderDetailBean? = null }
class ApprovalOrderOpResp : BaseRsp()
class ApprovalOrderResp : BaseRsp() { var data: ApprovalOrderBean? = null }
class ApprovalPlanOpResp : BaseRsp()
class ApprovalPlanResp : BaseRsp() { var data: ApprovalBean? = null }
class ChangeOrderRejectRsp : BaseRsp() { var data: ChangeOrderErrors? = null }
/** The orders a batch action left as they were, each with why. */
class ChangeOrderErrors(var error: List<ChangeOrderError> = emptyList())
class ChangeOrderError(@com.google.gson.annotations.SerializedName("order_sn") var orderSn: String = "", var detail: String = "")
class CommitChooseResp : BaseRsp()
class FileDataPermBeanRsp : BaseRsp()
class SupplierRsp : BaseRsp() { var data: SupplierList? = null }
class SupplierList(var list: List<SupplierBean> = emptyList())
class SupplierBean(@com.google.gson.annotations.SerializedName("supplier_id") var supplierId: String = "", @com.google.gson.annotations.SerializedName("supplier_name") var supplierName: String = "")
class WarehouseRsp : BaseRsp()
/** A warehouse: its id and name, and whether a picker ticked it. */
class WarehouseBean(var wid: String = "", var name: String = "", var isChecked: Boolean = false)
