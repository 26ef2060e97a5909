package com.galvevo.erp.v1.bean

/** Posted after signing in again to other environments (platforms); the workbench reloads its counts and rights. */
data class EnvReLoginEvent(val envPlatforms: List<String>? = null)
