package com.galvevo.erp.v2.data.model.bean.file

import android.net.Uri
import com.galvevo.erp.v2.data.model.bean.mail.FileAttach

/** A file of a mail being written: picked ([uri], not uploaded yet) or already uploaded ([fileAttach]). */
data class FileUploadProgress(val uri: Uri? = null, val fileAttach: FileAttach? = null)
