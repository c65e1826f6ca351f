/*
 * Turns screen-level calls into signed HTTP requests and delivers the replies on the main thread.
 * getInstance lazily builds one shared instance, whose OkHttp client and Retrofit create
 * ApiService and DownloadService against XjConstantKt.getBASE_URL(). Each request method builds a
 * String map with params or toStringMap, runs it through DataUtil.generateHeader, calls the
 * matching ApiService method and hands the Observable to toSubscribe. uploadFile streams a file as
 * a multipart part with progress callbacks. downloadFile bypasses Rx and writes a response body to
 * disk on an io thread.
 */
package com.elvator.xinjie.rxretrofit;

import com.elvator.xinjie.bean.NoticeMsgBean;
import com.elvator.xinjie.rxretrofit.download.DownloadListener;
import com.elvator.xinjie.rxretrofit.download.DownloadService;
import com.elvator.xinjie.util.DataUtil;
import com.elvator.xinjie.util.ktutils.XjConstantKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One method per call form of the screens. The request keys of each path are the ones put in its
 * map here (or by the caller where a map is passed in); DataUtil.generateHeader adds vs_no, routes,
 * from_id and channel_id to every map and signs it. GET paths send the map as query, POST as JSON body.
 */
public class HttpMethods {
    /**
     * Passed only to getNoticeMsgInfo; no other call takes a version argument.
     */
    private static final String VERSION = "v1";
    /**
     * Set once by getInstance and then kept for the rest of the process, because it is static.
     */
    private static HttpMethods instance;
    private final ApiService apiService;
    private final DownloadService downloadService;

    private HttpMethods() {
        // The client connects within 15 seconds and allows 30 seconds each for reads and writes.
        // One client serves both services, and in OkHttp the read limit applies to each wait for
        // data, not to a whole transfer.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // The Gson converter turns replies into typed beans such as BaseResponseBean, and the
        // RxJava2 adapter lets ApiService methods return Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(XjConstantKt.getBASE_URL())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Both service interfaces come from the same Retrofit, so they share the client, the base
        // URL and the converters.
        apiService = retrofit.create(ApiService.class);
        downloadService = retrofit.create(DownloadService.class);
    }

    /**
     * synchronized ensures concurrent first calls build only one instance; later calls still take
     * the lock but just return the stored one.
     */
    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods();
        }
        return instance;
    }

    /** Builds a map from key, value pairs. */
    private static Map<String, String> params(Object... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Arguments are read in pairs, a key at each even index and its value after it, so
        // params("page", 2, "type", 1) yields {page=2, type=1}. An odd count throws
        // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException. A null
        // value becomes the text "null", and a repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        return map;
    }

    private static Map<String, String> toStringMap(Map<String, ?> values) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            // Every value becomes text through String.valueOf, so numbers arrive in decimal form
            // and null as "null". The caller's map itself is not modified here.
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }

    /**
     * Network work runs on the io scheduler and the observer's callbacks run on the main thread,
     * so observers may touch views directly. Every request method except downloadFile goes through
     * here.
     */
    private static <T> void toSubscribe(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getNoticeMsgInfo(BaseObserver<BaseResponseBean<NoticeMsgBean>> observer) {
        // An empty map still goes through generateHeader, so this request carries only the keys
        // that call adds.
        Map<String, String> map = params();
        // The same map object is passed to generateHeader and to the request. generateHeader runs
        // before the ApiService call, so the map sent already holds the keys it added.
        toSubscribe(apiService.getNoticeMsgInfo(VERSION, DataUtil.generateHeader(map), map), observer);
    }

    /**
     * The three getGoodsList overloads call the same ApiService method and differ only in their
     * keys: keyword alone, page with price_type and color_type, or category_id with price_type.
     */
    public void getGoodsList(String keyword, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("keyword", keyword);
        toSubscribe(apiService.getGoodsList(DataUtil.generateHeader(map), map), observer);
    }

    /** priceType and colorType: -1 unsorted, 0 ascending, 1 descending. */
    public void getGoodsList(int page, int priceType, int colorType, BaseObserver<ResponseBody> observer) {
        // params turns the ints into text, so page 3 with priceType 0 and colorType -1 sends
        // page=3, price_type=0 and color_type=-1.
        Map<String, String> map = params("page", page, "price_type", priceType, "color_type", colorType);
        toSubscribe(apiService.getGoodsList(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * This form sends no page key, unlike the overload above.
     */
    public void getGoodsList(int categoryId, int priceType, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("category_id", categoryId, "price_type", priceType);
        toSubscribe(apiService.getGoodsList(DataUtil.generateHeader(map), map), observer);
    }

    public void getCategoryNew(int id, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("id", id);
        toSubscribe(apiService.getCategoryNew(DataUtil.generateHeader(map), map), observer);
    }

    public void getStore(int storeId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("store_id", storeId);
        toSubscribe(apiService.getStore(DataUtil.generateHeader(map), map), observer);
    }

    public void getStoreCategory(int storeId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("store_id", storeId);
        toSubscribe(apiService.getStoreCategory(DataUtil.generateHeader(map), map), observer);
    }

    public void getPayModeList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getPayModeList(DataUtil.generateHeader(map), map), observer);
    }

    public void getOrderView(int orderId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("order_id", orderId);
        toSubscribe(apiService.getOrderView(DataUtil.generateHeader(map), map), observer);
    }

    public void getBannerList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getBannerList(DataUtil.generateHeader(map), map), observer);
    }

    public void getRentList(int orderId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("order_id", orderId);
        toSubscribe(apiService.getRentList(DataUtil.generateHeader(map), map), observer);
    }

    public void getRentInfo(int id, int type, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("id", id, "type", type);
        toSubscribe(apiService.getRentInfo(DataUtil.generateHeader(map), map), observer);
    }

    public void addMesg(int orderId, int mesType, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("order_id", orderId, "mes_type", mesType);
        toSubscribe(apiService.addMesg(DataUtil.generateHeader(map), map), observer);
    }

    public void closeOrder(int orderId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("order_id", orderId);
        toSubscribe(apiService.closeOrder(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * The caller builds this map and so decides its keys. generateHeader then adds its own keys
     * into this same map object.
     */
    public void addAddress(Map<String, String> map, BaseObserver<ResponseBody> observer) {
        toSubscribe(apiService.addAddress(DataUtil.generateHeader(map), map), observer);
    }

    public void orderReceipt(int orderId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("order_id", orderId);
        toSubscribe(apiService.orderReceipt(DataUtil.generateHeader(map), map), observer);
    }

    public void orderReturn(int orderId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("order_id", orderId);
        toSubscribe(apiService.orderReturn(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * Like addAddress, orderReturnAdd and orderAdd send whatever keys the caller's map holds, plus
     * those generateHeader adds.
     */
    public void orderReturnAdd(Map<String, String> map, BaseObserver<ResponseBody> observer) {
        toSubscribe(apiService.orderReturnAdd(DataUtil.generateHeader(map), map), observer);
    }

    public void orderAdd(Map<String, String> map, BaseObserver<ResponseBody> observer) {
        toSubscribe(apiService.orderAdd(DataUtil.generateHeader(map), map), observer);
    }

    public void buyout(int orderId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("order_id", orderId);
        toSubscribe(apiService.buyout(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * Accepts values of any type and copies them through toStringMap before signing, so the
     * caller's map stays untouched and numbers arrive as text.
     */
    public void buyoutPay(Map<String, ?> values, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = toStringMap(values);
        toSubscribe(apiService.buyoutPay(DataUtil.generateHeader(map), map), observer);
    }

    public void upAddress(Map<String, String> map, BaseObserver<ResponseBody> observer) {
        toSubscribe(apiService.upAddress(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * addressId is a String here, while order and store ids elsewhere are ints; both reach the
     * request as text.
     */
    public void delAddress(String addressId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("address_id", addressId);
        toSubscribe(apiService.delAddress(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * Same conversion as buyoutPay: values of any type become text through toStringMap.
     */
    public void payOrder(Map<String, ?> values, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = toStringMap(values);
        toSubscribe(apiService.payOrder(DataUtil.generateHeader(map), map), observer);
    }

    public void orderReturnPay(Map<String, ?> values, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = toStringMap(values);
        toSubscribe(apiService.orderReturnPay(DataUtil.generateHeader(map), map), observer);
    }

    public void deleteOrder(int orderId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("order_id", orderId);
        toSubscribe(apiService.deleteOrder(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * The three strings go in as given; a null one is sent as the text "null" because params uses
     * String.valueOf.
     */
    public void AddFeedBack(String question, String content, String name, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("question", question, "content", content, "name", name);
        toSubscribe(apiService.AddFeedBack(DataUtil.generateHeader(map), map), observer);
    }

    public void getContract(int orderId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("order_id", orderId);
        toSubscribe(apiService.getContract(DataUtil.generateHeader(map), map), observer);
    }

    public void getGoodsView(int goodsId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("goods_id", goodsId);
        toSubscribe(apiService.getGoodsView(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * goodsId and goodsSpecId are taken as Strings and screen as an int; all three become text in
     * the map.
     */
    public void getOrderGoodsView(String goodsId, String goodsSpecId, int screen, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("goods_id", goodsId, "goods_spec_id", goodsSpecId, "screen", screen);
        toSubscribe(apiService.getOrderGoodsView(DataUtil.generateHeader(map), map), observer);
    }

    public void getBeandList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getBeandList(DataUtil.generateHeader(map), map), observer);
    }

    public void contractPreview(Map<String, String> map, BaseObserver<ResponseBody> observer) {
        toSubscribe(apiService.contractPreview(DataUtil.generateHeader(map), map), observer);
    }

    public void upLoadDitch(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.upLoadDitch(DataUtil.generateHeader(map), map), observer);
    }

    public void getStoreGoods(int storeId, int categoryId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("store_id", storeId, "category_id", categoryId);
        toSubscribe(apiService.getStoreGoods(DataUtil.generateHeader(map), map), observer);
    }

    public void getStoreInfo(int storeId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("store_id", storeId);
        toSubscribe(apiService.getStoreInfo(DataUtil.generateHeader(map), map), observer);
    }

    public void collectStore(int storeId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("store_id", storeId);
        toSubscribe(apiService.collectStore(DataUtil.generateHeader(map), map), observer);
    }

    public void getBankList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getBankList(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * bankId is a String here, while jieBangBank takes an int bank id; for the same number both
     * produce the same text.
     */
    public void bankVerify(String code, String bankId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("code", code, "bank_id", bankId);
        toSubscribe(apiService.bankVerify(DataUtil.generateHeader(map), map), observer);
    }

    public void openAccount(Map<String, String> map, BaseObserver<ResponseBody> observer) {
        toSubscribe(apiService.openAccount(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * Same conversion as buyoutPay, so the caller's value types do not matter.
     */
    public void smsSecond(Map<String, ?> values, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = toStringMap(values);
        toSubscribe(apiService.smsSecond(DataUtil.generateHeader(map), map), observer);
    }

    public void getProductsList(int page, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("page", page);
        toSubscribe(apiService.getProductsList(DataUtil.generateHeader(map), map), observer);
    }

    /** type: "1" log in, "3" bind a bank card. */
    public void sendSms(String phone, String type, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("phone", phone, "type", type);
        toSubscribe(apiService.sendSms(DataUtil.generateHeader(map), map), observer);
    }

    public void loginByAli(String token, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("token", token);
        toSubscribe(apiService.loginByAli(DataUtil.generateHeader(map), map), observer);
    }

    /**
     * phone and code are sent exactly as given; no format check happens here.
     */
    public void loginByCode(String phone, String code, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("phone", phone, "code", code);
        toSubscribe(apiService.loginByCode(DataUtil.generateHeader(map), map), observer);
    }

    public void getLableList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getLableList(DataUtil.generateHeader(map), map), observer);
    }

    public void updateNickName(String nickname, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("nickname", nickname);
        toSubscribe(apiService.updateNickName(DataUtil.generateHeader(map), map), observer);
    }

    public void updateHeader(String head, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("head", head);
        toSubscribe(apiService.updateHeader(DataUtil.generateHeader(map), map), observer);
    }

    public void jieBangBank(int bankId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("bank_id", bankId);
        toSubscribe(apiService.jieBangBank(DataUtil.generateHeader(map), map), observer);
    }

    public void verifyh5(Map<String, String> map, BaseObserver<ResponseBody> observer) {
        toSubscribe(apiService.verifyh5(DataUtil.generateHeader(map), map), observer);
    }

    public void getVerifyAuth(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getVerifyAuth(DataUtil.generateHeader(map), map), observer);
    }

    public void getUserInfos(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getUserInfos(DataUtil.generateHeader(map), map), observer);
    }

    public void favoritesList(int page, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("page", page);
        toSubscribe(apiService.favoritesList(DataUtil.generateHeader(map), map), observer);
    }

    public void collectFavorites(int goodsId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("goods_id", goodsId);
        toSubscribe(apiService.collectFavorites(DataUtil.generateHeader(map), map), observer);
    }

    public void favoritesStoreList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.favoritesStoreList(DataUtil.generateHeader(map), map), observer);
    }

    public void getAnswerList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getAnswerList(DataUtil.generateHeader(map), map), observer);
    }

    public void keepList(int type, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("type", type);
        toSubscribe(apiService.keepList(DataUtil.generateHeader(map), map), observer);
    }

    public void updateUserCert(Map<String, String> map, BaseObserver<ResponseBody> observer) {
        toSubscribe(apiService.updateUserCert(DataUtil.generateHeader(map), map), observer);
    }

    public void getOrderList(int page, int type, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("page", page, "type", type);
        toSubscribe(apiService.getOrderList(DataUtil.generateHeader(map), map), observer);
    }

    /** Sends the file as multipart part "file" named fileName; progress goes to listener (may be null) on the main thread. */
    public void uploadFile(String path, String fileName, BaseObserver<ResponseBody> observer,
                           UploadProgressListener listener) {
        // File only holds the path. Nothing is opened until writeTo runs during the request, so a
        // missing file shows up only then.
        final File file = new File(path);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                // The part is always labelled as generic binary, whatever the file holds.
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // The length is read from the file each time it is asked for; for a missing file
                // java.io.File reports 0.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Progress is counted from zero on each call to writeTo, so if the body is written
                // more than once the listener sees the count start again.
                long total = contentLength();
                long written = 0;
                // Copies in 8192-byte chunks, so a 20,000-byte file gives progress calls at 8192,
                // 16384 and 20000 of 20000.
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        written += read;
                        if (listener != null) {
                            // The lambda runs later on the main thread and needs an effectively
                            // final value while written keeps growing, so this copy fixes the
                            // count for this chunk.
                            final long current = written;
                            // Posting rather than calling directly keeps the listener on the main
                            // thread while the write runs on a network thread. The callbacks can
                            // therefore lag behind the bytes actually sent.
                            AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onProgress(current, total));
                        }
                    }
                }
            }
        };
        // The empty map is used only to build the header; the request itself carries just the file
        // part.
        Map<String, String> map = params();
        // The form field is named "file", and fileName is the name the part declares, which need
        // not match the name on disk.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, body);
        toSubscribe(apiService.uploadFiles(DataUtil.generateHeader(map), part), observer);
    }

    public void getRecommendList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getRecommendList(DataUtil.generateHeader(map), map), observer);
    }

    public void getHotList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getHotList(DataUtil.generateHeader(map), map), observer);
    }

    public void updateChannelId(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.updateChannelId(DataUtil.generateHeader(map), map), observer);
    }

    public void userDelete(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.userDelete(DataUtil.generateHeader(map), map), observer);
    }

    public void getRegionList(String parentId, BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params("parent_id", parentId);
        toSubscribe(apiService.getRegionList(DataUtil.generateHeader(map), map), observer);
    }

    public void getAddressList(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getAddressList(DataUtil.generateHeader(map), map), observer);
    }

    public void getConfig(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getConfig(DataUtil.generateHeader(map), map), observer);
    }

    public void getExpress(BaseObserver<ResponseBody> observer) {
        Map<String, String> map = params();
        toSubscribe(apiService.getExpress(DataUtil.generateHeader(map), map), observer);
    }

    /** Streams url into file on a background thread; the listener hears progress (percent) and the end on the main thread. */
    public void downloadFile(String url, File file, DownloadListener listener) {
        // Called on the caller's thread before anything is scheduled, so onStart is heard
        // synchronously; every later callback is posted to the main thread.
        listener.onStart();
        // The download is not an Observable. It runs as one task on the io scheduler and has no
        // subscription through which to cancel it.
        Schedulers.io().scheduleDirect(() -> {
            try {
                // execute() blocks this io thread until the response arrives; the body is then
                // read in the loop below.
                Response<ResponseBody> response = downloadService.download(url).execute();
                ResponseBody body = response.body();
                // A non-2xx reply or an absent body becomes an IOException, so it reaches onFail
                // with a message such as "HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the length is unknown; then the progress below stays at
                // 0 until onFinish.
                long total = body.contentLength();
                long written = 0;
                // -1 can never equal a computed percent, so the first chunk always posts a
                // progress call.
                int lastProgress = -1;
                byte[] buffer = new byte[8192];
                // try-with-resources closes both streams before onFinish is posted, and also when
                // a read or write throws. FileOutputStream replaces any existing content of file.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                        // Multiplying before dividing keeps the integer percent exact, and written
                        // is a long, so large files do not overflow. For example, 16384 written of
                        // 1000000 gives 1638400 / 1000000 = 1.
                        int progress = total > 0 ? (int) (written * 100 / total) : 0;
                        // Only changes in the percent are posted, so a transfer whose length is
                        // known gives at most 101 progress calls (0 to 100), however many chunks
                        // it has.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onProgress(progress));
                        }
                    }
                }
                // Posted after the streams are closed, and the main thread runs posts in order, so
                // onFinish follows the last onProgress.
                AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onFinish(file.getAbsolutePath()));
            } catch (IOException e) {
                // Only IOException is routed to onFail here, and e.getMessage() may be null.
                AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onFail(e.getMessage()));
            }
        });
    }
}
