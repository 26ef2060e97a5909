package com.galvevo.erp

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.ui.widget.NavBottomView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ApprovalTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun seen(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Starts the activity [from] asked for. */
    private fun next(from: Activity): ActivityController<Activity> {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    @Test
    fun workbenchShowsPendingCountsAndARejectedPlanBatchShowsItsNewState() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
        val main = next(login).get()
        main.findViewById<NavBottomView>(R.id.bottomBar)!!.binding.ll3.performClick()
        waitFor { seen("采购计划") && seen("3") } // three plans wait for approval
        compose.onNodeWithText("采购计划").performClick()

        val plans = next(main)
        waitFor { seen("PPG240002") }
        compose.onNodeWithText("PPG240002").performClick()
        val detail = next(plans.get())
        waitFor { seen("Cotton Tote Bag") && seen("驳回") }
        compose.onNodeWithText("驳回").performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !seen("通过") }
        detail.pause().stop().destroy()
        plans.pause().resume()
        waitFor { seen("已驳回") }
    }
}
