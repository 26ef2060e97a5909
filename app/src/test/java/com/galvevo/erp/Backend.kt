package com.galvevo.erp

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in on a free port, with the app's sign-in host setting pointed at it. It is loaded by the
 * system class loader, outside Robolectric's sandbox, so that it reads JSON with org.json's jar, not Android's.
 */
class Backend : ExternalResource() {
    private val type = ClassLoader.getSystemClassLoader().loadClass("com.galvevo.stub.ErpBackend")
    lateinit var server: Any
        private set

    override fun before() {
        server = type.getMethod("start", Int::class.java).invoke(null, 0)
        System.setProperty("erp.uc.host", type.getMethod("baseUrl").invoke(server) as String)
    }

    override fun after() {
        System.clearProperty("erp.uc.host")
        type.getMethod("stop").invoke(server)
    }

    /** Starts the stand-in again on [edit] of its shipped data, through its `data` setting. */
    fun restart(edit: (String) -> String) {
        val copy = java.io.File.createTempFile("erp-data", ".json").apply { deleteOnExit() }
        copy.writeText(edit(ClassLoader.getSystemResource("erp-data.json").readText()))
        after()
        System.setProperty("data", copy.path)
        try { before() } finally { System.clearProperty("data") }
    }
}

/** Runs the main looper until [done] holds (requests answer on other threads). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
