package com.galvevo.erp.v2.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.galvevo.erp.R
import com.galvevo.erp.databinding.DialogCompanyValidityBinding
import com.galvevo.erp.databinding.DialogNotifyBinding
import com.galvevo.erp.databinding.DialogUpdateBinding
import com.galvevo.erp.v2.viewmodel.MainViewModel

/** The logged-in app: a navigation host whose start destination is the main screen. */
class MainActivity : AppCompatActivity() {
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_v2_main)
        mainViewModel.versionLiveData.observe(this) {
            if (!it.hasUpdate && !it.forceUpdate) return@observe
            val binding = DialogUpdateBinding.inflate(LayoutInflater.from(this))
            binding.tvVersionName.text = getString(R.string.update_version, it.versionName)
            binding.tvUpdateContent.text = it.updateContent
            binding.tvCancel.visibility = if (it.forceUpdate) View.GONE else View.VISIBLE
            // a forced update stays until the app is updated: no cancel, no Back
            val dialog = show(binding.root, binding.tvCancel).apply { setCancelable(!it.forceUpdate) }
            binding.tvUpdate.setOnClickListener { _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.downloadUrl)))
                if (!it.forceUpdate) dialog.dismiss()
            }
        }
        mainViewModel.companyValidityBeanLiveData.observe(this) {
            if (!it.remind && !it.expired) return@observe
            val binding = DialogCompanyValidityBinding.inflate(LayoutInflater.from(this))
            binding.tvValidityHint.text = getString(R.string.company_validity_hint, it.endDate, it.remainingDays)
            show(binding.root, binding.ivClose, binding.tvProlongValidity)
        }
        mainViewModel.notifyBeanLiveData.observe(this) {
            val binding = DialogNotifyBinding.inflate(LayoutInflater.from(this))
            binding.tvTitle.text = it.title
            binding.tvContent.text = it.content
            show(binding.root, binding.tvConfirm)
        }
        mainViewModel.loadUserInfo()
        (1..3).forEach { mainViewModel.applyBasicsPup(it) }
    }

    private fun show(content: View, vararg closers: View): AlertDialog {
        val dialog = AlertDialog.Builder(this).setView(content).show()
        closers.forEach { it.setOnClickListener { dialog.dismiss() } }
        return dialog
    }
}
