package com.galvevo.erp.v1.direct.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.galvevo.database.entity.UserSecretDbEntity
import com.galvevo.erp.R
import com.galvevo.erp.databinding.LayoutCustomKeyLoginBinding
import com.galvevo.erp.v1.bean.UserSecretBean
import com.galvevo.erp.v1.direct.login.model.LoginModel
import com.galvevo.erp.v1.tools.GlobalTools
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.ui.activity.MainActivity
import rx.Observable
import rx.schedulers.Schedulers

/** Sign-in with company domain, account and password, then the code the server asks for (MFA); a stored token skips it. */
class LoginActivity : AppCompatActivity() {
    private val model = LoginModel()
    private var mfaTicket = ""
    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppContent.UCToken.isNotEmpty()) return openMain()
        setContentView(R.layout.activity_login)
        val domain = LayoutCustomKeyLoginBinding.bind(requireViewById(R.id.domain_layout)).etDomain
        val codeView = requireViewById<ComposeView>(R.id.cv_code)
        requireViewById<View>(R.id.bt_login).setOnClickListener {
            val name = domain.text.toString().trim()
            val login = if (mfaTicket.isEmpty()) {
                model.loadLoginData(1, text(R.id.et_account), text(R.id.et_password), name.ifEmpty { null })
            } else {
                model.loadMfaLoginData(mfaTicket, code.trim(), name)
            }
            login.onMain().subscribe({ secret -> onLogin(secret, codeView) }, { show(it.message) })
        }
    }

    private fun onLogin(secret: UserSecretBean, codeView: ComposeView) = when {
        secret.code != 0 -> show(secret.msg)
        secret.access_token.isEmpty() && secret.mfa_login_ticket.isNotEmpty() -> {
            mfaTicket = secret.mfa_login_ticket
            codeView.setContent {
                PhoneVerificationCode(enabled = true, onGetCodeClick = {
                    model.sendMfaCode(mfaTicket).onMain().subscribe({ show(it.msg) }, { show(it.message) })
                }, onDoneCall = { code = it })
            }
            codeView.visibility = View.VISIBLE
        }
        else -> {
            AppContent.UCToken = secret.uc_token
            AppContent.companyId = secret.company_id
            AppContent.envKey = secret.env_key
            AppContent.uid = secret.uid
            AppContent.apiHost = secret.api_host
            AppContent.setOrigin(secret.origin)
            GlobalTools.getInstance()?.userSecret = UserSecretDbEntity(secret.access_token, secret.refresh_token)
            openMain()
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun text(id: Int) = requireViewById<EditText>(id).text.toString().trim()

    private fun show(message: String?) {
        requireViewById<TextView>(R.id.tv_message).text = message
    }

    private fun <T> Observable<T>.onMain() =
        subscribeOn(Schedulers.io()).observeOn(Schedulers.from(ContextCompat.getMainExecutor(this@LoginActivity)))
}
