package com.galvevo.erp.v2.data.model.bean.home

// Written from its callers: HomeBeanData.report_home_day, which HomeViewModel keeps without reading a member.
class ReportHomeDay
