package com.elvator.xinjie.bean;

/**
 * One banner: its image, and where a tap goes (jump_type 1 goods id, 2 web address, 3 store id,
 * held in jump_value).
 */
public class BannerBean {

    private String img;
    private int jump_type;
    private String jump_value;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
