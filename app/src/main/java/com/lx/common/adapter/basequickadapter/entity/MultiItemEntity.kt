/*
 * Re-exports the adapter library's multi-item entity interface under this module's package.
 */
package com.lx.common.adapter.basequickadapter.entity

typealias MultiItemEntity = com.chad.library.adapter.base.entity.MultiItemEntity
