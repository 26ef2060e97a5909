// Stands in for AndroidAutoSize's CustomAdapt: a screen's own design width for the library's scaling.
package me.jessyan.autosize.internal

interface CustomAdapt {
    fun isBaseOnWidth(): Boolean
    fun getSizeInDp(): Float
}
