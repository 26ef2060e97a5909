package com.jalsania.common.callback.databind

import androidx.databinding.ObservableField

/** ObservableFields whose get() is never null: the value falls back to the field's default. */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}

open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get() ?: 0
}

open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}

open class FloatObservableField(value: Float = 0f) : ObservableField<Float>(value) {
    override fun get(): Float = super.get() ?: 0f
}
