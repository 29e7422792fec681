/*
 * Builds one shared Retrofit client for the backend and hands out ApiService proxies over it. Each
 * request passes an interceptor that adds the app id, channel, stored access token, a fresh nonce,
 * a millisecond timestamp and an MD5 signature, and then a body-level logger that masks the token
 * header. Calls return RxJava Observables that run synchronously on the subscribing thread, so
 * callers pick their own scheduler. Gson parses each response into a BaseModel wrapper.
 */
package com.elvarel.app.api;

import com.elvarel.app.api.model.BaseModel;
import com.elvarel.app.api.model.CardModel;
import com.elvarel.app.api.model.LoginModel;
import com.elvarel.app.api.model.PayTypeModel;
import com.elvarel.app.api.model.VideoModel;
import com.elvarel.app.api.model.WebPayModel;
import com.elvarel.app.api.model.WxPayModel;
import com.elvarel.app.base.BaseApplication;
import com.elvarel.app.logic.Singleton;
import com.elvarel.app.utils.SignUtil;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class HttpYingTaoTools {

    private Retrofit retrofit;
    private static volatile HttpYingTaoTools instance;

    /**
     * Double-checked lazy creation; the volatile field lets no thread see a partly built instance.
     */
    private static HttpYingTaoTools shared(){
        if (instance == null){
            synchronized (HttpYingTaoTools.class){
                if (instance == null){
                    instance = new HttpYingTaoTools();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so direct construction gives a separate client; shared() holds the single reused
     * one.
     */
    public HttpYingTaoTools() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Token and signature are read per request, so a token saved after login applies
                // to the next call without rebuilding the client.
                String token = Singleton.getInstance().getToken();
                String nonce_str = SignUtil.generateNonceStr();
                String timestamp = String.valueOf(System.currentTimeMillis());
                // The signature covers only the app id, channel, nonce and timestamp, not the
                // token or parameters, and is recomputed on every call.
                String md5FilterString = SignUtil.getFormDataParamMD5(BaseApplication.APP_REQUEST_APPID, BaseApplication.APP_REQUEST_CHANNEL, nonce_str, timestamp);
                request = request.newBuilder()
                        .addHeader("appId", BaseApplication.APP_REQUEST_APPID)
                        .addHeader("appChannel", BaseApplication.APP_REQUEST_CHANNEL)
                        .addHeader("X-Access-Token", token)
                        .addHeader("X-Nonce-Str", nonce_str)
                        .addHeader("X-Signature", md5FilterString)
                        .addHeader("X-TIMESTAMP", timestamp)
                        .build();
                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the access token out of the request log
        loggingInterceptor.redactHeader("X-Access-Token");

        // The header interceptor is added before the logger, so the logged request already carries
        // the signed headers; connect, read and write each time out after 30 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://" + BaseApplication.APP_REQUEST_URL + "/api/")
                .build();
    }

    /**
     * Each call returns a new proxy over the same client, so callers need not keep it.
     */
    public static ApiService init() {
        return shared().retrofit.create(ApiService.class);
    }


    public interface ApiService {

        //登陆
        @POST("user/phonestrawberryLogin")
        Observable<BaseModel<LoginModel>> phoneLogin(@QueryMap Map<String, String> params);
        //销号
        @POST("user/cancelAccount")
        Observable<BaseModel<Object>> cancelAccount();
        //意见反馈
        @POST("feedback/add")
        Observable<BaseModel<Object>> addFeedback(@QueryMap Map<String, String> params);
        //套餐
        @POST("vip-card/data-strawberry-list")
        Observable<BaseModel<List<CardModel>>> vipCardList();
        //获取支付方式
        @POST("pay-type/data-strawberry-list")
        Observable<BaseModel<List<PayTypeModel>>> getPayType();
        //创建订单
        @POST("order/webstrawberryPay")
        Observable<BaseModel<WebPayModel>> webPay(@QueryMap Map<String, String> params);
        //创建订单微信
        @POST("order/wechatstrawberryPay")
        Observable<BaseModel<WxPayModel>> wechatPay(@QueryMap Map<String, String> params);
        //查询收款状态
        @POST("order/querystrawberryPay")
        Observable<BaseModel<WebPayModel>> queryPay(@QueryMap Map<String, String> params);
        //热门数据
        @POST("video/datastrawberrylist")
        Observable<BaseModel<List<VideoModel>>> videoList(@QueryMap Map<String, String> params);

    }
}
