package com.galvevo.base.model

/** The parent of the v1 (MVP) models. */
open class BaseModel
