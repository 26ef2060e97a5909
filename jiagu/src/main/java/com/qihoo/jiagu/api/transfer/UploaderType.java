/*
 * Holds a single constant, DEFAULT, which the factory never reads.
 */
package com.qihoo.jiagu.api.transfer;

public enum UploaderType {
    DEFAULT
}
