package com.galvevo.erp.v1.bean

/** Field data permissions kept by ApprovalContent (/user/v2/my/fieldDataPerm). */
class FileDataPermBean
