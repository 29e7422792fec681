/*
 * Sells membership cards: it loads the card list and the payment-type list, opens a sliding
 * payment panel when a card is picked, and creates an order as soon as a payment type is tapped. A
 * payment type with platformType 1 goes through the WeChat SDK, and any other value opens a
 * payment URL in the browser. Both paths store the server order number in orderNumber. When WeChat
 * reports success in onResp, or when the screen resumes with an order still pending, the server is
 * asked for the order status. Status "1" marks the cached user as VIP and returns to MainActivity.
 * Status "0" or "3" is checked once more after a one-second delay.
 */
package com.elvarel.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvarel.app.R;
import com.elvarel.app.adapter.CardAdapter;
import com.elvarel.app.adapter.PayTypeAdapter;
import com.elvarel.app.api.HttpYingTaoTools;
import com.elvarel.app.api.model.BaseModel;
import com.elvarel.app.api.model.CardModel;
import com.elvarel.app.api.model.PayTypeModel;
import com.elvarel.app.api.model.UserModel;
import com.elvarel.app.api.model.WebPayModel;
import com.elvarel.app.api.model.WxPayModel;
import com.elvarel.app.base.BaseActivity;
import com.elvarel.app.base.BaseApplication;
import com.elvarel.app.databinding.ActivityMemberBinding;
import com.elvarel.app.logic.Singleton;
import com.elvarel.app.utils.AnimationUtil;
import com.elvarel.app.utils.ToastyUtil;
import com.elvarel.app.view.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberActivity extends BaseActivity implements IWXAPIEventHandler, OnItemClickListener, OnItemChildClickListener {

    /**
     * Created in initView with no app id. sendWxOrder registers the app id from each order before
     * sending, and onNewIntent needs this field to be set.
     */
    private IWXAPI api;
    private ActivityMemberBinding binding;

    ConstraintLayout paytypeLayout;

    CardAdapter cardAdapter = new CardAdapter();
    PayTypeAdapter payTypeAdapter = new PayTypeAdapter();

    /**
     * Set by either card click path. createWXOrder and createWebOrder both read its id, and so do
     * the pay-type choices that follow.
     */
    CardModel postCardModel = null;//提交模型
    PayTypeModel postPayTypeModel = null;//提交的支付类型

    /**
     * Only showPayTypeView flips this flag. It starts false, so the first call shows the panel.
     */
    Boolean isShowPayView = false;

    //订单号信息
    private String orderNumber = "";

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty orderNumber means an order was created but not yet settled, for example when
        // the user comes back from the browser payment page. Each status query clears it once the
        // server answers, so a later resume does not query again.
        if (!TextUtils.isEmpty(orderNumber)) {
            //检测最近订单状态
            getNoOrderStatus();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = ActivityMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        String url = "http://" + BaseApplication.APP_REQUEST_URL + "/static/images/vipbg/" + BaseApplication.APP_REQUEST_APPID + "/" + BaseApplication.APP_REQUEST_CHANNEL + ".png";
        Glide.with(this).load(url).into(binding.ivMemberView);
        RecyclerView recyclerView = binding.rvCardView;

        // A grid with a span count of 1 lays the cards out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(this);
        cardAdapter.setOnItemChildClickListener(this);
        // The buy button must be registered here, or onItemChildClick never fires for it. A tap
        // anywhere else on the row goes to onItemClick instead. Both paths select the card and
        // toggle the panel.
        cardAdapter.addChildClickViewIds(R.id.tv_buy_view);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // The payment-type list lives inside the panel layout. It only has an item click listener,
        // so any onItemClick call that does not come from cardAdapter comes from this list.
        RecyclerView payTypeView = findViewById(R.id.pay_type_view);
        payTypeView.setLayoutManager(linearLayoutManager);
        payTypeView.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(this);

        paytypeLayout = findViewById(R.id.layout_buy_type);
        // Tapping the panel area calls the same toggle, so it hides the panel again.
        paytypeLayout.setOnClickListener(view -> showPayTypeView());

        //获取iWXAPI 的实例
        api = WXAPIFactory.createWXAPI(this, null);
        
        // Both lists load once, when the view is set up.
        loadInfoData();
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        // Only cardAdapter registers child view ids, so the checks here only filter out other
        // sources.
        if (adapter == cardAdapter) {
            if (view.getId() == R.id.tv_buy_view) {
                //卡片选项被点击
                postCardModel = cardAdapter.getItem(position);
                showPayTypeView();

            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Choosing a payment type sends the order at once, with no confirmation step.
        if (adapter == cardAdapter) {
            postCardModel = cardAdapter.getItem(position);
            showPayTypeView();

        } else {
            //选择支付类型
            postPayTypeModel = payTypeAdapter.getItem(position);
            sendPayRequest();

        }
    }

    //显示隐藏支付视图
    private void showPayTypeView() {
        // Each call flips the state, so picking a second card while the panel is open hides the
        // panel. For example, tapping card A shows the panel, and tapping card B hides it while
        // postCardModel now holds B.
        if (isShowPayView) {
            isShowPayView = false;
            paytypeLayout.setVisibility(View.GONE);
            Animation hideAnim = AnimationUtil.hideAnimalToBottom();
            // The animation is attached after the visibility change, so it plays on the view in
            // its new state.
            paytypeLayout.setAnimation(hideAnim);
        } else {
            isShowPayView = true;
            paytypeLayout.setVisibility(View.VISIBLE);
            Animation showAnim = AnimationUtil.showAnimalFromBottom();
            paytypeLayout.setAnimation(showAnim);

        }
    }


    private void loadInfoData() {
        // The two requests below share this one dialog, and whichever answers first dismisses it.
        LoadingDialog.getInstance(MemberActivity.this).show();
        HttpYingTaoTools.init().vipCardList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModel<List<CardModel>>>() {
                            @Override
                            public void accept(BaseModel<List<CardModel>> baseModel) throws Throwable {
                                LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                // Only code 200 counts as success. The returned list then replaces
                                // whatever the adapter held before.
                                if (baseModel.getCode() == 200) {
                                    cardAdapter.setNewInstance(baseModel.getData());
                                    cardAdapter.notifyDataSetChanged();
                                } else {
                                    ToastyUtil.normalToast(MemberActivity.this, "请求失败");
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                // The raw exception message from the failed request is shown to
                                // the user.
                                ToastyUtil.normalToast(MemberActivity.this, throwable.getMessage());
                            }
                        });

        // Payment types load in parallel with the cards. Neither request waits for the other.
        HttpYingTaoTools.init().getPayType().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModel<List<PayTypeModel>>>() {
                            @Override
                            public void accept(BaseModel<List<PayTypeModel>> listBaseModel) throws Throwable {
                                LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                if (listBaseModel.getCode() == 200) {
                                    payTypeAdapter.setNewInstance(listBaseModel.getData());
                                    payTypeAdapter.notifyDataSetChanged();
                                } else {
                                    ToastyUtil.normalToast(MemberActivity.this, "请求失败");
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                ToastyUtil.normalToast(MemberActivity.this, throwable.getMessage());
                            }
                        });
    }

    //发送支付请求,（微信、网页）
    private void sendPayRequest() {
        // Platform type 1 means the WeChat SDK. Every other value takes the browser path.
        if (postPayTypeModel.getPlatformType() == 1) {
            createWXOrder();
        } else {
            createWebOrder();
        }
    }

    //微信支付
    private void createWXOrder() {
        // The WeChat and web order requests send the same two ids, the selected card and the
        // payment type.
        Map<String, String> params = new HashMap<>();
        params.put("vipCardId", postCardModel.getId());
        params.put("payTypeId", postPayTypeModel.getId());
        LoadingDialog.getInstance(MemberActivity.this).show();
        HttpYingTaoTools.init().wechatPay(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModel<WxPayModel>>() {
                            @Override
                            public void accept(BaseModel<WxPayModel> baseModel) throws Throwable {

                                // On success the loading dialog stays open until sendWxOrder
                                // dismisses it, just before WeChat is launched.
                                if (baseModel.getCode() == 200) {
                                    WxPayModel model = baseModel.getData();
                                    sendWxOrder(model);
                                } else {
                                    LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                    ToastyUtil.normalToast(MemberActivity.this, baseModel.getMessage());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                ToastyUtil.normalToast(MemberActivity.this, "请安装微信");
                            }
                        });
    }

    /// 下单微信支付
    private void sendWxOrder(WxPayModel orderModel) {
        // The order number is saved before WeChat opens, so both onResp and onResume can query it
        // afterwards.
        orderNumber = orderModel.getOrderNo();
        api.registerApp(orderModel.getAppid());
        //调用微信支付接口
        PayReq req = new PayReq();
        req.appId = orderModel.getAppid();
        req.partnerId = orderModel.getPartnerid();
        req.prepayId = orderModel.getPrepayid();
        // Fixed package value expected by the WeChat pay request. Every other field comes from the
        // server's order response.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = orderModel.getNoncestr();
        req.timeStamp = orderModel.getTimestamp();
        req.sign = orderModel.getSign();
        LoadingDialog.getInstance(MemberActivity.this).dismiss();
        // This hands control to the WeChat client. Its result comes back through onNewIntent and
        // handleIntent, which calls onResp.
        api.sendReq(req);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current. handleIntent then passes the WeChat result to onResp
        // or onReq on this activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 微信支付状态回调
     *
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {

        // Only pay-type responses are handled. Any other response type is ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (baseResp.errCode) {
                // ERR_OK only reflects what the client reports. The server query decides whether
                // membership is actually granted.
                case BaseResp.ErrCode.ERR_OK:
                    //根据订单号向服务端确认支付结果
                    if (!TextUtils.isEmpty(orderNumber)) {
                        getNoOrderStatus();
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                // ERR_COMM and any unlisted error code both show the generic failure toast.
                default:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //拉起微信支付的Req，onResp：当微信客户端被唤起，并进行支付之后的回调
    }

    //网页支付,补充参数
    private void createWebOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("vipCardId", postCardModel.getId());
        params.put("payTypeId", postPayTypeModel.getId());

        LoadingDialog.getInstance(this).show();
        HttpYingTaoTools.init().webPay(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModel<WebPayModel>>() {
                            @Override
                            public void accept(BaseModel<WebPayModel> baseModel) throws Throwable {
                                // The dialog is dismissed whatever the response code is.
                                LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                if (baseModel.getCode() == 200) {
                                    WebPayModel model = baseModel.getData();
                                    //记录订单编号
                                    orderNumber = model.getOrderNo();
                                    // A VIEW intent with the BROWSABLE category opens payUrl in
                                    // whatever app handles that link.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    Uri content_url = Uri.parse(model.getPayUrl());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                } else {
                                    ToastyUtil.normalToast(MemberActivity.this, baseModel.getMessage());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                ToastyUtil.normalToast(MemberActivity.this, "请安装微信");
                            }
                        });
    }

    //网页支付的需要此行为
    //根据订单号查询支付结果
    private void getNoOrderStatus() {
        // The lambda below keeps this map, so the delayed retry still has the order number after
        // the field is cleared.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNumber);
        LoadingDialog.getInstance(MemberActivity.this).show();
        HttpYingTaoTools.init().queryPay(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModel<WebPayModel>>() {
                            @Override
                            public void accept(BaseModel<WebPayModel> webPayModelBaseModel) throws Throwable {
                                LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                // Cleared on every server reply, before the status is checked. The
                                // retry therefore reads the number from params, not from the
                                // field.
                                orderNumber = "";
                                if (webPayModelBaseModel.getCode() == 200) {
                                    WebPayModel model = webPayModelBaseModel.getData();
                                    // "0" or "3" gets exactly one retry, "1" is success, and any
                                    // other status counts as cancelled. For example, "0" now and
                                    // "1" a second later ends in success, while "0" twice ends in
                                    // cancelled.
                                    if (model.getPayStatus().equals("3") || model.getPayStatus().equals("0")) {
                                        //延时1秒再请求一次
                                        new Handler().postDelayed(() -> {
                                            getSureNoStatus(params.get("orderNo"));
                                        }, 1000);
                                    } else if (model.getPayStatus().equals("1")) {
                                        //成功
                                        payManagerSuccess();
                                    } else {
                                        //取消订单，恢复之前状态
                                        orderNumber = "";
                                        ToastyUtil.normalToast(MemberActivity.this, "支付已取消");
                                    }
                                } else {
                                    //取消订单，恢复之前状态
                                    orderNumber = "";
                                    ToastyUtil.normalToast(MemberActivity.this, webPayModelBaseModel.getMessage());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            // A network error also drops the pending order, so that order is not
                            // queried again on resume.
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                //取消订单，恢复之前状态
                                orderNumber = "";
                                LoadingDialog.getInstance(MemberActivity.this).dismiss();
                                ToastyUtil.errorToast(MemberActivity.this, "请求失败");
                            }
                        });

    }

    //延期查询
    private void getSureNoStatus(String orderNo) {
        // This is the single retry. It shows no loading dialog, and only status "1" succeeds.
        // Anything else, including "0" or "3" again, is reported as cancelled.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);

        HttpYingTaoTools.init().queryPay(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseModel<WebPayModel>>() {
                            @Override
                            public void accept(BaseModel<WebPayModel> webPayModelBaseModel) throws Throwable {
                                if (webPayModelBaseModel.getCode() == 200) {
                                    WebPayModel model = webPayModelBaseModel.getData();
                                    if (model.getPayStatus().equals("1")) {
                                        //成功
                                        payManagerSuccess();
                                    } else {
                                        orderNumber = "";
                                        ToastyUtil.normalToast(MemberActivity.this, "支付已取消");
                                    }
                                } else {
                                    //取消订单，恢复之前状态
                                    orderNumber = "";
                                    ToastyUtil.normalToast(MemberActivity.this, webPayModelBaseModel.getMessage());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                //取消订单，恢复之前状态
                                orderNumber = "";
                                // A failure here ends the check without another retry.
                                ToastyUtil.errorToast(MemberActivity.this, "网络异常");
                            }
                        });
    }


    //支付成功
    private void payManagerSuccess() {
        // VIP status is written only to the cached user held by Singleton. No further server fetch
        // happens here.
        UserModel userModel = Singleton.getInstance().getUser();
        userModel.setIsVip(1);
        Singleton.getInstance().setUser(userModel);
        // Cleared before leaving, so no later resume starts another status query.
        orderNumber = "";
        startActivity(new Intent(MemberActivity.this, MainActivity.class));
        finish();
    }

}
