package com.galvevo.erp.v2.ui.fragment.home.widget
