package com.galvevo.erp.v2.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galvevo.erp.R

/** The logged-in app: a navigation host whose start destination is the main screen. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_v2_main)
    }
}
