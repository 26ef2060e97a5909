package com.galvevo.erp.common;

/** The binding mapper of this module; its layouts join it as they come into the build. */
public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
