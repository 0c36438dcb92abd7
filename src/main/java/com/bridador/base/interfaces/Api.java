/*
 * Declares the backend endpoints as a Retrofit service, which RxJavaManager builds against the
 * base URL from AppConstant. Form methods send each map entry as a form field and return an RxJava
 * 1 Observable. Nothing is sent until that Observable is subscribed, and each subscription sends a
 * new request. Most methods return the raw body as a String through the scalars converter. Several
 * paths are shared by more than one method. The three nested interfaces are callbacks, one of
 * which BaseActivity uses for its title bar's right button.
 */
package com.bridador.base.interfaces;

import android.view.View;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit service of the backend: one method per HttpManager call. The last path segment is the
 * action that HttpManager signs.
 */
public interface Api {

    /**
     * Typed Object, so Gson parses the JSON body into plain maps, lists, strings and numbers;
     * BaseActivity.gson can turn that into a bean. Like every FieldMap method, Retrofit refuses a
     * null map, key or value when it builds the request.
     */
    @FormUrlEncoded
    @POST("App/Api/login")
    Observable<Object> login(@FieldMap Map<String, String> map);

    /**
     * Paths have no leading slash, so they resolve below any path already in the base URL; a
     * leading slash would replace that path.
     */
    @FormUrlEncoded
    @POST("App/Api/show")
    Observable<String> userInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/consumptionlog")
    Observable<String> getAccountRecord(@FieldMap Map<String, String> map);

    /**
     * Not form-encoded: the caller builds the whole multipart body, parts included, and it is sent
     * as given.
     */
    @POST("App/Api/saveHeadPic")
    Observable<String> uploadImages(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("App/Api/exchange_goods")
    Observable<String> getScoreList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/integral_detailed")
    Observable<String> getScoreRecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/exchange")
    Observable<String> productConvert(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/username")
    Observable<String> changeName(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/share_bill_new")
    Observable<String> getInvitePic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/my_team_list_new")
    Observable<String> getMarket(@FieldMap Map<String, String> map);

    /**
     * The method is named sign, but the path segment is sine.
     */
    @FormUrlEncoded
    @POST("App/Api/sine")
    Observable<String> sign(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/send")
    Observable<String> verify(@FieldMap Map<String, String> map);

    /**
     * Unlike login, this returns the raw body as a String.
     */
    @FormUrlEncoded
    @POST("App/Api/a_quick_login")
    Observable<String> loginByFast(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/recharge")
    Observable<String> recharge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/category")
    Observable<String> getHomeType(@FieldMap Map<String, String> map);

    /**
     * Same path as getShopList. The two differ only in name and send whatever fields the caller
     * puts in the map.
     */
    @FormUrlEncoded
    @POST("App/Api/translate")
    Observable<String> getGoodsList(@FieldMap Map<String, String> map);

    /**
     * getLotteryList posts to luck, while lottery posts to luck_list.
     */
    @FormUrlEncoded
    @POST("App/Api/luck")
    Observable<String> getLotteryList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/luck_list")
    Observable<String> lottery(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/update_user")
    Observable<String> updateOrder(@FieldMap Map<String, String> map);

    /**
     * Same path as chargeWithWx.
     */
    @FormUrlEncoded
    @POST("App/Api/wechat_pay")
    Observable<String> wxPay(@FieldMap Map<String, String> map);

    /**
     * Same path as chargeWithAli.
     */
    @FormUrlEncoded
    @POST("App/Api/zfb_pay")
    Observable<String> aliPay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/getmoney")
    Observable<String> getRecharge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/hk_account_money")
    Observable<String> getAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/classthird")
    Observable<String> getTabCate(@FieldMap Map<String, String> map);

    /**
     * This and the next endpoint are separate paths: boutique_new for recommendations and centerad
     * for banners.
     */
    @FormUrlEncoded
    @POST("App/Api/boutique_new")
    Observable<String> getMainRecommend(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/centerad")
    Observable<String> getMainBanner(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/recommend")
    Observable<String> getRecommend(@FieldMap Map<String, String> map);

    /**
     * Same path as getHomeList.
     */
    @FormUrlEncoded
    @POST("App/Api/hdkcategoods")
    Observable<String> getRecommendList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/secondclass")
    Observable<String> getMainCateDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/phonerecharge")
    Observable<String> telType(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/rechargemobile")
    Observable<String> telCharge(@FieldMap Map<String, String> map);

    /**
     * Reuses the aliPay path. The pair differs only in what the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("App/Api/zfb_pay")
    Observable<String> chargeWithAli(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/wechat_pay")
    Observable<String> chargeWithWx(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/myorderlist")
    Observable<String> getChargeRecode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/appointmentlist")
    Observable<String> subscribeRecode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/cancelappointment")
    Observable<String> unRegisterSubscribe(@FieldMap Map<String, String> map);

    /**
     * Same path as telText.
     */
    @FormUrlEncoded
    @POST("App/Api/text")
    Observable<String> telHint(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/updatecid")
    Observable<String> upClientId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/pushlist")
    Observable<String> pushNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/is_haveing")
    Observable<String> hasNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/updatepush")
    Observable<String> updatePush(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/del")
    Observable<String> deleteNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/aircraft")
    Observable<String> aircraft(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/vip_type")
    Observable<String> vipCate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/cancellation")
    Observable<String> logout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/type_index")
    Observable<String> mediaProduct(@FieldMap Map<String, String> map);

    /**
     * The only path under App/Media instead of App/Api.
     */
    @FormUrlEncoded
    @POST("App/Media/recharge")
    Observable<String> mediaRecharge(@FieldMap Map<String, String> map);

    /**
     * Duplicates getGoodsList's path.
     */
    @FormUrlEncoded
    @POST("App/Api/translate")
    Observable<String> getShopList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/goodsDetails")
    Observable<String> getGoodsDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/hdkcategoods")
    Observable<String> getHomeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/binduser")
    Observable<String> bindPayment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/list")
    Observable<String> paymentUnits(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/getregionlist")
    Observable<String> paymentCity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/lookArrears")
    Observable<String> checkBindInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/addorder")
    Observable<String> createPaymentOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/is_bands")
    Observable<String> isFeesBind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/orderlist")
    Observable<String> paymentOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/updatetborder")
    Observable<String> updateBorder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/notice_banner")
    Observable<String> homePics(@FieldMap Map<String, String> map);

    /**
     * Under App/Index, unlike getHomeType and getCommonType, which both use App/Api/category.
     */
    @FormUrlEncoded
    @POST("App/Index/category")
    Observable<String> homeCate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/neworder")
    Observable<String> getOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/newlist_data")
    Observable<String> nativeOil(@FieldMap Map<String, String> map);

    /**
     * Same path as juOilDetail.
     */
    @FormUrlEncoded
    @POST("App/Api/view")
    Observable<String> nativeOilDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/pay")
    Observable<String> nativeOilPay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/where_data")
    Observable<String> nativeOilType(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/my_oil")
    Observable<String> getNativeRecord(@FieldMap Map<String, String> map);

    /**
     * Duplicates nativeOilDetail's path.
     */
    @FormUrlEncoded
    @POST("App/Api/view")
    Observable<String> juOilDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/getphoneurl")
    Observable<String> checkTel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/text")
    Observable<String> telText(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/brands")
    Observable<String> getBrands(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/singlebrand")
    Observable<String> getSingleBrand(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/category")
    Observable<String> getCommonType(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/allapi")
    Observable<String> getCommonRecommend(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/allapp")
    Observable<String> getCommonRecommendList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("App/Api/record")
    Observable<String> auth(@FieldMap Map<String, String> map);

    /**
     * Reports the tapped item's position.
     */
    interface OnAppItemClickListener {
        void onAppItemClick(int position);
    }

    /**
     * Reports the position together with a type string chosen by the caller.
     */
    interface OnAppItemWithTypeClickListener {
        void onAppItemClick(int position, String type);
    }

    /**
     * BaseActivity calls this with the right button's view when it is clicked.
     */
    interface OnRightButtonClickListener {
        void onRightButtonClick(View view);
    }
}
