/*
 * Asks the user through a confirm dialog and, only when the answer is 0, tries to open the output
 * path, showing a "path does not exist" message if opening fails.
 */
package com.qihoo.jiagu.download;

class OutputPathChecker implements Runnable {

    final String apkPath;
    final Uploader uploader;
    final String outputPath;

    @Override
    public void run() {
        // Short-circuit evaluation means openFile runs only after a 0 answer.
        if (com.qihoo.jiagu.ui.Dialogs.confirm(Uploader.TITLE, "", this.apkPath) == 0 && !com.qihoo.jiagu.zip.FileUtils2.openFile(this.outputPath)) {
            com.qihoo.jiagu.ui.Dialogs.showMessage(Uploader.TITLE, "", "输出路径不存在");
        }
    }

    OutputPathChecker(Uploader uploader, String apkPath, String outputPath) {
        this.uploader = uploader;
        this.apkPath = apkPath;
        this.outputPath = outputPath;
    }
}
