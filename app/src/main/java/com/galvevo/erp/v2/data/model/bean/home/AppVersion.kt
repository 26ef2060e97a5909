/*
 * Lets v2 code use the v1 version bean as AppVersion.
 */
package com.galvevo.erp.v2.data.model.bean.home

typealias AppVersion = com.galvevo.erp.v1.bean.VersionBean
