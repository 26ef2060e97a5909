package com.galvevo.erp

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.galvevo.erp.v1.direct.login.LoginActivity
import com.galvevo.erp.v2.ui.fragment.approval.purchase.PurchasePlanBatchDetailActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ApprovalTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun signIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etDomain)!!.setText("demo")
        login.findViewById<EditText>(R.id.et_account)!!.setText("admin")
        login.findViewById<EditText>(R.id.et_password)!!.setText("Admin#2024")
        login.findViewById<TextView>(R.id.bt_login)!!.performClick()
        waitFor { login.isFinishing }
    }

    private fun seen(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    @Test
    fun planBatchIsRejectedAndShowsItsNewState() {
        signIn()
        com.galvevo.erp.v1.direct.approval.ApprovalContent.approvalPurchasePlanAudit = true
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchasePlanBatchDetailActivity::class.java).putExtra("ppg_sn", "PPG240002")
        Robolectric.buildActivity(PurchasePlanBatchDetailActivity::class.java, intent).setup()
        waitFor { seen("Cotton Tote Bag") }
        compose.onNodeWithText("驳回").performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { seen("已驳回") && !seen("通过") }
    }
}
