/*
 * Checks the whole sign-in path from the launcher intent. A wrong password leaves a message and no
 * token. The right password then finishes the login screen and starts MainActivity, and once that
 * activity is set up, the signed-in user's real name is loaded.
 */
package com.galvevo.erp

import android.widget.EditText
import android.widget.TextView
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v1.tools.GlobalTools
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun launcherSignsInAgainstTheBackendAndOpensMainWithTheUser() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails if the manifest's launcher entry points at another activity.
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        fun type(id: Int, text: String) = login.findViewById<EditText>(id)!!.setText(text)
        type(R.id.etDomain, "demo")
        type(R.id.et_account, "admin")
        type(R.id.et_password, "wrong")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        val message = login.findViewById<TextView>(R.id.tv_message)!!
        // The message view filling in is the only sign that the failed attempt has been answered.
        waitFor { message.text.isNotEmpty() }
        assertTrue(AppContent.UCToken.isEmpty())

        type(R.id.et_password, "Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        val next = shadowOf(login).nextStartedActivity
        // The started intent is checked for its target and then reused to build MainActivity
        // below, since Robolectric only records started activities.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(AppContent.UCToken.isNotEmpty())

        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // Polls the GlobalTools singleton until some user info is present.
        waitFor { GlobalTools.getInstance()?.userInfo != null }
        assertEquals("Li Wei", GlobalTools.getInstance()?.userInfo?.realname)
    }
}
