package com.galvevo.erp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launcherSignsInAgainstTheBackendAndOpensMainWithTheUser() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        fun type(id: Int, text: String) = login.findViewById<EditText>(id)!!.setText(text)
        type(R.id.etDomain, "demo")
        type(R.id.et_account, "admin")
        type(R.id.et_password, "wrong")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        val message = login.findViewById<TextView>(R.id.tv_message)!!
        waitFor { message.text.isNotEmpty() }
        assertTrue(AppContent.UCToken.isEmpty())

        type(R.id.et_password, "Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(AppContent.UCToken.isNotEmpty())

        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        waitFor { GlobalTools.getInstance()?.userInfo != null }
        assertEquals("Li Wei", GlobalTools.getInstance()?.userInfo?.realname)
    }

    @Test
    fun anMfaAccountSignsInWithTheCodeTextedOnRequest() {
        AppContent.UCToken = ""
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        mapOf(R.id.etDomain to "demo", R.id.et_account to "wang", R.id.et_password to "Wang#2024")
            .forEach { (id, text) -> login.findViewById<EditText>(id)!!.setText(text) }
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.findViewById<View>(R.id.cv_code)!!.visibility == View.VISIBLE }
        assertTrue(AppContent.UCToken.isEmpty())
        compose.onNodeWithText("获取验证码").performClick()
        waitFor { login.findViewById<TextView>(R.id.tv_message)!!.text.isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("246810")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        assertTrue(AppContent.UCToken.isNotEmpty())
    }
}
