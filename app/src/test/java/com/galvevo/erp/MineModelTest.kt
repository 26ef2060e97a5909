/*
 * Calls the models directly, without any UI. It signs in through LoginModel, copies the returned
 * token and API host into AppContent, and then checks three mine calls.
 */
package com.galvevo.erp

import com.galvevo.erp.v1.direct.login.model.LoginModel
import com.galvevo.erp.v1.direct.mine.model.MineModel
import com.galvevo.erp.v2.app.content.AppContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineModelTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun mineCallsReachTheBackendUnderTheDeclaredEndpoints() {
        // toBlocking().single() waits for the one emission and throws if the call errors or emits
        // other than exactly one item.
        val secret = LoginModel().loadLoginData(1, "admin", "Admin#2024", "demo").toBlocking().single()
        AppContent.UCToken = secret.uc_token
        AppContent.apiHost = secret.api_host
        val mine = MineModel()
        assertEquals("Li Wei", mine.loadMineInfoData().toBlocking().single().data?.realname)
        assertEquals("2027-06-30", mine.loadCompanyValidityData().toBlocking().single().data?.endDate)
        // A wrong password must come back with a non-zero code, and the right one with 0.
        assertNotEquals(0, mine.loadVerifyPwdData("wrong").toBlocking().single().code)
        assertEquals(0, mine.loadVerifyPwdData("Admin#2024").toBlocking().single().code)
    }
}
