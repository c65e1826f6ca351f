/*
 * Plain holder for app-wide configuration: version info per platform, rule and policy page
 * addresses, sharing text and images, contact entries and payment modes. Each field has a bare
 * getter and setter with no checks or conversion, so any unset object field reads back as null.
 * The two nested version classes have the same four fields and are reached through
 * getVersion_android and getVersion_ios. Field and accessor names keep their underscores as they
 * stand.
 */
package com.elvator.xinjie.bean;

import java.util.List;

public class ConfigBean {


    private VersionAndroidBean version_android;
    private VersionIosBean version_ios;
    private String invitation_rule;
    /**
     * The list reference is kept as set and returned as is; it may be null or empty, so callers
     * must check before indexing.
     */
    private List<String> kefu_contact;
    private String rule_url;//注册协议
    private String privacy_url;//隐私政策

    private String share_image;
    private String share_desc;
    private String aptitude_image;
    private String share_url;
    /**
     * Paymode appears only as a list element here; the list is stored and handed back without
     * copying.
     */
    private List<Paymode> pay_mode;

    private String cash_url;//提现说明

    private String market_sale_rule;
    private String wanted_sale_rule;
    private String score_rule;
    /**
     * Reads 1 when setStart_market is never called; as a primitive int it can't be null, unlike
     * the Integer enforce fields of the version classes.
     */
    private int start_market=1;  //是否显示交易

    private String play_url;
    private String zuji_tutorial_url;//zuji引导

    /**
     * Both stay null until their setters run; nothing here interprets their content.
     */
    private String bkjx;
    private String yxpt;

    public String getBkjx() {
        return bkjx;
    }

    public void setBkjx(String bkjx) {
        this.bkjx = bkjx;
    }

    public String getYxpt() {
        return yxpt;
    }

    public void setYxpt(String yxpt) {
        this.yxpt = yxpt;
    }

    public String getZuji_tutorial_url() {
        return zuji_tutorial_url;
    }

    public void setZuji_tutorial_url(String zuji_tutorial_url) {
        this.zuji_tutorial_url = zuji_tutorial_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }


    public int getStart_market() {
        return start_market;
    }

    /**
     * Accepts any int with no range check, so values other than 1 are stored unchanged.
     */
    public void setStart_market(int start_market) {
        this.start_market = start_market;
    }

    public String getScore_rule() {
        return score_rule;
    }

    public void setScore_rule(String score_rule) {
        this.score_rule = score_rule;
    }

    public String getWanted_sale_rule() {
        return wanted_sale_rule;
    }

    public void setWanted_sale_rule(String wanted_sale_rule) {
        this.wanted_sale_rule = wanted_sale_rule;
    }

    public String getMarket_sale_rule() {
        return market_sale_rule;
    }

    public void setMarket_sale_rule(String market_sale_rule) {
        this.market_sale_rule = market_sale_rule;
    }

    public String getCash_url() {
        return cash_url;
    }

    public void setCash_url(String cash_url) {
        this.cash_url = cash_url;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean's state.
     */
    public List<Paymode> getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(List<Paymode> pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getInvitation_rule() {
        return invitation_rule;
    }

    public void setInvitation_rule(String invitation_rule) {
        this.invitation_rule = invitation_rule;
    }

    public List<String> getKefu_contact() {
        return kefu_contact;
    }

    public void setKefu_contact(List<String> kefu_contact) {
        this.kefu_contact = kefu_contact;
    }

    public String getAptitude_image() {
        return aptitude_image;
    }

    public void setAptitude_image(String aptitude_image) {
        this.aptitude_image = aptitude_image;
    }

    /**
     * Returns null when no Android version block was set; check before reading version or enforce.
     */
    public VersionAndroidBean getVersion_android() {
        return version_android;
    }

    public void setVersion_android(VersionAndroidBean version_android) {
        this.version_android = version_android;
    }

    public VersionIosBean getVersion_ios() {
        return version_ios;
    }

    public void setVersion_ios(VersionIosBean version_ios) {
        this.version_ios = version_ios;
    }

    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Same shape as VersionAndroidBean but a separate type, so an instance of one can't be
     * assigned to the other.
     */
    public static class VersionIosBean {

        private String version;
        private String note;
        /**
         * Boxed Integer, so it may be null; unboxing it directly, as in getEnforce() == 1, throws
         * NullPointerException when unset.
         */
        private Integer enforce;
        private String download_url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public Integer getEnforce() {
            return enforce;
        }

        public void setEnforce(Integer enforce) {
            this.enforce = enforce;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }
    }


    /**
     * Holds the Android counterpart of the version data; download_url and note are free text with
     * no format check.
     */
    public static class VersionAndroidBean {

        private String version;
        private String note;
        private Integer enforce;
        private String download_url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Same null rule as the iOS class: use a null check or Integer.valueOf(1).equals(...)
         * rather than unboxing.
         */
        public Integer getEnforce() {
            return enforce;
        }

        public void setEnforce(Integer enforce) {
            this.enforce = enforce;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }
    }
}
