package com.elvator.xinjie.bean;

/**
 * The logged-in user as app/user/getuserinfo returns it; MyApp keeps it in memory and under
 * "USER_INFO".
 */
public class UserBean {

    private int id;
    private String nickname;
    private String head;//头像
    private String phone;
    private int is_auth;//是否实名认证 0未认证

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }
}
