/*
 * Runnable that, when run, calls refresh with its stored path on the target held by its
 * FileListOwner.
 */
package com.qihoo.jiagu.signing;

class RefreshTask implements Runnable {


    final FileListOwner owner;
    final String path;
    @Override
    public void run() {
        owner.target.refresh(path);
    }

    RefreshTask(FileListOwner model, String toPrivate) {
        super();
        owner = model;
        this.path = toPrivate;
    }
}
