package com.galvevo.core.tools

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
class HandlerTools private constructor() : Handler(Looper.getMainLooper()) {
    companion object {
        private val handler by lazy { HandlerTools() }
        fun getInstance() = handler
    }
}
