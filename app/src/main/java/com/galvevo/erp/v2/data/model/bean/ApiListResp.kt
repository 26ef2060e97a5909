package com.galvevo.erp.v2.data.model.bean

/** A page of a list: its items and how many there are in all. */
class ApiListResp<T>(val list: List<T> = emptyList(), val total: Int = 0)

class CountryBeanResp(val list: List<CountryItem> = emptyList(), val total: Int = 0)

// Message-centre responses: their fields join them with the message screens that read them.
typealias MessageBean = Notice
typealias MessageReadState = WarningMessageStateResp
typealias MessageUnread = UnreadTotal

class V2SellersBean(val mid: String = "", val name: String = "", val sellersInfo: List<V2SellersInfo> = emptyList())

/** A shop of a seller (country) account. */
class V2SellersInfo(val id: String = "", val name: String = "")
