/*
 * Holds one constant, DEFAULT, and the factory does not read the value.
 */
package com.qihoo.jiagu.api.transfer;

public enum DownloaderType {
    DEFAULT
}
