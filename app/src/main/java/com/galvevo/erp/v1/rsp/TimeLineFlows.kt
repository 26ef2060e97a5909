package com.galvevo.erp.v1.rsp

/** The approval flow attached to a plan, order or change-order detail; no screen in the build reads its fields yet. */
class TimeLineFlows
