package com.galvevo.erp.v2.data.model.bean.approval

/** Posted when the workbench list returns to the main tabs. */
class JumpThemeEvent
