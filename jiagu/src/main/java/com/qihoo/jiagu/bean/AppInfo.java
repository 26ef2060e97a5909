/*
 * A plain mutable bean. Each getter and setter reads or writes its field directly, with no checks
 * or conversion. Strings stay null and ints stay 0 until they are set, and any value passed in,
 * including null or an empty string, is stored as given.
 */
package com.qihoo.jiagu.bean;

/** The signed-in account's profile, and the app fields sent with postAppInfo. */
public class AppInfo {
    private String account;
    /**
     * Defaults to 0 until setAccountType runs, and this class gives no meaning to any particular
     * value.
     */
    private int accountType;
    private String nickname;
    private String realName;
    private String phone;
    private String smsCode;
    private String password;
    private String email;
    /**
     * Kept as text rather than a boolean, so it holds whatever string was set, or null.
     */
    private String verified;
    private String appId;
    private String appKey;
    private String appName;
    private String channel;
    private String packageName;
    /**
     * Stored as given, and no format is checked here.
     */
    private String sign;
    /**
     * version is free text and versionCode below is a number. The two are set separately, and
     * nothing here keeps them consistent with each other.
     */
    private String version;
    private int versionCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
