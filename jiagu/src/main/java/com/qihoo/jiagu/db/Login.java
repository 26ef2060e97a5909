/*
 * Data holder for one Login row: the id, login name, user name and token of a session plus an int
 * channel flag, each kept as given by its setter with no checks.
 */
package com.qihoo.jiagu.db;

/** A row of table Login. */
public class Login {
    private String id;
    private String loginName;
    private String userName;
    private String token;
    /**
     * Primitive int, so a Login built with the no-argument constructor reads 0 until
     * setChannel_flag is called.
     */
    private int channel_flag;

    public Login() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getChannel_flag() {
        return channel_flag;
    }

    public void setChannel_flag(int channel_flag) {
        this.channel_flag = channel_flag;
    }
}
