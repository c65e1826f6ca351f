/*
 * Plain holder for a push payload: a numeric type, an image URL, a notice id, a title, content and
 * a creation time. Each field has a getter and setter named after it as it stands, underscores
 * included.
 */
package com.elvator.xinjie.getui;

/**
 * JSON payload of a pass-through push message.
 */
public class PayloadBean {

    /**
     * As a primitive int, type reads 0 when it is never set, while the String fields read null.
     */
    private int type;
    private String img_url;
    private String notice_id;
    private String title;
    private String content;
    private String ctime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
