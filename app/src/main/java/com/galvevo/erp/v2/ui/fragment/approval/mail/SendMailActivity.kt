/*
 * A Compose activity for writing a reply to a buyer's mail. Intent string extras supply the
 * toolbar titles, the recipient and the ids; attachments chosen in the file picker upload at once
 * through SendMailViewModel, and Send hands the text and extras to send. When sent emits, the
 * shared keywords view model is flagged for refresh and the activity finishes; errors show as
 * toasts. The typed text is also matched against the shared keyword list to warn before sending.
 */
package com.galvevo.erp.v2.ui.fragment.approval.mail

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.utils.file.FileHelper
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.ui.compose.components.ErpToolbar
import com.galvevo.erp.v2.viewmodel.request.MailCommViewModel
import com.galvevo.erp.v2.viewmodel.request.SendMailViewModel

/** The reply to a buyer's mail: text, attachments picked from files (uploaded at once), sent to the buyer's address; the thread then reloads. */
class SendMailActivity : ComponentActivity() {
    private val mViewModel: SendMailViewModel by viewModels()
    private val keywordsViewModel: MailCommViewModel by shareViewModels("keywordsViewModel")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as an empty string, and each call reads the intent again.
        val extra = { key: String -> intent.getStringExtra(key).orEmpty() }
        // Any emission on sent counts as success, whatever its value; the activity is the
        // lifecycle owner, so observing stops once it is destroyed.
        mViewModel.sent.observe(this) { keywordsViewModel.isNeedRefresh.value = true; finish() }
        mViewModel.error.observe(this) { it.toast() }
        setContent {
            var text by remember { mutableStateOf("") }
            val words by keywordsViewModel.keywordsLiveData.observeAsState(emptyList())
            @Suppress("UNCHECKED_CAST")
            val picker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data
                val clip = data?.clipData
                // With multiple selection, clipData holds one uri per item; a single pick arrives
                // in data, and a cancelled picker with no data gives an empty list, so nothing
                // uploads.
                val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
                uris.forEach { mViewModel.upload(this, it) }
            } as ManagedActivityResultLauncher<Intent, ActivityResult?>
            Column {
                ErpToolbar("回复 ${extra("replayName")}", extra("orderNo").ifEmpty { null }) { finish() }
                OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth().padding(12.dp), label = { Text("回复内容") }, minLines = 6)
                // Case-insensitive substring test: the word "free" matches the text "Free
                // shipping". It only shows a warning; Send stays enabled.
                val hits = words.filter { text.contains(it, ignoreCase = true) }
                if (hits.isNotEmpty()) Text("含敏感词：${hits.joinToString()}", Modifier.padding(horizontal = 12.dp))
                // A null size is shown as 0 bytes.
                mViewModel.attachments.forEach { Text("📎 ${it.name} (${FileHelper.convertBytesToProperUnit((it.size ?: 0).toLong())})", Modifier.padding(horizontal = 12.dp)) }
                Button({ FileHelper.launchFilePicker(picker) }, Modifier.padding(12.dp)) { Text("添加附件") }
                // Enabled only while the text has at least one non-whitespace character, so
                // attachments alone cannot be sent.
                Button({
                    mViewModel.send(extra("address"), extra("sids"), extra("replyEmailId"), text)
                }, Modifier.fillMaxWidth().padding(12.dp), enabled = text.isNotBlank()) { Text("发送") }
            }
        }
    }
}
