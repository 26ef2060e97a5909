// Stand-in for FileOperator (io.github.javakam:file.core, not served): FileDirectory.getCacheDir.
package ando.file.core

import com.blankj.utilcode.util.Utils
import java.io.File

object FileDirectory {
    fun getCacheDir(): File = Utils.getApp().cacheDir
}
