package com.galvevo.erp.v2.app.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

object FileTypeUtil {
    /** The extension of the file at [uri]: from its content type, else from its name. */
    fun getFileExtension(context: Context, uri: Uri): String =
        context.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: uri.lastPathSegment.orEmpty().substringAfterLast('.', "")
}
