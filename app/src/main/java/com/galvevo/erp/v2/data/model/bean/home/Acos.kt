package com.galvevo.erp.v2.data.model.bean.home

// Written from its callers: OverviewClass builds it with no arguments and reads no member.
class Acos
