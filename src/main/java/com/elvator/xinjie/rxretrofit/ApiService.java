/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. A Retrofit instance generates the
 * implementation, and each method call builds one request and returns it as an RxJava Observable.
 * Every call takes a map of headers and a map of parameters: a GET sends the map as the query
 * string, and a POST sends it as the body. Paths of the form api/.../{version}/... and
 * market/arts/{version}/... also take a version string that is spliced into the path, while shop/
 * and app/ paths have none. Most calls return the raw ResponseBody for the caller to parse; a few
 * return a BaseResponseBean already filled by the converter.
 */
package com.elvator.xinjie.rxretrofit;

import com.elvator.xinjie.bean.NoticeMsgBean;
import com.elvator.xinjie.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit reads each method's annotations to build its request, so changing an annotation changes
 * the request without touching callers. Every return type is an RxJava Observable, so the Retrofit
 * instance needs an RxJava call adapter, or the methods cannot be called. No request is sent until
 * the Observable is subscribed, and each subscription sends a fresh one. A non-2xx status arrives
 * as onError, not as a value. Paths have no leading slash, so they resolve against the base URL's
 * own path, and that base URL must end in a slash.
 */
public interface ApiService {
    /**
     * 获取首页列表
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/{version}/appFirstStart")
    Observable<ResponseBody> appFirstStart(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 检测当前是否可以寄卖
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/checkTransfer")
    Observable<ResponseBody> checkTransfer(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取用户信息
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/user/{version}/getUserInfo")
    Observable<ResponseBody> getUserInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Unlike its neighbours, this call returns the parsed envelope: the converter turns the body
     * into a BaseResponseBean with a UserInfoBean payload. Callers read fields directly instead of
     * parsing a ResponseBody. A body the converter cannot map arrives as onError on the
     * Observable, not as a partly filled object.
     */
    @GET("api/user/{version}/getHomePageInfo")
    Observable<BaseResponseBean<UserInfoBean>> getHomePageInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * The map becomes the POST body and is encoded by the converter the Retrofit instance uses.
     * Retrofit rejects a null map before any request is built. An empty map still sends a request
     * with an empty body object.
     */
    @POST("api/user/{version}/putUserInfo")
    Observable<ResponseBody> putUserInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Same shape as putUserInfo but on its own path. Nothing here checks which keys the map holds,
     * so the server alone decides which fields it accepts.
     */
    @POST("api/user/{version}/updateUserInfo")
    Observable<ResponseBody> updateUserInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Whatever the map holds travels in the POST body rather than the URL. A null header map or
     * null body map is refused by Retrofit before sending.
     */
    @POST("api/user/{version}/changeMobile")
    Observable<ResponseBody> changeMobile(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("api/user/{version}/removeUser")
    Observable<ResponseBody> removeUser(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * For a GET, each map entry becomes one name=value pair in the query string, percent-encoded
     * by Retrofit. A Map holds each key once, so a parameter cannot be repeated through it, and an
     * empty map adds no query string. A null key or value makes Retrofit throw.
     */
    @GET("api/user/{version}/getUserRewardList")
    Observable<ResponseBody> getUserRewardList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 创建收支记录
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/user/{version}/createllPay")
    Observable<ResponseBody> createllPay(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 获取活动列表
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/content/{version}/getActivityList")
    Observable<ResponseBody> getActivityList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取文章
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/content/{version}/getArticleList")
    Observable<ResponseBody> getArticleList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取排名列表
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/{version}/getRankingList")
    Observable<ResponseBody> getRankingList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * 获取通知消息
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/user/{version}/getNoticeList")
    Observable<ResponseBody> getNoticeList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * Returns the raw body, which the caller must read or close, since OkHttp keeps the connection
     * until then. Calling string() on the body does both. getNoticeMsgInfo below is a sibling path
     * whose result is already parsed.
     */
    @GET("api/user/{version}/getNoticeInfo")
    Observable<ResponseBody> getNoticeInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * The converter fills BaseResponseBean with a NoticeMsgBean payload, so switching a caller
     * between this method and getNoticeInfo changes the type it receives.
     */
    @GET("api/user/{version}/getNoticeMsgInfo")
    Observable<BaseResponseBean<NoticeMsgBean>> getNoticeMsgInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * 获取文章内容
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/content/{version}/getArticleInfo")
    Observable<ResponseBody> getArticleInfo( @Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 最热作品数据
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/room/{version}/getRoomList")
    Observable<ResponseBody> getRoomList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * 获取作品列表
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/getArtsList")
    Observable<ResponseBody> getArtsList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * 获取作品列表
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/getSaleArtsList")
    Observable<ResponseBody> getSaleArtsList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);


    /**
     * 上传文件
     *
     * @param version
     * @param headers
     * @param file
     * @return
     */
    @Multipart
    @POST("api/{version}/uploadFileToOss")
    Observable<ResponseBody> uploadFile(@Path("version") String version, @HeaderMap Map<String, String> headers, @Part MultipartBody.Part file, @Part("inputparam") RequestBody body);

    /**
     * 发布标本
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/arts/{version}/initBbox")
    Observable<ResponseBody> initBbox(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * POST under arts/{version}. The version string is substituted into the path on each call, so
     * two calls on the same service may target different versions.
     */
    @POST("api/arts/{version}/insertAlbum")
    Observable<ResponseBody> insertAlbum(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Like doRead below, this posts a body map. Retrofit needs a non-null map even when the server
     * reads no fields, so pass an empty map rather than null.
     */
    @POST("api/user/{version}/doAllRead")
    Observable<ResponseBody> doAllRead(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 读取通知消息
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/user/{version}/doRead")
    Observable<ResponseBody> doRead(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 收藏/取消
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/content/{version}/doCollection")
    Observable<ResponseBody> doCollection(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 点赞/取消
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/content/{version}/doFeekbook")
    Observable<ResponseBody> doFeekbook(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 关注/取消
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/content/{version}/doFocus")
    Observable<ResponseBody> doFocus(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 创建愿望单
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/wantbuy/{version}/createWantbuy")
    Observable<ResponseBody> createWantbuy(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Paths under shop/ have no version segment, so unlike createWantbuy above no version string
     * is passed and the path is fixed.
     */
    @POST("shop/wantbuy/createShopWantbuy")
    Observable<ResponseBody> createShopWantbuy(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Unversioned shop/ GET that sends its map as query parameters, next to the versioned
     * api/wantbuy call below.
     */
    @GET("shop/wantbuy/getProductWantBuyHighest")
    Observable<ResponseBody> getProductWantBuyHighest(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * Worked example: with version "v1", the request goes to api/wantbuy/v1/getWantBuyHighest
     * relative to the base URL. The map's entries follow as the query string.
     */
    @GET("api/wantbuy/{version}/getWantBuyHighest")
    Observable<ResponseBody> getWantBuyHighest(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * 获取愿望单列表
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/wantbuy/{version}/getWantBuyList")
    Observable<ResponseBody> getWantBuyList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 取消愿望单
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/wantbuy/{version}/caneclWantBuy")
    Observable<ResponseBody> caneclWantBuy(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * 获取作品列表
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/getGoodsSaleList")
    Observable<ResponseBody> getGoodsSaleList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);



    /**
     * 获取作品详情
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/getArtsInfo")
    Observable<ResponseBody> getArtsInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);


    /**
     * GET under arts/{version}. Retrofit percent-encodes the version value before placing it in
     * the path, so a slash inside it does not create an extra path segment.
     */
    @GET("api/arts/{version}/getArtsGoodsList")
    Observable<ResponseBody> getArtsGoodsList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 取消or还马
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/arts/{version}/cancelHanger")
    Observable<ResponseBody> cancelHanger(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 获取美术馆详情
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/getUserArtsList")
    Observable<ResponseBody> getUserArtsList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);


    /**
     * GET under the same arts/{version} prefix as the calls around it. Only the last path segment
     * distinguishes it from getArtsGoodsList.
     */
    @GET("api/arts/{version}/getHangedGoodsList")
    Observable<ResponseBody> getHangedGoodsList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取作品类型
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/getArtsClassList")
    Observable<ResponseBody> getClassList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取美术馆封面图
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/getUserBboxList")
    Observable<ResponseBody> getUserBboxList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 收藏标本
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/arts/{version}/reserveArts")
    Observable<ResponseBody> reserveArts(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 获取标本列表
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/getArtsRecList")
    Observable<ResponseBody> getArtsRecList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取地址列表
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/user/{version}/getAddressInfo")
    Observable<ResponseBody> getAddressInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取默认地址
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/user/{version}/getDefaultAddress")
    Observable<ResponseBody> getDefaultAddress(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取美术馆作品封面或者阁楼封面
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/arts/{version}/getAlbumList")
    Observable<ResponseBody> getAlbumList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取实名认证信息
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/user/{version}/getFaceVerifyInfo")
    Observable<ResponseBody> getFaceVerifyInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 实名认证
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/user/{version}/faceVerify")
    Observable<ResponseBody> faceVerify(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 提现
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/user/{version}/makeCash")
    Observable<ResponseBody> makeCash(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 提交订单
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/order/{version}/makeOrder")
    Observable<ResponseBody> makeOrder(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Unversioned shop/order counterpart of makeOrder above. The two post to different path
     * families, so choosing the method chooses which endpoint receives the order.
     */
    @POST("shop/order/makeOrder")
    Observable<ResponseBody> makeShopOrder(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * GET whose map becomes the query string. It sits in the same shop/order family as
     * makeShopOrder and the cancel, sign and create calls below.
     */
    @GET("shop/order/orderDetail")
    Observable<ResponseBody> orderShopDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * 取消订单or确认订单
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/order/{version}/cancelOrder")
    Observable<BaseResponseBean> cancelOrder(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Returns the raw body, whereas cancelOrder just above has the converter parse its response
     * into a BaseResponseBean. Switching a caller between them changes what it must handle.
     */
    @POST("shop/order/cancelOrder")
    Observable<ResponseBody> cancelShopOrder(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * POST under shop/order with no version. Headers come from the caller's map on every call, so
     * each caller must supply any headers the server needs.
     */
    @POST("shop/order/signOrder")
    Observable<ResponseBody> signOrder(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Not the same as createOrder above, which posts to api/order/{version}/saleOrder. This one
     * posts to the unversioned shop/order path.
     */
    @POST("shop/order/createOrder")
    Observable<ResponseBody> createShopOrder(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * 确认订单
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/shop/{version}/confirmOrder")
    Observable<ResponseBody> confirmOrder(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 创建订单
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("api/order/{version}/saleOrder")
    Observable<ResponseBody> createOrder(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 获取订单列表
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/shop/{version}/getShopOrderList")
    Observable<ResponseBody> getShopOrderList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取订单详情
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("api/shop/{version}/getShopOrderInfo")
    Observable<ResponseBody> getShopOrderInfo(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取铺货详情
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("market/arts/{version}/getMarketGoodsDetails")
    Observable<ResponseBody> getMarketGoodsDetails(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 铺货作品列表
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("market/arts/{version}/getMarketGoodsList")
    Observable<ResponseBody> getMarketGoodsList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * Shares its last segment with getMarketGoodsDetails above but lives under shop/market without
     * a version. It is a separate path, not an alias, and it omits the version parameter.
     */
    @GET("shop/market/getMarketGoodsDetails")
    Observable<ResponseBody> getMarketShopGoodsDetails(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 铺货列表
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @GET("market/arts/{version}/getMarketSaleList")
    Observable<ResponseBody> getMarketSaleList(@Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 铺货取消
     *
     * @param version
     * @param headers
     * @param map
     * @return
     */
    @POST("market/arts/{version}/cancelSale")
    Observable<ResponseBody> cancelSale(@Path("version") String version, @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * Unversioned shop/ GET whose map supplies the query string. It works like
     * getUserShopGoodsList below.
     */
    @GET("shop/goods/getGoods")
    Observable<ResponseBody> getGoods(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * Another unversioned shop/market GET. An empty map sends the request with no query string at
     * all.
     */
    @GET("shop/market/getUserGoodsList")
    Observable<ResponseBody> getUserShopGoodsList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     * Through userDelete, every app/ call posts its map as the body, even for reads such as lists
     * and views; the only exception is uploadFiles, which has no map. List filters or paging
     * values therefore go in the body map, not a query string.
     */
    @POST("app/goods/goods")
    Observable<ResponseBody>  getGoodsList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/goods/category_new")
    Observable<ResponseBody>  getCategoryNew(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Store lookup that posts its map as the body. Like the rest of the app/ family, it takes no
     * version.
     */
    @POST("app/store/get_store")
    Observable<ResponseBody> getStore(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/store/get_category")
    Observable<ResponseBody> getStoreCategory(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/payment/get_payment")
    Observable<ResponseBody> getPayModeList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Order view fetched by POST. The caller parses the ResponseBody itself.
     */
    @POST("app/order/order_view")
    Observable<ResponseBody> getOrderView(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/index/slideshow_list")
    Observable<ResponseBody> getBannerList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Rent list fetched by POST with the map as the body. getRentInfo below follows the same
     * pattern on a sibling path.
     */
    @POST("app/rent/list")
    Observable<ResponseBody> getRentList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/rent/rent_info")
    Observable<ResponseBody> getRentInfo(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/order/add_mesg. Like the other app/ order calls, it returns the unparsed body.
     */
    @POST("app/order/add_mesg")
    Observable<ResponseBody> addMesg(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/order/close")
    Observable<ResponseBody> closeOrder(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/goods/post_address")
    Observable<ResponseBody> addAddress(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/order/receipt")
    Observable<ResponseBody> orderReceipt(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/rent/order_return. orderReturnPay further down is bound to the same path and
     * HTTP method, so both build the same request for the same arguments.
     */
    @POST("app/rent/order_return")
    Observable<ResponseBody> orderReturn(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/rent/order_return_add")
    Observable<ResponseBody> orderReturnAdd(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/order/order_add. Its body map is built by the caller, and no keys are added
     * here.
     */
    @POST("app/order/order_add")
    Observable<ResponseBody> orderAdd(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/rent/buyout")
    Observable<ResponseBody> buyout(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/rent/buyout_pay, a sibling of the buyout call just above with its own last path
     * segment.
     */
    @POST("app/rent/buyout_pay")
    Observable<ResponseBody> buyoutPay(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/goods/default_address")
    Observable<ResponseBody> upAddress(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/goods/del_address")
    Observable<ResponseBody> delAddress(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/order/pay_order. The raw body comes back for the caller to interpret.
     */
    @POST("app/order/pay_order")
    Observable<ResponseBody> payOrder(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Bound to the same POST path as orderReturn; only the Java name differs. The two stay
     * interchangeable only while their annotations match.
     */
    @POST("app/rent/order_return")
    Observable<ResponseBody> orderReturnPay(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/order/del_order")
    Observable<ResponseBody> deleteOrder(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/user/add_feedback")
    Observable<ResponseBody> AddFeedBack(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/asign/get_contract")
    Observable<ResponseBody> getContract(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Unlike getOrderGoodsView below, which posts to app/order/goods_view, this posts to
     * app/goods/view.
     */
    @POST("app/goods/view")
    Observable<ResponseBody> getGoodsView(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/order/goods_view")
    Observable<ResponseBody> getOrderGoodsView(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/brand/list. getProductsList further down uses the sibling path
     * app/brand/get_list.
     */
    @POST("app/brand/list")
    Observable<ResponseBody> getBeandList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/order/contractPreview")
    Observable<ResponseBody> contractPreview(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/index/ditch")
    Observable<ResponseBody> upLoadDitch(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/store/get_store_goods")
    Observable<ResponseBody> getStoreGoods(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/brand/store_info, while getStore above uses app/store/get_store. The two are
     * separate paths.
     */
    @POST("app/brand/store_info")
    Observable<ResponseBody> getStoreInfo(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/index/menu_list")
    Observable<ResponseBody> getMenuList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/brand/get_list_home")
    Observable<ResponseBody> getListHome(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/store/collect")
    Observable<ResponseBody> collectStore(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * First of several calls that share one path prefix: bank list, bank verify, account opening,
     * SMS and unbinding. All of them post a body map.
     */
    @POST("app/lianlian/get_bank_list")
    Observable<ResponseBody> getBankList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/lianlian/bank_verify")
    Observable<ResponseBody> bankVerify(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/lianlian/open_account")
    Observable<ResponseBody> openAccount(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/lianlian/sms")
    Observable<ResponseBody> smsSecond(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/brand/get_list")
    Observable<ResponseBody> getProductsList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/user/verify. The body map carries whatever the server expects for sending the
     * code.
     */
    @POST("app/user/verify")
    Observable<ResponseBody> sendSms(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/user/userLogin")
    Observable<ResponseBody> loginByAli(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Login on app/user/code_login. The result arrives as an unparsed body, as with loginByAli
     * above.
     */
    @POST("app/user/code_login")
    Observable<ResponseBody> loginByCode(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/index/label_list")
    Observable<ResponseBody> getLableList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/user/update_nickname")
    Observable<ResponseBody> updateNickName(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Header update posted as a body map rather than a multipart part. Any image is sent
     * separately, for example through uploadFiles.
     */
    @POST("app/user/update_head")
    Observable<ResponseBody> updateHeader(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/lianlian/jiebang")
    Observable<ResponseBody> jieBangBank(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/verify/h5")
    Observable<ResponseBody> verifyh5(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/verify/get_auth, next to the verifyh5 call above on the same prefix.
     */
    @POST("app/verify/get_auth")
    Observable<ResponseBody> getVerifyAuth(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Distinct from getUserInfo near the top. This posts to app/user/getuserinfo with no version,
     * while the other posts to api/user/{version}/getUserInfo.
     */
    @POST("app/user/getuserinfo")
    Observable<ResponseBody> getUserInfos(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/goods/favorites_list")
    Observable<ResponseBody> favoritesList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts to app/goods/favorites. favoritesList above reads app/goods/favorites_list.
     */
    @POST("app/goods/favorites")
    Observable<ResponseBody> collectFavorites(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/store/collect_all")
    Observable<ResponseBody> favoritesStoreList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Answer list fetched by POST with the map as the body.
     */
    @POST("app/answer/list")
    Observable<ResponseBody> getAnswerList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/keep/list")
    Observable<ResponseBody> keepList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/verify/update_user_cert")
    Observable<ResponseBody> updateUserCert(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Order list for the app/ family, posted with a body map. It is separate from
     * getShopOrderList, which is a versioned GET.
     */
    @POST("app/order/list")
    Observable<ResponseBody> getOrderList(@HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @Multipart
    @POST("app/upload/upload")
    Observable<ResponseBody> uploadFiles( @HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);
    /**
     * Posts to app/category/recommend. getHotList below follows the same shape on app/goods/hot.
     */
    @POST("app/category/recommend")
    Observable<ResponseBody> getRecommendList( @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    @POST("app/goods/hot")
    Observable<ResponseBody> getHotList( @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Posts the caller's map to app/channel/update_channels. Retrofit adds nothing of its own to
     * the map.
     */
    @POST("app/channel/update_channels")
    Observable<ResponseBody> updateChannelId( @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     * Account deletion for the app/ family, sending a body map. removeUser near the top instead
     * sends query parameters on a versioned path.
     */
    @POST("app/user/user_delete")
    Observable<ResponseBody> userDelete( @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
    /**
     *  获取省市区
     * @param headers
     * @param map
     * @return
     */
    @GET("app/store/get_area")
    Observable<ResponseBody> getRegionList( @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     *  获取地址列表
     * @param headers
     * @param map
     * @return
     */
    @GET("app/goods/address")
    Observable<ResponseBody> getAddressList( @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     *  获取押金列表
     * @param headers
     * @param map
     * @return
     */
    @GET("api/zuji/{version}/apply")
    Observable<ResponseBody> applyProducts( @Path("version") String version, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);
    /**
     *  获取配置
     * @param headers
     * @param map
     * @return
     */
    @POST("app/index/a_version")
    Observable<ResponseBody> getConfig( @HeaderMap Map<String, String> headers, @Body Map<String, String> map);

    /**
     * 获取快递公司
     * @param headers
     * @param map
     * @return
     */
    @POST("app/rent/get_express")
    Observable<ResponseBody> getExpress( @HeaderMap Map<String, String> headers, @Body Map<String, String> map);
}
