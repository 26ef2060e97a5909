package com.galvevo.database.entity

/** The stored tokens of the signed-in user. */
class UserSecretDbEntity(var accessToken: String = "", var refreshToken: String = "")
