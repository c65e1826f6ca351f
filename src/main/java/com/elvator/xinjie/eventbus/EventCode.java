package com.elvator.xinjie.eventbus;

/**
 * Codes for event-bus messages. Values must stay distinct, since anything comparing codes cannot
 * tell two events with the same number apart.
 */
public interface EventCode {
    public int UPDATE_USER_INFO = 1;//个人中心的数据更新从接口取
    public int LOGIN_SUCCESS = 2;//登录成功
    public int LOGIN_OUT = 3;//退出登录成功
    public int UPDATE_ORDER = 4;//订单列表数据更新
    public int REFUSE = 5;//取消发送
    public int UPDATE_MY_CONSIGNMENT = 6;//我的寄售更新
    public int UPDATE_MY_PAYMETHOD = 7;//我的支付方式更新
    public int UPDATE_authentication = 8;
    public int UPDATE_MY_MARKET_LIST = 9;//我的积分市场列表同步数据
    public int UPDATE_MY_CREATCON_LIST = 10;//我的求藏列表同步数据
    public int UPDATE_MY_INFOMATION = 11;//实名认证 成功之后
    public int UPDATE_MY_XINZAI  = 12;//更新店铺信载列表
    public int UPDATE_MY_MARKETTAB  = 13;//我的积分下单信息
    public int UPDATE_SHOP_ORDER  = 14;//更新店铺订单
    public int UPDATE_MY_SHOP_LIST  = 15;//我的店铺列表
    public int UPDATE_MY_SHOP_CONSIGNMENT  = 16;//我的商品信息
}
