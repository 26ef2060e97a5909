/*
 * Data holder for one SignInfo row: a saved signing key with its keystore path, alias and both
 * passwords, tied to a user name. OwnerWindow fills one from a loaded keystore and stores it with
 * insertOrReplace.
 */
package com.qihoo.jiagu.db;

/** A row of table SignInfo. */
public class SignInfo {
    /**
     * OwnerWindow sets this to the certificate hash followed by the user name, so one user and one
     * certificate always give the same id.
     */
    private String id;
    private String keystoreMD5;
    private String userName;
    private String keyPath;
    /**
     * OwnerWindow puts the keystore password here and the alias key password in password2.
     */
    private String password1;
    private String password2;
    private String alias;
    /**
     * OwnerWindow sets 1 when AppConfig held no keys yet and 0 otherwise.
     */
    private int curkey;

    public SignInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeystoreMD5() {
        return keystoreMD5;
    }

    public void setKeystoreMD5(String keystoreMD5) {
        this.keystoreMD5 = keystoreMD5;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getKeyPath() {
        return keyPath;
    }

    public void setKeyPath(String keyPath) {
        this.keyPath = keyPath;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getCurkey() {
        return curkey;
    }

    public void setCurkey(int curkey) {
        this.curkey = curkey;
    }
}
