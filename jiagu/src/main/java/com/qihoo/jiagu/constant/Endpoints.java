package com.qihoo.jiagu.constant;

/**
 * URL 常量
 */
public class Endpoints {

    /**
     * 空字符
     */
    public static final String BLANK_UPPER_A = "";

    /**
     * 下载接口
     */
    public static final String PROTECTION_DOWNLOAD_URL = "https://service.example/web/protection/download";

    /**
     * 获取扫描状态
     */
    public static final String SCAN_STATUS_URL = "https://service.example/api/scan/getStatus";

    /**
     * 获取验证码 API 接口
     */
    public static final String CAPTCHA_URL = "https://service.example/api/account/captcha";

    /**
     * 账户更新 API 接口
     */
    public static final String ACCOUNT_UPDATE_URL = "https://service.example/api/account/update";

    /**
     * 空字符
     */
    public static final String BLANK_UPPER_E = "";

    /**
     * 获取扫描列表接口
     */
    public static final String SCAN_LIST_URL = "https://service.example/api/scan/list";

    /**
     * 意见反馈接口
     */
    public static final String FEEDBACK_ADD_URL = "https://service.example/api/message/feedbackAdd";

    /**
     * 加固接口
     */
    public static final String PROTECTION_START_URL = "https://service.example/web/protection/start";

    /**
     * 加固状态查询接口
     */
    public static final String PROTECTION_STATUS_URL = "https://service.example/web/protection/status";

    /**
     * 账户信息接口
     */
    public static final String ACCOUNT_INFO_URL = "https://service.example/web/account/info";

    /**
     * 扫描报告 PDF 接口
     */
    public static final String SCAN_PDF_URL = "https://service.example/api/scan/pdf";

    /**
     * 空字符
     */
    public static final String BLANK_LOWER_A = "";

    /**
     * 空字符
     */
    public static final String BLANK_LOWER_D = "";

    /**
     * 下载信息接口
     */
    public static final String DOWN_INFO_URL = "https://service.example/web/protection/downInfo";

    /**
     * 空字符
     */
    public static final String BLANK_LOWER_G = "";

    /**
     * 开始扫描
     */
    public static final String SCAN_START_URL = "https://service.example/web/scan/start";

    /**
     * 空字符
     */
    public static final String BLANK_LOWER_J = "";

    /**
     * 页面地址
     */
    public static final String PRODUCT_PAGE_URL = "https://service.example/1101141392.php?dtid=1101140327&did=490764998&platform=pc";

    /**
     * 删除扫描记录接口
     */
    public static final String SCAN_DELETE_URL = "https://service.example/api/scan/del";

    /**
     * 获取上传token
     */
    public static final String UPLOAD_SLICE_TOKEN_URL = "https://service.example/web/upload/sliceToken";

}
