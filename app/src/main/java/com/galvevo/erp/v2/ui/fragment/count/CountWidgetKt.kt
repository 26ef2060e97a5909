package com.galvevo.erp.v2.ui.fragment.count
