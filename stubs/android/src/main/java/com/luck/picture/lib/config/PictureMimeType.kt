// Stand-in for PictureSelector (io.github.lucksiege:pictureselector, not in the served set): PictureMimeType.isContent.
package com.luck.picture.lib.config

object PictureMimeType {
    @JvmStatic
    fun isContent(url: String?): Boolean = url?.startsWith("content://") == true
}
