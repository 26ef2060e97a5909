package com.hi.dhl.binding;

/** Stand-in for the binding mapper of hi-dhl's Binding library (not served here); it has no layouts. */
public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
