/*
 * Shows a JavaFX open-file dialog that starts at the location stored under this class's name. When
 * a file is picked, the task stores that file's path under the same key and passes the file to
 * ImportFileTask on the Swing thread.
 */
package com.qihoo.jiagu.signing;

import java.io.File;

import javafx.stage.FileChooser;

import javax.swing.SwingUtilities;

import com.qihoo.jiagu.locale.res.LocalText;
import com.qihoo.jiagu.zip.PreferenceStore;

class OpenFileChooserTask implements Runnable{
    @Override
    public void run() {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setInitialDirectory(PreferenceStore.get(getClass().getName()));
        fileChooser.setTitle(LocalText.text(""));
        fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter(LocalText.text(""), LocalText.text("")));
        // showOpenDialog blocks until closed and must run on the JavaFX thread; null means
        // cancelled, so nothing is stored.
        File file = fileChooser.showOpenDialog(null);
        if(file != null) {
            PreferenceStore.put(getClass().getName(),file.getPath());
            SwingUtilities.invokeLater(new ImportFileTask(this,file));
        }
    }

    final ChooserOwner owner;
    OpenFileChooserTask(ChooserOwner owner){
        this.owner = owner;
    }
}
