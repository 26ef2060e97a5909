package com.galvevo.erp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.fragment.NavHostFragment
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.fragment.approval.mail.MailDetail2Activity
import com.galvevo.erp.v2.ui.fragment.approval.mail.SendMailActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signs in through the launcher as [user] (no token kept from an earlier test's backend) and opens the main screen. */
fun signIn(user: String = "admin", password: String = "Admin#2024"): MainActivity {
    AppContent.UCToken = ""
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    mapOf(R.id.etDomain to "demo", R.id.et_account to user, R.id.et_password to password)
        .forEach { (id, text) -> login.findViewById<EditText>(id)!!.setText(text) }
    login.findViewById<TextView>(R.id.bt_login)!!.performClick()
    waitFor { login.isFinishing }
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class MailTest {
    @get:Rule val backend = Backend()
    @get:Rule val compose = createEmptyComposeRule()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun mailListOpensThreadWithOrderAndReplyStoresAttachment() {
        val main = signIn()
        (main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment)
            .navController.navigate(R.id.action_navigation_main_to_mailFragment)
        waitFor { shows("Jonas Weber") && shows("John Carter") }
        compose.onNodeWithText("John Carter").performClick()
        val thread = Robolectric.buildActivity(MailDetail2Activity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitFor { shows("订单号：111-2233445-1001") && thread.get().mDatabind.rvList.adapter?.itemCount == 2 }

        compose.onNodeWithText("回复").performClick()
        val send = Robolectric.buildActivity(SendMailActivity::class.java, shadowOf(thread.get()).nextStartedActivity).setup().get()
        compose.onNode(hasSetTextAction()).performTextInput("A replacement is on its way.")
        compose.onNodeWithText("添加附件").performClick()
        val photo = File(send.cacheDir, "base.jpg").apply { writeBytes(ByteArray(1500) { it.toByte() }) }
        shadowOf(send).receiveResult(shadowOf(send).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { shows("📎 base.jpg (1.46 KB)") }
        compose.onNodeWithText("发送").performClick()
        waitFor { send.isFinishing }

        thread.pause().resume()
        waitFor { thread.get().mDatabind.rvList.adapter?.itemCount == 3 }
        assertEquals(1500, thread.get().adapter!!.data.last().attach!!.single().size)
    }
}
