package com.galvevo.erp.v2.data.model.bean

import java.io.Serializable

// The parts of GlobalConfig that no screen here reads yet: only their types are named.
class ApprovalBenchStatus : Serializable
class ApprovalBenchType : Serializable
class User : Serializable
