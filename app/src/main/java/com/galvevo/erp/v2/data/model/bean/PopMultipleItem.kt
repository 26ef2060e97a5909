package com.galvevo.erp.v2.data.model.bean

/** An item of the multiple-choice pop-up pickers, shown by its name. */
interface PopMultipleItem {
    var name: String
}
