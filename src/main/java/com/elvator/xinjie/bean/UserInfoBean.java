/*
 * Serializable holder for a user profile: identity and avatar, balances and ratios, counters,
 * certification data, invite data, and flags that switch trading, cash-out and works display.
 * Every member is a field with a getter and setter that only store and return the value, with no
 * validation. Fields are declared both at the top and interleaved with accessors further down,
 * which changes nothing about how they behave. Numeric values come in three forms, String, Integer
 * and primitive int or double, and each form has its own empty value.
 */
package com.elvator.xinjie.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes market_account_list and valuation, so PayMethod,
 * ValuationBean and the concrete list class must be serializable or writeObject throws
 * NotSerializableException.
 */
public class UserInfoBean implements Serializable {

    /**
     * Boxed Integer fields such as id, verify_cert and is_focus read null until set; unboxing one
     * into an int throws NullPointerException.
     */
    private Integer id;
    private String nickname;
    private String avatar;
    private String mobile;
    private String bg_img;//个人中心背景图
    private String chain_address;
    /**
     * Money values are text, so arithmetic needs parsing first, and a null or non-numeric string
     * fails at that parse, not here.
     */
    private String money;
    private String money_no; //可提现比例
    private String introduce;  //权益
    /**
     * Browse, focus, fans and collection counts are Strings while invite_num and arts_num are
     * Integer, so each needs its own null and parse handling.
     */
    private String browse_num; //浏览
    private String introduced; //个人介绍
    private Integer verify_cert;
    private Integer invite_num;
    private String score;
    private Integer sysnum;
    private Integer arts_num; //作品 藏品
    private String focus_num;
    private String fans_num; //关注和粉丝
    private String collection_num; //收藏
    private String invitation_rule;//邀请规则
    private String cert_name;
    private String cert_no;
    private Integer is_focus;
    private Integer auth_type;
    private String invite_code;
    /**
     * Boxed, so besides the 0 and 1 in the field comment it may be null; compare with equals or a
     * null check.
     */
    private Integer is_creator;  //是否是创作者  0则不是1则是
    /**
     * 后台主播切换版本
     */
    private String face_type;
    private Integer is_shop;
    private Integer user_id;

    public Integer getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(Integer is_shop) {
        this.is_shop = is_shop;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    /**
     * Left null when unset; the getter returns the string untouched, with no number format
     * applied.
     */
    private String total_count;//c端充值金额

    private ValuationBean valuation;//c端定价信息

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public ValuationBean getValuation() {
        return valuation;
    }

    public void setValuation(ValuationBean valuation) {
        this.valuation = valuation;
    }

    public String getMoney_no() {
        return money_no;
    }

    public void setMoney_no(String money_no) {
        this.money_no = money_no;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    private String trade_money;

    public String getTrade_money() {
        return trade_money;
    }

    public void setTrade_money(String trade_money) {
        this.trade_money = trade_money;
    }

    /**
     * Primitive int, so an unset value reads 0 rather than null, unlike the Integer arts_num
     * above.
     */
    private int total_arts;//c端的作品数

    public int getTotal_arts() {
        return total_arts;
    }

    public void setTotal_arts(int total_arts) {
        this.total_arts = total_arts;
    }

    /**
     * Defaults to 0 as a primitive, so a bean whose setters are never called reports both trading
     * and cash-out as 0, whereas show_arts starts at 1.
     */
    private int show_trade;//是否开启交易
    public int getShow_trade() {
        return show_trade;
    }

    public void setShow_trade(int show_trade) {
        this.show_trade = show_trade;
    }

    private int show_cash;//是否开启提现
    public int getShow_cash() {
        return show_cash;
    }

    public void setShow_cash(int show_cash) {
        this.show_cash = show_cash;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Unset reads 0, which is neither of the two values in the field comment, so a check only for
     * 1 or 2 falls through on a fresh bean; order_market_down below behaves the same.
     */
    private int order_pay_down;//1规则2下架

    public int getOrder_pay_down() {
        return order_pay_down;
    }

    public void setOrder_pay_down(int order_pay_down) {
        this.order_pay_down = order_pay_down;
    }

    private int order_market_down;//1规则2下架
    public int getOrder_market_down() {
        return order_market_down;
    }

    public void setOrder_market_down(int order_market_down) {
        this.order_market_down = order_market_down;
    }

    /**
     * The getter returns this list reference directly and the setter stores the caller's list, so
     * edits on either side are shared.
     */
    private List<PayMethod> market_account_list;

    public List<PayMethod> getMarket_account_list() {
        return market_account_list;
    }

    public void setMarket_account_list(List<PayMethod> market_account_list) {
        this.market_account_list = market_account_list;
    }

    /**
     * Primitive double defaulting to 0.0; no range is enforced, so any value set is kept as is.
     */
    private double percentage;//交易 比例

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    /**
     *0不显示1显示
     *
     */
    private int show_arts=1;


    /**
     * Returns 1 for a new instance because of the initializer above; only setShow_arts changes it,
     * to any int.
     */
    public int getShow_arts() {
        return show_arts;
    }

    public void setShow_arts(int show_arts) {
        this.show_arts = show_arts;
    }

    public String getFace_type() {
        return face_type;
    }

    public void setFace_type(String face_type) {
        this.face_type = face_type;
    }

    public Integer getIs_creator() {
        return is_creator;
    }

    public void setIs_creator(Integer is_creator) {
        this.is_creator = is_creator;
    }

    public Integer getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(Integer auth_type) {
        this.auth_type = auth_type;
    }

    public String getCert_name() {
        return cert_name;
    }

    public void setCert_name(String cert_name) {
        this.cert_name = cert_name;
    }

    /**
     * Returned exactly as stored; nothing here masks or checks the value.
     */
    public String getCert_no() {
        return cert_no;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public Integer getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(Integer is_focus) {
        this.is_focus = is_focus;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    /**
     * id and user_id are separate Integer fields with independent setters; nothing here keeps them
     * in step.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getChain_address() {
        return chain_address;
    }

    public void setChain_address(String chain_address) {
        this.chain_address = chain_address;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getIntroduced() {
        return introduced;
    }

    public void setIntroduced(String introduced) {
        this.introduced = introduced;
    }

    public Integer getVerify_cert() {
        return verify_cert;
    }

    public void setVerify_cert(Integer verify_cert) {
        this.verify_cert = verify_cert;
    }

    public Integer getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(Integer invite_num) {
        this.invite_num = invite_num;
    }

    public Integer getSysnum() {
        return sysnum;
    }

    public void setSysnum(Integer sysnum) {
        this.sysnum = sysnum;
    }

    public Integer getArts_num() {
        return arts_num;
    }

    public void setArts_num(Integer arts_num) {
        this.arts_num = arts_num;
    }

    public String getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(String focus_num) {
        this.focus_num = focus_num;
    }

    public String getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(String collection_num) {
        this.collection_num = collection_num;
    }

    public String getInvitation_rule() {
        return invitation_rule;
    }

    public void setInvitation_rule(String invitation_rule) {
        this.invitation_rule = invitation_rule;
    }
}
