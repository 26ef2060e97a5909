/*
 * Helpers for picking, measuring, compressing and uploading files that the user chose through
 * content URIs. A document picker is started through a launcher supplied by the caller, and the
 * chosen URIs come back in that launcher's callback. The URIs can then be checked against a total
 * size cap, compressed if they are images, and uploaded one at a time. The upload sends each file
 * as a multipart form with session headers from AppContent and returns a FileAttach built from the
 * server reply. Name and size lookups read OpenableColumns through the ContentResolver, and small
 * string helpers sort URLs by suffix and format byte counts for display.
 */
package com.galvevo.erp.v2.app.utils.file

import ando.file.compressor.ImageCompressor
import ando.file.compressor.OnImageCompressListener
import ando.file.core.FileDirectory
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.net.toUri
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.app.network.ApiResponse
import com.galvevo.erp.v2.app.utils.FileTypeUtil
import com.galvevo.erp.v2.data.model.bean.FileUploadCall
import com.galvevo.erp.v2.data.model.bean.file.FileUploadProgress
import com.galvevo.erp.v2.data.model.bean.mail.FileAttach
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object FileHelper {

    /**
     * Starts an ACTION_OPEN_DOCUMENT chooser that allows several files at once; nothing is
     * returned here, because the selection arrives in the launcher's result callback.
     */
    fun launchFilePicker(filePickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult?>) {
        // Document URI of the Download folder on primary external storage, passed only as a
        // starting location on API 26 and above.
        val uri = DocumentsContract.buildDocumentUri(
            "com.android.externalstorage.documents",
            "primary:Download"
        )
        val mimeTypes = arrayOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "text/plain",
            "image/png",
            "image/jpeg",
            "image/webp"
        )
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The broad type is needed for the intent to resolve; EXTRA_MIME_TYPES then limits the
            // picker to the seven listed types.
            type = "*/*" // 支持所有类型
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 设置初始URI，指向Download目录
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            }
            // With multiple selection, the result can hold the URIs in ClipData instead of in
            // data, so the caller must read both.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        filePickerLauncher.launch(Intent.createChooser(intent, "选择文件"))
    }

    /**
     * Uploads a single URI as form part "file" and suspends until the response flow completes.
     * Request errors are rethrown by catch, so the caller needs its own try/catch, and
     * errorCallback runs only for a reply that arrives but is not a success.
     */
    suspend fun fileUploadFactory(
        context: Context,
        path: Uri,
        uploadProgress: (Int) -> Unit = {},
        errorCallback: () -> Unit = {},
        success: (Uri, FileAttach) -> Unit
    ) = RxHttp.postForm("/app/micro/file/attach")
        .addPart(context, "file", path)
        .addHeader("Content-Type", "application/json;charset=UTF-8")
        .addHeader("Client-Type", "android")
        .addHeader("auth-token", AppContent.UCToken)
        .addHeader("X-Ak-Company-Id", AppContent.companyId)
        .addHeader("X-Ak-Env-Key", AppContent.envKey)
        .addHeader("X-AK-Uid", AppContent.uid)
        .toFlow<ApiResponse<FileUploadCall>>()
        .onProgress { uploadProgress(it.progress) }
        .catch {
            // 捕获异常并重新抛出,上层的catch可以捕获到
            throw it
        }
        .collect {
            LogUtils.e("33023uploadFileCollect", it)
            // Switches to Main so that the success and error callbacks can touch UI state
            // directly.
            withContext(Dispatchers.Main) {
                if (it.success()) {
                    // Missing data gives name "" and size 0. The ext is the text after the last
                    // dot: "a.b.pdf" gives "pdf", and a name with no dot gives the whole name
                    // back.
                    success(
                        path,
                        FileAttach(
                            name = it.data?.file?.name ?: "",
                            accessUrl = it.data?.file?.accessUrl,
                            ext = it.data?.file?.name?.substringAfterLast("."),
                            size = (it.data?.file?.size ?: 0).toInt(),
                            fileId = it.data?.file?.fileId
                        )
                    )
                } else {
                    errorCallback()
                }
            }
        }

    //判断url是否是图片
    fun isUrlHasImage(url: String): Boolean {
        // Matches on the lowercased suffix only, so "X.JPG" is true but "x.jpg?v=1" is false.
        if (url.lowercase(Locale.getDefault()).endsWith(".jpg")
            || url.lowercase(Locale.getDefault()).endsWith(".jpeg")
            || url.lowercase(Locale.getDefault()).endsWith(".png")
            || url.lowercase(Locale.getDefault()).endsWith(".heic")
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * An empty path gives false; any path starting with "http", which covers "https", gives true.
     */
    fun isHasHttp(path: String): Boolean = when {
        TextUtils.isEmpty(path) -> false
        path.startsWith("http") || path.startsWith("https") -> true
        else -> false
    }

    /**
     * The returned path ends with a slash, and mkdirs does nothing when the folder already exists.
     */
    fun getCompressedImageCacheDir(): String {
        var cacheImgDir = FileDirectory.getCacheDir().absolutePath + "/image/"
        File(cacheImgDir).mkdirs()
        return cacheImgDir
    }

    fun isUrlHasGif(url: String): Boolean {
        return url.lowercase(Locale.getDefault()).endsWith(".gif")
    }


    //压缩图片
    fun compressImage(
        context: Context,
        photos: List<Uri>,
        errorCallback: () -> Unit = {},
        success: (Int, Uri?) -> Unit
    ) {
        // Compresses a batch into the image cache folder and reports each result through the
        // listener. The filter decides which images are compressed.
        ImageCompressor.with(context)
            .load(photos)
            .ignoreBy(100)
            .setTargetDir(getCompressedImageCacheDir())
            .setFocusAlpha(false)
            .enableCache(true)
            .filter { img ->
                UriUtils.uri2File(img)
                    ?.let {
                        // Keeps an image only if uri2File resolves it, its name does not end in
                        // .gif, and PictureMimeType.isContent does not flag its URI string; an
                        // image that does not resolve is left out as well.
                        !(it.name.endsWith(".gif") || PictureMimeType.isContent(img.toString()))
                    } ?: false
            }
            .setRenameListener { filePath ->
                var fileName = Base64.encodeToString(filePath.toByteArray(), Base64.NO_WRAP)
                "IMG_" + fileName.replace(".", "").trim { it <= ' ' } + "_" + System.currentTimeMillis()
            }
            .setImageCompressListener(object : OnImageCompressListener {
                // Runs once per compressed image, with index marking its position in photos, so
                // callers receive a separate callback for each image rather than one for the whole
                // batch.
                override fun onSuccess(index: Int, size: Long, compressFilePath: String) {
                    LogUtils.e("22333set压缩路径", index, size, compressFilePath)
                    val imgFile = File(compressFilePath)
                    var result = imgFile.toUri()
                    success(index, result)
                }

                // Sends no index or error to the caller, so the caller cannot tell which image
                // failed.
                override fun onFailure(index: Int, source: String, error: Throwable) {
                    LogUtils.e("22333压缩失败", index, source, error)
                    errorCallback()
                }
            })
            .launch()
    }

    //单张图片压缩
    fun compressImage(
        context: Context,
        photos: Uri,
        success: (Uri?) -> Unit
    ) {
        // Single-image form of the batch compression above, with the same filter and naming; here
        // a failure returns the original URI instead of calling an error callback.
        ImageCompressor.with(context)
            .load(photos)
            .ignoreBy(100)
            .setTargetDir(getCompressedImageCacheDir())
            .setFocusAlpha(false)
            .enableCache(true)
            .filter { img ->
                UriUtils.uri2File(img)?.let {
                    !(it.name.endsWith(".gif") || PictureMimeType.isContent(img.toString()))
                } ?: false
            }
            .setRenameListener { filePath ->
                var fileName = Base64.encodeToString(filePath.toByteArray(), Base64.NO_WRAP)
                "IMG_" + fileName.replace(".", "").trim { it <= ' ' } + "_" + System.currentTimeMillis()
            }
            .setImageCompressListener(object : OnImageCompressListener {
                override fun onSuccess(index: Int, size: Long, compressFilePath: String) {
                    LogUtils.e("22333set压缩路径", index, size, compressFilePath)
                    val imgFile = File(compressFilePath)
                    success(imgFile.toUri())
                }

                override fun onFailure(index: Int, source: String, error: Throwable) {
                    LogUtils.e("22333压缩失败", index, source, error)
                    // 压缩失败时回传原图
                    success(photos)
                }
            })
            .launch()
    }

    /**
     * 将字节数转换为合适的单位（KB 或 MB），并根据是否为整数决定是否保留小数部分
     *
     * @param bytes 要转换的字节数
     * @return 格式化后的存储容量字符串
     */
    fun convertBytesToProperUnit(bytes: Long): String {
        // Uses 1024-based steps. For example, 1023 gives "1023 B", 1536 gives "1.50 KB", 2048
        // gives "2 KB", and anything from 1048576 upward stays in MB, so 5 GiB gives "5120 MB".
        return when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> {
                val kb = bytes / 1024.0
                formatResult(kb, "KB")
            }
            else -> {
                val mb = bytes / (1024.0 * 1024.0)
                formatResult(mb, "MB")
            }
        }
    }

    private fun formatResult(value: Double, unit: String): String {
        // The "%.2f" form is formatted with the default locale, so the decimal separator can be a
        // comma.
        return if (value % 1.0 == 0.0) {
            "${value.toLong()} $unit" // 整数形式，不保留小数点
        } else {
            "%.2f $unit".format(value) // 保留两位小数形式
        }
    }

    //获取文件名
    fun getFileName(context: Context, uri: Uri): String {
        // Reads the display name from the first row of the query; if the query returns no cursor,
        // the result is "".
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        return cursor?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            it.getString(nameIndex)
        } ?: ""
    }

    /**
     * The result keeps the dot: "a.pdf" gives ".pdf", while "a." and "noext" both give "". As a
     * member extension, it can be called only in FileHelper's scope.
     */
    fun String.getFileExtension(): String {
        val lastDotIndex = this.lastIndexOf('.')
        return if (lastDotIndex != -1 && lastDotIndex < this.length - 1) {
            this.substring(lastDotIndex)
        } else {
            ""
        }
    }

    //获取文件大小
    fun getFileSize(context: Context, uri: Uri): Long {
        // Reads the size column from the first row; if the query returns no cursor, the result is
        // 0.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        return cursor?.use {
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            it.moveToFirst()
            it.getLong(sizeIndex)
        } ?: 0
    }

    //判断文件列表是否大于10MB
    fun areFilesLargerThan10MB(uris: Array<Uri>, size: Long = 10): Boolean {
        val contentResolver: ContentResolver = Cxt.get().contentResolver
        var totalSize = 0L
        for (uri in uris) {
            // 尝试从Content URI查询大小
            val sizeFromQuery = try {
                // Any exception here is turned into null, which sends this URI to the file
                // descriptor fallback below.
                contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                        } else null
                    }
            } catch (e: Exception) {
                null
            }

            if (sizeFromQuery != null) {
                totalSize += sizeFromQuery
            }

            // 如果查询大小失败，尝试从FileDescriptor获取大小
            if (sizeFromQuery == null) {
                try {
                    contentResolver.openAssetFileDescriptor(uri, "r")?.use { fd ->
                        val length = fd.length
                        totalSize += length
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        LogUtils.e("totalSize", totalSize, totalSize > size * 1024 * 1024)

        return totalSize > size * 1024 * 1024
    }

    /**
     * Adds the sizes of entries that have a URI, then the sizes of entries that have only a
     * fileAttach. An entry with both is counted once, through its URI.
     */
    fun areFilesLargerThan10MB(fileList: List<FileUploadProgress>, size: Long = 10): Boolean {
        val contentResolver: ContentResolver = Cxt.get().contentResolver
        var totalSize = 0L
        val uris = fileList.filter { it.uri!=null }.map { it.uri }
        val attaches = fileList.filter { it.uri==null&&it.fileAttach!=null }.map { it.fileAttach }
        for (uri in uris) {
            // 尝试从Content URI查询大小
            val sizeFromQuery = try {
                contentResolver.query(uri!!, arrayOf(OpenableColumns.SIZE), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                        } else null
                    }
            } catch (e: Exception) {
                null
            }

            if (sizeFromQuery != null) {
                totalSize += sizeFromQuery
            }

            // 如果查询大小失败，尝试从FileDescriptor获取大小
            var sizeFromDescriptor = false
            if (sizeFromQuery == null) {
                try {
                    contentResolver.openAssetFileDescriptor(uri!!, "r")?.use { fd ->
                        val length = fd.length
                        totalSize += length
                        // The flag is set only inside use, so a null descriptor leaves it false
                        // and lets the stream fallback run.
                        sizeFromDescriptor = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 如果查询大小和FileDescriptor获取大小都失败，尝试从InputStream获取大小
            if (sizeFromQuery == null && !sizeFromDescriptor) {
                try {
                    // available() reports the bytes that can be read without blocking, which is
                    // the figure added to the total here.
                    contentResolver.openInputStream(uri!!)?.use { inputStream ->
                        val length = inputStream.available()
                        totalSize += length
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (attaches.isNotNullList()) {
            for (attach in attaches) {
                // A null attach or a null size adds 0.
                totalSize += attach?.size ?: 0
            }
        }

        LogUtils.e("totalSize", totalSize, totalSize > size * 1024 * 1024)

        return totalSize > size * 1024 * 1024
    }

    /**
     * The URI wins when both arguments are given. Its extension is matched with or without a
     * leading dot; image types match only without the dot, xls files get the word icon, and any
     * other or missing input falls back to the text icon.
     */
    fun getFileIconByUri(uri: Uri?, fileAttach: FileAttach? = null): Int {
        uri?.let {
            return when (FileTypeUtil.getFileExtension(Cxt.get(), uri)) {
                "xls", ".xls", "xlsx", ".xlsx", "docx", ".docx", "doc", ".doc" -> R.drawable.word
                "pdf", ".pdf" -> R.drawable.pdf
                "jpeg", "jpg", "png" -> R.drawable.pic
                else -> {
                    R.drawable.text
                }
            }
        }
        fileAttach?.let {
            return when (fileAttach.ext) {
                "xls", ".xls", "xlsx", ".xlsx", "docx", ".docx", "doc", ".doc" -> R.drawable.word
                "pdf", ".pdf" -> R.drawable.pdf
                "jpeg", "jpg", "png" -> R.drawable.pic
                else -> {
                    R.drawable.text
                }
            }
        }
        return R.drawable.text
    }
}
