/*
 * Builds signed parameter sets for a list of remote endpoints and hands each request to
 * RxJavaManager, which supplies the API object and runs the resulting Observable through its http
 * method. Nearly every request method starts from get_sign_map, which stamps the current Unix time
 * in seconds, a fixed is_new flag and an MD5 signature over that time and a per-endpoint action
 * string. Each method then adds its own fields. The two uploadImages overloads compute the same
 * three fields by hand and send them as multipart form parts instead of a map. Nothing is
 * returned: results reach the caller only through the RxJavaCallBack passed on to http, together
 * with the Activity and a tag. One shared instance is created lazily by getInstance and holds the
 * RxJavaManager fetched once in its constructor.
 */
package com.bridador.base.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.XUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class HttpManager {

    /**
     * Static slot for the lazily created shared instance; the annotation only silences Android
     * lint's check on static fields and changes nothing at run time.
     */
    @SuppressLint("StaticFieldLeak")
    private static HttpManager mHttpManager;
    /**
     * Assigned once in the constructor and read by every request method, both to get an endpoint
     * Observable through getApi() and to run it through http.
     */
    private RxJavaManager sRxJavaManager;

    /**
     * Private, so instances come only from getInstance; the RxJavaManager instance is looked up
     * here once and reused for every later request.
     */
    private HttpManager() {
        sRxJavaManager = RxJavaManager.getInstance();
    }

    public static HttpManager getInstance() {
        // The field is tested before the lock is taken, and a new instance is assigned inside the
        // block; the first call creates it and later calls return the stored one.
        if (mHttpManager == null) {
            synchronized (HttpManager.class) {
                mHttpManager = new HttpManager();
            }
        }
        return mHttpManager;
    }

    /**
     * 获取签名参数：sign = md5(前缀 + 时间戳 + arg + 密钥)
     */
    private synchronized HashMap<String, String> get_sign_map(String arg) {
        // Integer division truncates to whole seconds, so 1,700,999 ms gives 1700. This same value
        // is hashed and sent as timestamp, so the two always agree within one call.
        long times = System.currentTimeMillis() / 1000;
        // Appended last in the hashed string. Both upload methods repeat this literal inline, so
        // changing it here alone leaves the uploads signing with the old value.
        String key = "SIGN_KEY_PLACEHOLDER";
        HashMap<String, String> map = new HashMap<>();
        // The hashed input is prefix, seconds, arg and key joined with no separators. For arg
        // "login" at 1700 s it is the prefix, then "1700login", then the key. Any change in order
        // or content gives a different digest.
        String sign = XUtils.md5("SIGN_PREFIX_PLACEHOLDER" + times + arg + key);
        map.put("timestamp", String.valueOf(times));
        // is_new is always "1", both here and in the two multipart uploads.
        map.put("is_new", "1");
        map.put("sign", sign);
        Log.e("xxxxxxxxxx", "time: " + times + ", arg: " + arg + ", sign: " + sign);
        // A new map is built on every call, so each request method can add fields without touching
        // another call's map. The method is synchronized on this instance, so concurrent callers
        // build their maps one at a time.
        return map;
    }

    /**
     * 登录
     */
    public void login(Activity context, String mobile, String pass,
                      String tag, RxJavaCallBack aCallBack) {
        // Signed with action "login"; unlike the other map-based methods, the API method here
        // yields an Observable<Object> rather than Observable<String>.
        HashMap<String, String> map = get_sign_map("login");
        Observable<Object> observable = sRxJavaManager.getApi().login(map);
        map.put("mobile", mobile);
        map.put("pass", pass);
        // Three http overloads are used in this class: one taking a text like this one, one taking
        // a boolean (always false here) and one taking neither. The fourth argument fixes which
        // one a method calls.
        sRxJavaManager.http(context, observable, tag, "登录中..", aCallBack);
    }

    /**
     * 获取个人信息
     */
    public void userInfo(Activity context, String token,
                         String tag, RxJavaCallBack aCallBack) {
        // Action "show"; only the token is added, and the boolean overload with false is used.
        HashMap<String, String> map = get_sign_map("show");
        Observable<String> observable = sRxJavaManager.getApi().userInfo(map);
        map.put("token", token);
        sRxJavaManager.http(context, observable, tag, false, aCallBack);
    }

    //获取账户余额记录
    public void getAccountRecord(Activity context, String token,
                                 int page, String tag, RxJavaCallBack aCallBack) {
        // Action "consumptionlog". The page number is sent as its decimal string, so page 1
        // becomes "1"; the caller's tag is forwarded unchanged to http.
        HashMap<String, String> map = get_sign_map("consumptionlog");
        Observable<String> observable = sRxJavaManager.getApi().getAccountRecord(map);
        map.put("token", token);
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, "加载中", aCallBack);
    }

    /**
     * 上传头像
     */
    public void uploadImages(Activity context, String token, String pic,
                             RxJavaCallBack aCallBack) {

        // Uses a multipart/form-data body instead of a signed map, so the signing fields are added
        // as form parts rather than through get_sign_map.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Same truncation to whole seconds as get_sign_map; the value is hashed and also sent as
        // the timestamp part.
        long times = System.currentTimeMillis() / 1000;// 时间戳
        // This action string takes the place of get_sign_map's arg in the hashed string.
        String key = "saveHeadPic"; // 签名参数
        // Same order as get_sign_map (prefix, seconds, action, key), so the digest is built the
        // same way as for map requests.
        String sign = XUtils.md5("SIGN_PREFIX_PLACEHOLDER" + times + key + "SIGN_KEY_PLACEHOLDER");


        // The name sent with the avatar part is the last path segment: "/sdcard/a/head.jpg" gives
        // "head.jpg".
        File file = new File(pic);

        builder.addFormDataPart("avatar", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // Token, timestamp, is_new and sign are sent as plain text parts next to the file part.
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("timestamp", String.valueOf(times));
        builder.addFormDataPart("is_new", "1");
        builder.addFormDataPart("sign", sign);

        MultipartBody requestBody = builder.build();
        // The built body goes straight to the API method. The tag is fixed as "avatar" and the
        // false overload is used, exactly as in the File overload below.
        Observable<String> observable = sRxJavaManager.getApi().uploadImages(requestBody);
        sRxJavaManager.http(context, observable, "avatar", false, aCallBack);
    }

    /**
     * 获取积分兑换列表
     */
    public void getScoreList(Activity context, int page,
                             String tag, RxJavaCallBack callBack) {
        // Action "exchange_goods"; no token is sent for this list, only the page.
        HashMap<String, String> map = get_sign_map("exchange_goods");
        Observable<String> observable = sRxJavaManager.getApi().getScoreList(map);
        map.put("page", String.valueOf(page));
        // The three-argument http overload, with no text or boolean, is used here and in
        // getScoreRecord, loginByFast and getGoodsTypeAllList.
        sRxJavaManager.http(context, observable, tag, callBack);
    }

    // 积分明细
    public void getScoreRecord(Activity context, String token, int page,
                               String tag, RxJavaCallBack aCallBack) {
        // Action "integral_detailed"; token and page are both added, with page as a decimal
        // string.
        HashMap<String, String> map = get_sign_map("integral_detailed");
        Observable<String> observable = sRxJavaManager.getApi().getScoreRecord(map);
        map.put("token", token);
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, aCallBack);
    }

    /**
     * 兑换产品
     *
     * @param context
     * @param token
     * @param phone
     * @param address
     * @param exchangeId
     * @param aCallBack
     */
    public void productConvert(Activity context, String token, String phone,
                               String address, String exchangeId,
                               RxJavaCallBack aCallBack) {
        // num is fixed to "1", so each call asks for exactly one item. exchangeId, phone and
        // address come from the caller, and the tag is fixed as "convert".
        HashMap<String, String> map = get_sign_map("exchange");
        Observable<String> observable = sRxJavaManager.getApi().productConvert(map);
        map.put("exchange_id", exchangeId);
        map.put("phone", phone);
        map.put("address", address);
        map.put("num", "1");
        map.put("token", token);
        sRxJavaManager.http(context, observable, "convert", "兑换中..", aCallBack);
    }

    /**
     * 上传头像
     */
    public void uploadImages(Activity context, String token, File file,
                             RxJavaCallBack aCallBack) {

        // Same as the path-based overload, but takes a File the caller has already built; the
        // avatar part's filename comes straight from file.getName().
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        long times = System.currentTimeMillis() / 1000;// 时间戳
        String key = "saveHeadPic"; // 签名参数
        // The hashed string matches the path overload exactly, including the "saveHeadPic" action.
        String sign = XUtils.md5("SIGN_PREFIX_PLACEHOLDER" + times + key + "SIGN_KEY_PLACEHOLDER");

        builder.addFormDataPart("avatar", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("timestamp", String.valueOf(times));
        builder.addFormDataPart("is_new", "1");
        builder.addFormDataPart("sign", sign);

        MultipartBody requestBody = builder.build();
        Observable<String> observable = sRxJavaManager.getApi().uploadImages(requestBody);
        sRxJavaManager.http(context, observable, "avatar", false, aCallBack);
    }

    // 修改昵称
    public void changeName(Activity context, String token, String nickName,
                           RxJavaCallBack aCallBack) {
        // Action "username"; an empty string is passed as the tag, and nick_name carries the new
        // name as given.
        HashMap<String, String> map = get_sign_map("username");
        Observable<String> observable = sRxJavaManager.getApi().changeName(map);
        map.put("token", token);
        map.put("nick_name", nickName);
        sRxJavaManager.http(context, observable, "", "正在修改..", aCallBack);
    }

    // 获取邀请图片
    public void getInvitePic(Activity context, String token,
                             RxJavaCallBack aCallBack) {
        // Action "share_bill_new"; the tag is again the empty string.
        HashMap<String, String> map = get_sign_map("share_bill_new");
        Observable<String> observable = sRxJavaManager.getApi().getInvitePic(map);
        map.put("token", token);
        sRxJavaManager.http(context, observable, "", "加载中..", aCallBack);

    }

    // 获取邀请好友列表
    public void getMarket(Activity context, String token, String type, int page,
                          String tag, RxJavaCallBack aCallBack) {
        // Action "my_team_list_new"; type and page come from the caller, and page 3 is sent as
        // "3".
        HashMap<String, String> map = get_sign_map("my_team_list_new");
        Observable<String> observable = sRxJavaManager.getApi().getMarket(map);
        map.put("token", token);
        map.put("type", type);
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, "加载中..", aCallBack);

    }


    // 签到
    public void sign(Activity context, String token, String tag,
                     RxJavaCallBack aCallBack) {
        // The action string is "sine" as written. Here the token is added before the API method is
        // called, not after as in most methods.
        HashMap<String, String> map = get_sign_map("sine");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().sign(map);
        sRxJavaManager.http(context, observable, tag, "签到中..", aCallBack);

    }

    /**
     * 获取验证码
     *
     * @param context
     * @param phone
     * @param type
     * @param aCallBack
     */
    public void verify(Activity context, String phone, String type, RxJavaCallBack aCallBack) {

        // Action "send"; no token is added, so phone and type are the only fields beyond the three
        // signing ones.
        HashMap<String, String> map = get_sign_map("send");
        Observable<String> observable = sRxJavaManager.getApi().verify(map);
        map.put("phone", phone);
        map.put("type", type);
        sRxJavaManager.http(context, observable, "verify", "发送中..", aCallBack);
    }

    /**
     * 快速登录
     *
     * @param context
     * @param phone
     * @param captcha
     * @param cid
     * @param aCallBack
     */
    public void loginByFast(Activity context, String phone, String captcha, String cid,
                            RxJavaCallBack aCallBack) {
        // Action "a_quick_login"; equipment is fixed to "1", the same value upClientId sends, and
        // cid is passed through as given.
        HashMap<String, String> map = get_sign_map("a_quick_login");
        Observable<String> observable = sRxJavaManager.getApi().loginByFast(map);
        map.put("phone", phone);
        map.put("captcha", captcha);
        map.put("cid", cid);
        map.put("equipment", "1");
        sRxJavaManager.http(context, observable, "login-fast", aCallBack);
    }

    // 充值余额
    public void recharge(Activity context, String token, String cardNumber,
                         String cardPassword, String tag, RxJavaCallBack aCallBack) {
        // Action "recharge" is also used by mediaRecharge, which calls a different API method and
        // sends phone and video_id instead of card fields.
        HashMap<String, String> map = get_sign_map("recharge");
        Observable<String> observable = sRxJavaManager.getApi().recharge(map);
        map.put("token", token);
        map.put("card_number", cardNumber);
        map.put("card_password", cardPassword);
        sRxJavaManager.http(context, observable, tag, "正在激活..", aCallBack);
    }


    ///获取类目
    public void getHomeType(Activity context, String goodsType, RxJavaCallBack aCallBack) {
        // Action "category" is shared with homeCate and getCommonType. Only this one adds
        // goods_type, and it uses the fixed tag "type".
        HashMap<String, String> map = get_sign_map("category");
        map.put("goods_type", goodsType);
        Observable<String> observable = sRxJavaManager.getApi().getHomeType(map);
        sRxJavaManager.http(context, observable, "type", false, aCallBack);
    }

    ///获取商品
    public void getGoodsTypeAllList(Activity context, String token, String keyword,
                                    String goodsType, String cateId, int page,
                                    String tag, RxJavaCallBack aCallBack) {
        // All fields are added before getGoodsList is called. Action "translate" is shared with
        // getShopList, which sends sort in place of cate_id.
        HashMap<String, String> map = get_sign_map("translate");
        map.put("token", token);
        map.put("keyword", keyword);
        map.put("goods_type", goodsType);
        map.put("cate_id", cateId);
        map.put("page", String.valueOf(page));
        Observable<String> observable = sRxJavaManager.getApi().getGoodsList(map);
        sRxJavaManager.http(context, observable, tag, aCallBack);
    }

    ///获取获赠商品
    public void getLotteryList(Activity context, RxJavaCallBack aCallBack) {
        // Takes no token, so the request carries only the three signing fields; the tag is fixed
        // as "list".
        HashMap<String, String> map = get_sign_map("luck");
        Observable<String> observable = sRxJavaManager.getApi().getLotteryList(map);
        sRxJavaManager.http(context, observable, "list", false, aCallBack);
    }

    ///购买获赠商品
    public void lottery(Activity context, String token, RxJavaCallBack aCallBack) {
        // Action "luck_list"; only the token is added.
        HashMap<String, String> map = get_sign_map("luck_list");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().lottery(map);
        sRxJavaManager.http(context, observable, "lottery", false, aCallBack);
    }

    ///更新用户label
    public void updateOrder(Activity context, String token, String sessionKey, RxJavaCallBack aCallBack) {
        // sessionKey is sent under the lower-case key "sessionkey". updateBorder sends the same
        // token and sessionkey pair under action "updatetborder".
        HashMap<String, String> map = get_sign_map("update_user");
        map.put("token", token);
        map.put("sessionkey", sessionKey);
        Observable<String> observable = sRxJavaManager.getApi().updateOrder(map);
        sRxJavaManager.http(context, observable, "session_key", false, aCallBack);
    }


    /**
     * 微信支付
     *
     * @param context
     * @param token
     * @param aCallBack
     */
    public void wxPay(Activity context, String token, RxJavaCallBack aCallBack) {
        // Shares action "wechat_pay" and the constant new_parameter field with chargeWithWx, which
        // also sends type and oilorderid.
        HashMap<String, String> map = get_sign_map("wechat_pay");
        Observable<String> observable = sRxJavaManager.getApi().wxPay(map);
        map.put("token", token);
        map.put("new_parameter", "new_parameter");
        sRxJavaManager.http(context, observable, "wx", "打开微信中..", aCallBack);
    }

    /**
     * 支付宝支付
     *
     * @param context
     * @param token
     * @param aCallBack
     */
    public void aliPay(Activity context, String token, RxJavaCallBack aCallBack) {
        // Shares action "zfb_pay" with chargeWithAli; here only the token is added, and the tag is
        // "ali".
        HashMap<String, String> map = get_sign_map("zfb_pay");
        Observable<String> observable = sRxJavaManager.getApi().aliPay(map);
        map.put("token", token);
        sRxJavaManager.http(context, observable, "ali", "支付宝打开中..", aCallBack);
    }

    /**
     * 获取充值信息
     *
     * @param context
     * @param aCallBack
     */
    public void getRecharge(Activity context, RxJavaCallBack aCallBack) {
        // No user fields are added, so the request is the three signing fields alone under action
        // "getmoney".
        HashMap<String, String> map = get_sign_map("getmoney");
        Observable<String> observable = sRxJavaManager.getApi().getRecharge(map);
        sRxJavaManager.http(context, observable, "money", "加载中..", aCallBack);
    }

    /**
     * 获取账户余额
     *
     * @param context
     * @param token
     * @param aCallBack
     */
    public void getAccount(Activity context, String token, RxJavaCallBack aCallBack) {
        // Action "hk_account_money"; the token is added before the API call, and the false
        // overload is used with tag "account".
        HashMap<String, String> map = get_sign_map("hk_account_money");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().getAccount(map);
        sRxJavaManager.http(context, observable, "account", false, aCallBack);
    }

    public void getTabCate(Activity context, RxJavaCallBack aCallBack) {
        // Action "classthird" with no extra fields and fixed tag "tab_cate".
        HashMap<String, String> map = get_sign_map("classthird");
        Observable<String> observable = sRxJavaManager.getApi().getTabCate(map);
        sRxJavaManager.http(context, observable, "tab_cate", false, aCallBack);
    }

    public void getMainRecommend(Activity context, RxJavaCallBack aCallBack) {
        HashMap<String, String> map = get_sign_map("boutique_new");
        // The android field is always "1" for this request.
        map.put("android", "1");
        Observable<String> observable = sRxJavaManager.getApi().getMainRecommend(map);
        sRxJavaManager.http(context, observable, "recommend_cate", false, aCallBack);
    }

    public void getMainBanner(Activity context, RxJavaCallBack aCallBack) {
        // Action "centerad"; signing fields only, with tag "recommend_banner".
        HashMap<String, String> map = get_sign_map("centerad");
        Observable<String> observable = sRxJavaManager.getApi().getMainBanner(map);
        sRxJavaManager.http(context, observable, "recommend_banner", false, aCallBack);
    }

    public void getRecommend(Activity context, RxJavaCallBack aCallBack) {
        // Action "recommend"; signing fields only, with tag "recommend".
        HashMap<String, String> map = get_sign_map("recommend");
        Observable<String> observable = sRxJavaManager.getApi().getRecommend(map);
        sRxJavaManager.http(context, observable, "recommend", false, aCallBack);
    }


    public void getRecommendList(Activity context, String token, int page,
                                 String tag, RxJavaCallBack aCallBack) {
        // sort is fixed to "0". getHomeList uses the same action "hdkcategoods" but lets the
        // caller choose sort and adds cate_id and leixing.
        HashMap<String, String> map = get_sign_map("hdkcategoods");
        map.put("page", String.valueOf(page));
        map.put("sort", "0");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().getRecommendList(map);
        sRxJavaManager.http(context, observable, tag, "加载中..", aCallBack);
    }

    public void getMainCateDetail(Activity context, String id,
                                  RxJavaCallBack aCallBack) {
        // Action "secondclass"; the caller's id is sent as given, with fixed tag "cate_detail".
        HashMap<String, String> map = get_sign_map("secondclass");
        map.put("id", id);
        Observable<String> observable = sRxJavaManager.getApi().getMainCateDetail(map);
        sRxJavaManager.http(context, observable, "cate_detail", false, aCallBack);

    }

    /**
     * 获取运营商信息
     *
     * @param context
     * @param token
     * @param aCallBack
     */
    public void telType(Activity context, String token, RxJavaCallBack aCallBack) {
        // Action "phonerecharge"; only the token is added.
        HashMap<String, String> map = get_sign_map("phonerecharge");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().telType(map);
        sRxJavaManager.http(context, observable, "tel_type", "加载中..", aCallBack);
    }

    /**
     * 获取充值的面值
     */
    public void telCharge(Activity context, String token, String id, String phone,
                          String show, RxJavaCallBack aCallBack) {
        HashMap<String, String> map = get_sign_map("rechargemobile");
        map.put("token", token);
        map.put("id", id);
        map.put("phone", phone);
        // version is fixed to "1.9" on every call; show is passed through from the caller as
        // given.
        map.put("version", "1.9");
        map.put("show", show);
        Observable<String> observable = sRxJavaManager.getApi().telCharge(map);
        sRxJavaManager.http(context, observable, "tel_charge", "正在发送请求..", aCallBack);
    }

    /**
     * 支付宝充值
     * @param context
     * @param token
     * @param type
     * @param oilOrderId
     * @param aCallBack
     */
    public void chargeWithAli(Activity context, String token, String type, String oilOrderId, RxJavaCallBack aCallBack) {
        // Same action as aliPay, but also sends type and oilorderid and uses a different API
        // method and the tag "charge_ali".
        HashMap<String, String> map = get_sign_map("zfb_pay");
        map.put("token", token);
        map.put("type", type);
        map.put("oilorderid", oilOrderId);
        Observable<String> observable = sRxJavaManager.getApi().chargeWithAli(map);
        sRxJavaManager.http(context, observable, "charge_ali", "正在打开支付宝..", aCallBack);
    }

    /**
     * 微信充值
     * @param context
     * @param token
     * @param type
     * @param oilOrderId
     * @param aCallBack
     */
    public void chargeWithWx(Activity context, String token, String type, String oilOrderId, RxJavaCallBack aCallBack) {
        // Same action and new_parameter constant as wxPay, plus type and oilorderid, sent through
        // chargeWithWx with tag "charge_wx".
        HashMap<String, String> map = get_sign_map("wechat_pay");
        map.put("token", token);
        map.put("type", type);
        map.put("oilorderid", oilOrderId);
        map.put("new_parameter", "new_parameter");
        Observable<String> observable = sRxJavaManager.getApi().chargeWithWx(map);
        sRxJavaManager.http(context, observable, "charge_wx", "正在打开微信..", aCallBack);
    }

    /**
     * 充值记录
     * @param context
     * @param token
     * @param rechargeType
     * @param page
     * @param tag
     * @param aCallBack
     */
    public void getChargeRecode(Activity context, String token, String rechargeType,
                                int page, String tag, RxJavaCallBack aCallBack) {
        // Action "myorderlist"; rechargeType goes under the all-lower-case key "rechargetype", and
        // page is sent as a decimal string.
        HashMap<String, String> map = get_sign_map("myorderlist");
        map.put("token", token);
        map.put("rechargetype", rechargeType);
        map.put("page", String.valueOf(page));
        Observable<String> observable = sRxJavaManager.getApi().getChargeRecode(map);
        sRxJavaManager.http(context, observable, tag, "正在获取记录..", aCallBack);
    }

    /**
     * 获取预约的记录
     * @param context
     * @param token
     * @param aCallBack
     */
    public void subscribeRecode(Activity context, String token, RxJavaCallBack aCallBack) {
        // Action "appointmentlist"; sends only the token, with fixed tag "scenic_recode".
        HashMap<String, String> map = get_sign_map("appointmentlist");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().subscribeRecode(map);
        sRxJavaManager.http(context, observable, "scenic_recode", false, aCallBack);
    }

    /**
     * 取消预约
     * @param context
     * @param token
     * @param aCallBack
     */
    public void unRegisterSubscribe(Activity context, String token, RxJavaCallBack aCallBack) {
        // Action "cancelappointment"; only the token is sent beyond the signing fields.
        HashMap<String, String> map = get_sign_map("cancelappointment");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().unRegisterSubscribe(map);
        sRxJavaManager.http(context, observable, "un_register", false, aCallBack);
    }

    /**
     * 获取提示
     * @param context
     * @param aCallBack
     */
    public void telHint(Activity context, RxJavaCallBack aCallBack) {
        // Uses action "text", as telText does; the two differ only in API method and tag.
        HashMap<String, String> map = get_sign_map("text");
        Observable<String> observable = sRxJavaManager.getApi().telHint(map);
        sRxJavaManager.http(context, observable, "hint", false, aCallBack);
    }

    /**
     * 上传 clientId
     * @param context
     * @param token
     * @param cid
     * @param aCallBack
     */
    public void upClientId(Activity context, String token, String cid, RxJavaCallBack aCallBack) {
        // Action "updatecid"; equipment is fixed to "1", matching loginByFast.
        HashMap<String, String> map = get_sign_map("updatecid");
        map.put("token", token);
        map.put("cid", cid);
        map.put("equipment", "1");
        Observable<String> observable = sRxJavaManager.getApi().upClientId(map);
        sRxJavaManager.http(context, observable, "clientId", false, aCallBack);
    }


    /**
     * 推送列表
     * @param context
     * @param token
     * @param tag
     * @param aCallBack
     */
    public void pushNotice(Activity context, String token, String tag, RxJavaCallBack aCallBack) {
        // Action "pushlist"; the caller's tag is forwarded, together with a text message.
        HashMap<String, String> map = get_sign_map("pushlist");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().pushNotice(map);
        sRxJavaManager.http(context, observable, tag, "加载中..", aCallBack);
    }

    /**
     * 是否有未读信息
     * @param context
     * @param token
     * @param tag
     * @param aCallBack
     */
    public void hasNotice(Activity context, String token, String tag, RxJavaCallBack aCallBack) {
        // Action "is_haveing" as written; the caller's tag is used with the false overload.
        HashMap<String, String> map = get_sign_map("is_haveing");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().hasNotice(map);
        sRxJavaManager.http(context, observable, tag, false, aCallBack);
    }

    /**
     * 更新状态为已读
     * @param context
     * @param token
     * @param pid
     * @param aCallBack
     */
    public void updatePush(Activity context, String token, int pid, RxJavaCallBack aCallBack) {
        HashMap<String, String> map = get_sign_map("updatepush");
        map.put("token", token);
        // pid is an int turned into its decimal string, so 42 is sent as "42".
        map.put("pid", String.valueOf(pid));
        Observable<String> observable = sRxJavaManager.getApi().updatePush(map);
        sRxJavaManager.http(context, observable, "update_push", false, aCallBack);
    }

    /**
     * 删除推送
     *
     * @param context
     * @param token
     * @param pid
     * @param aCallBack
     */
    public void deleteNotice(Activity context, String token, int pid, RxJavaCallBack aCallBack) {
        // Action "del"; sends the same token and pid pair as updatePush.
        HashMap<String, String> map = get_sign_map("del");
        map.put("token", token);
        map.put("pid", String.valueOf(pid));
        Observable<String> observable = sRxJavaManager.getApi().deleteNotice(map);
        sRxJavaManager.http(context, observable, "delete_notice", "正在删除", aCallBack);
    }

    /**
     * 获取飞机订单
     * @param context
     * @param token
     * @param aCallBack
     */
    public void aircraft(Activity context, String token, RxJavaCallBack aCallBack) {
        HashMap<String, String> map = get_sign_map("aircraft");
        map.put("token", token);
        // type is fixed to "2" for every call.
        map.put("type","2");
        Observable<String> observable = sRxJavaManager.getApi().aircraft(map);
        sRxJavaManager.http(context, observable, "aircraft", false, aCallBack);
    }

    /**
     * 获取vip商家分类
     * @param context
     * @param aCallBack
     */
    public void vipCate(Activity context, RxJavaCallBack aCallBack) {
        // Action "vip_type"; signing fields only, with tag "vip_cate".
        HashMap<String, String> map = get_sign_map("vip_type");
        Observable<String> observable = sRxJavaManager.getApi().vipCate(map);
        sRxJavaManager.http(context, observable, "vip_cate", false, aCallBack);
    }

    /**
     * 注销账号
     * @param context
     * @param token
     * @param aCallBack
     */
    public void logout(Activity context, String token, RxJavaCallBack aCallBack) {
        // Action "cancellation"; only the token is added.
        HashMap<String, String> map = get_sign_map("cancellation");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().logout(map);
        sRxJavaManager.http(context, observable, "logout", false, aCallBack);
    }

    /**
     * 流量充值-获取商品列表
     * @param context
     * @param type
     * @param callBack
     */
    public void mediaProduct(Activity context, String type, RxJavaCallBack callBack) {
        // Action "type_index"; the tag "detail" is also used by getGoodsDetail.
        HashMap<String, String> map = get_sign_map("type_index");
        Observable<String> observable = sRxJavaManager.getApi().mediaProduct(map);
        map.put("type", type);
        sRxJavaManager.http(context, observable, "detail", "加载中..", callBack);
    }

    /**
     * 流量充值-确认生成订单
     * @param context
     * @param token
     * @param phone
     * @param videoId
     * @param aCallBack
     */
    public void mediaRecharge(Activity context, String token, String phone, String videoId,
                              RxJavaCallBack aCallBack) {
        // Shares action "recharge" with recharge, but goes through the mediaRecharge API method
        // with phone and video_id, and uses tag "create_order".
        HashMap<String, String> map = get_sign_map("recharge");
        Observable<String> observable = sRxJavaManager.getApi().mediaRecharge(map);
        map.put("token", token);
        map.put("phone", phone);
        map.put("video_id", videoId);
        sRxJavaManager.http(context, observable, "create_order", "正在确认订单..", aCallBack);
    }

    /**
     * 特际购商品
     * @param context
     * @param token
     * @param keyword
     * @param sort
     * @param goodsType
     * @param page
     * @param tag
     * @param aCallBack
     */
    public void getShopList(Activity context, String token, String keyword,
                                   String sort, String goodsType, int page,
                                   String tag, RxJavaCallBack aCallBack) {
        // Action "translate", shared with getGoodsTypeAllList; here sort comes from the caller and
        // no cate_id is sent.
        HashMap<String, String> map = get_sign_map("translate");
        Observable<String> observable = sRxJavaManager.getApi().getShopList(map);
        map.put("token", token);
        map.put("keyword", keyword);
        map.put("sort", sort);
        map.put("goods_type", goodsType);
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, "加载中...", aCallBack);
    }

    /**
     * 特际购详情
     * @param context
     * @param token
     * @param numIid
     * @param goodsType
     * @param aCallBack
     */
    public void getGoodsDetail(Activity context, String token, String numIid,
                                      String goodsType,
                                      RxJavaCallBack aCallBack) {
        // Action "goodsDetails"; numIid is sent under the key "num_iid".
        HashMap<String, String> map = get_sign_map("goodsDetails");
        Observable<String> observable = sRxJavaManager.getApi().getGoodsDetail(map);
        map.put("token", token);
        map.put("num_iid", numIid);
        map.put("goods_type", goodsType);
        sRxJavaManager.http(context, observable, "detail", "加载中...", aCallBack);
    }

    /**
     * 首页主推商品
     * @param context
     * @param token
     * @param cateId
     * @param sort
     * @param page
     * @param tag
     * @param aCallBack
     */
    public void getHomeList(Activity context, String token, String cateId,
                                   String sort, int page,
                                   String tag, RxJavaCallBack aCallBack) {
        HashMap<String, String> map = get_sign_map("hdkcategoods");
        Observable<String> observable = sRxJavaManager.getApi().getHomeList(map);
        map.put("token", token);
        map.put("cate_id", cateId);
        map.put("sort", sort);
        // leixing is fixed to "1". Sort and cate_id come from the caller, and the false overload
        // is used with the caller's tag.
        map.put("leixing", "1");
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, false, aCallBack);
    }

    /**
     * 绑定生活缴费
     * @param context
     * @param token
     * @param itemId
     * @param projectType
     * @param projectId
     * @param account
     * @param city
     * @param aCallBack
     */
    public void bindPayment(Activity context, String token, String itemId,
                                   String projectType, String projectId, String account,
                                   String city, RxJavaCallBack aCallBack) {
        // Action "binduser"; all six caller fields are sent as given, with fixed tag "bind".
        HashMap<String, String> map = get_sign_map("binduser");
        Observable<String> observable = sRxJavaManager.getApi().bindPayment(map);
        map.put("token", token);
        map.put("item_id", itemId);
        map.put("project_type", projectType);
        map.put("project_id", projectId);
        map.put("account", account);
        map.put("city", city);
        sRxJavaManager.http(context, observable, "bind", "加载中...", aCallBack);
    }

    /**
     * 生活缴费-单位
     * @param context
     * @param token
     * @param city
     * @param projectId
     * @param aCallBack
     */
    public void paymentUnits(Activity context, String token, String city,
                                    String projectId, RxJavaCallBack aCallBack) {
        // Action "list"; an empty tag is used, with city and project_id from the caller.
        HashMap<String, String> map = get_sign_map("list");
        Observable<String> observable = sRxJavaManager.getApi().paymentUnits(map);
        map.put("token", token);
        map.put("city", city);
        map.put("project_id", projectId);
        sRxJavaManager.http(context, observable, "", "加载中...", aCallBack);
    }

    /**
     * 城市列表
     * @param context
     * @param aCallBack
     */
    public void paymentCity(Activity context, RxJavaCallBack aCallBack) {
        // Action "getregionlist"; signing fields only, with an empty tag.
        HashMap<String, String> map = get_sign_map("getregionlist");
        Observable<String> observable = sRxJavaManager.getApi().paymentCity(map);
        sRxJavaManager.http(context, observable, "", "请稍后...", aCallBack);
    }

    /**
     * 预存查询
     * @param context
     * @param token
     * @param projectType
     * @param aCallBack
     */
    public void checkBindInfo(Activity context, String token, String projectType,
                                     RxJavaCallBack aCallBack) {
        // Action "lookArrears"; token and project_type are added.
        HashMap<String, String> map = get_sign_map("lookArrears");
        Observable<String> observable = sRxJavaManager.getApi().checkBindInfo(map);
        map.put("token", token);
        map.put("project_type", projectType);
        sRxJavaManager.http(context, observable, "check_info", "加载中...", aCallBack);
    }

    /**
     * 生成预存充值订单
     * @param context
     * @param token
     * @param projectType
     * @param money
     * @param payAmount
     * @param penalty
     * @param aCallBack
     */
    public void createPaymentOrder(Activity context, String token, String projectType, String money, String payAmount, String penalty, RxJavaCallBack aCallBack) {
        // Action "addorder". This method sends payAmount and penalty; payment uses the same action
        // and API method but with item, account, city and inPrice fields instead.
        HashMap<String, String> map = get_sign_map("addorder");
        Observable<String> observable = sRxJavaManager.getApi().createPaymentOrder(map);
        map.put("token", token);
        map.put("project_type", projectType);
        map.put("money", money);
        map.put("payAmount", payAmount);
        map.put("penalty", penalty);
        sRxJavaManager.http(context, observable, "create_order", "正在生成订单...", aCallBack);
    }

    /**
     * 是否已经绑定生活缴费
     * @param context
     * @param token
     * @param projectType
     * @param aCallBack
     */
    public void isFeesBind(Activity context, String token, String projectType, RxJavaCallBack aCallBack) {
        // Action "is_bands" as written; tag is fixed to "is_fee_bind".
        HashMap<String, String> map = get_sign_map("is_bands");
        Observable<String> observable = sRxJavaManager.getApi().isFeesBind(map);
        map.put("token", token);
        map.put("project_type", projectType);
        sRxJavaManager.http(context, observable, "is_fee_bind", "加载中...", aCallBack);
    }

    /**
     * 生活缴费订单
     * @param context
     * @param token
     * @param page
     * @param tag
     * @param aCallBack
     */
    public void paymentOrder(Activity context, String token, int page, String tag, RxJavaCallBack aCallBack) {
        // Action "orderlist"; page is sent as a decimal string with the caller's tag.
        HashMap<String, String> map = get_sign_map("orderlist");
        Observable<String> observable = sRxJavaManager.getApi().paymentOrder(map);
        map.put("token", token);
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, "加载中...", aCallBack);
    }

    public void updateBorder(Activity context, String token, String sessionKey, RxJavaCallBack aCallBack) {
        // Action "updatetborder"; same token and sessionkey fields as updateOrder, but a different
        // API method and tag.
        HashMap<String, String> map = get_sign_map("updatetborder");
        Observable<String> observable = sRxJavaManager.getApi().updateBorder(map);
        map.put("token", token);
        map.put("sessionkey", sessionKey);
        sRxJavaManager.http(context, observable, "up_order", "加载中...", aCallBack);
    }

    /**
     * 首页banner
     * @param context
     * @param aCallBack
     */
    public void homePics(Activity context, RxJavaCallBack aCallBack) {
        // Action "notice_banner"; signing fields only, with a text message.
        HashMap<String, String> map = get_sign_map("notice_banner");
        Observable<String> observable = sRxJavaManager.getApi().homePics(map);
        sRxJavaManager.http(context, observable, "home_pics", "请稍后..", aCallBack);
    }
    ///获取类目
    public void homeCate(Activity context, RxJavaCallBack aCallBack) {
        // Same "category" action as getHomeType but with no goods_type, through the homeCate API
        // method.
        HashMap<String, String> map = get_sign_map("category");
        Observable<String> observable = sRxJavaManager.getApi().homeCate(map);
        sRxJavaManager.http(context, observable, "home_cate", false, aCallBack);
    }





    // 获取订单列表
    public void getOrder(Activity context, String token, String type, int page,
                         String tag, RxJavaCallBack aCallBack) {
        // Action "neworder"; type and page come from the caller.
        HashMap<String, String> map = get_sign_map("neworder");
        Observable<String> observable = sRxJavaManager.getApi().getOrder(map);
        map.put("token", token);
        map.put("type", type);
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, "加载中..", aCallBack);

    }

    // 附近油站列表
    public void nativeOil(Activity context, String token, String longitude,
                          String latitude, String type, String oilNum,
                          int page, String tag, RxJavaCallBack aCallBack) {
        HashMap<String, String> map = get_sign_map("newlist_data");
        Observable<String> observable = sRxJavaManager.getApi().nativeOil(map);
        map.put("token", token);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // is_open is fixed to "1". Longitude and latitude are strings passed through exactly as
        // the caller formats them.
        map.put("is_open", "1");
        map.put("type", type);
        map.put("oil_num", oilNum);

        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, "加载中..", aCallBack);
    }

    // 油站详情
    public void nativeOilDetail(Activity context, String token, String gasIds,
                                RxJavaCallBack aCallBack) {
        // Action "view", shared with juOilDetail; this one sends the key "gasIds" while
        // juOilDetail sends "gasId".
        HashMap<String, String> map = get_sign_map("view");
        Observable<String> observable = sRxJavaManager.getApi().nativeOilDetail(map);
        map.put("token", token);
        map.put("gasIds", gasIds);
        sRxJavaManager.http(context, observable, "native_oil_detail", "加载中..", aCallBack);
    }

    // 加油支付
    public void nativeOilPay(Activity context, String token, String gasId,
                             int gunNo, RxJavaCallBack aCallBack) {
        HashMap<String, String> map = get_sign_map("pay");
        Observable<String> observable = sRxJavaManager.getApi().nativeOilPay(map);
        map.put("token", token);
        map.put("gasId", gasId);
        // gunNo is sent as its decimal string, so 5 becomes "5".
        map.put("gunNo", String.valueOf(gunNo));
        sRxJavaManager.http(context, observable, "native_oil_pay", "加载中..", aCallBack);
    }

    // 油站筛选条件
    public void nativeOilType(Activity context, RxJavaCallBack aCallBack) {
        // Action "where_data"; signing fields only, with tag "native_oil_type".
        HashMap<String, String> map = get_sign_map("where_data");
        Observable<String> observable = sRxJavaManager.getApi().nativeOilType(map);
        sRxJavaManager.http(context, observable, "native_oil_type", false, aCallBack);
    }

    // 加油记录
    public void getNativeRecord(Activity context, String token, int page,
                                String tag, RxJavaCallBack aCallBack) {
        // Action "my_oil"; token and page are added.
        HashMap<String, String> map = get_sign_map("my_oil");
        Observable<String> observable = sRxJavaManager.getApi().getNativeRecord(map);
        map.put("token", token);
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, "加载中...", aCallBack);
    }

    /**
     * 聚油详情
     *
     * @param context
     * @param token
     * @param latitude
     * @param longitude
     * @param gasId
     * @param oilNum
     * @param aCallBack
     */
    public void juOilDetail(Activity context, String token, String latitude,
                            String longitude, String gasId, String oilNum,
                            RxJavaCallBack aCallBack) {
        // Action "view" again; sends coordinates, gasId and oil_num through the juOilDetail API
        // method.
        HashMap<String, String> map = get_sign_map("view");
        Observable<String> observable = sRxJavaManager.getApi().juOilDetail(map);
        map.put("token", token);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("gasId", gasId);
        map.put("oil_num", oilNum);
        sRxJavaManager.http(context, observable, "ju_oil", "加载中....", aCallBack);
    }

    /**
     * 其它的缴费订单
     *
     * @param context
     * @param token
     * @param itemId
     * @param projectType
     * @param projectId
     * @param account
     * @param city
     * @param money
     * @param inPrice
     * @param aCallBack
     */
    public void payment(Activity context, String token, String itemId,
                        String projectType, String projectId, String account,
                        String city, String money, String inPrice, RxJavaCallBack aCallBack) {
        // Action "addorder" and the createPaymentOrder API method are reused, with the same fixed
        // tag "create_order" as createPaymentOrder; only the fields differ.
        HashMap<String, String> map = get_sign_map("addorder");
        Observable<String> observable = sRxJavaManager.getApi().createPaymentOrder(map);
        map.put("token", token);
        map.put("item_id", itemId);
        map.put("project_type", projectType);
        map.put("project_id", projectId);
        map.put("money", money);
        map.put("account", account);
        map.put("city", city);
        map.put("inPrice", inPrice);
        sRxJavaManager.http(context, observable, "create_order", "正在生成订单...", aCallBack);
    }

    public void checkTel(Activity context, String token, RxJavaCallBack aCallBack) {
        // Action "getphoneurl"; the tag string "checl_tel" is passed as written.
        HashMap<String, String> map = get_sign_map("getphoneurl");
        Observable<String> observable = sRxJavaManager.getApi().checkTel(map);
        map.put("token", token);
        sRxJavaManager.http(context, observable, "checl_tel", false, aCallBack);
    }

    public void telText(Activity context, RxJavaCallBack aCallBack) {
        // Same action "text" as telHint; only the API method and tag differ.
        HashMap<String, String> map = get_sign_map("text");
        Observable<String> observable = sRxJavaManager.getApi().telText(map);
        sRxJavaManager.http(context, observable, "tel_text", false, aCallBack);
    }

    public void getBrands(Activity context, int page, String tag, RxJavaCallBack aCallBack) {
        // Action "brands"; only page is added, as a decimal string.
        HashMap<String, String> map = get_sign_map("brands");
        Observable<String> observable = sRxJavaManager.getApi().getBrands(map);
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, "加载中...", aCallBack);
    }

    public void getSingleBrand(Activity context, String bid, int page, String tag, RxJavaCallBack aCallBack) {
        // Action "singlebrand"; bid and page are added.
        HashMap<String, String> map = get_sign_map("singlebrand");
        Observable<String> observable = sRxJavaManager.getApi().getSingleBrand(map);
        map.put("bid", bid);
        map.put("page", String.valueOf(page));
        sRxJavaManager.http(context, observable, tag, "加载中...", aCallBack);
    }

    /**
     * 获取首页分类
     *
     * @param context
     * @param tag
     * @param aCallBack
     */
    public void getCommonType(Activity context, String tag, RxJavaCallBack aCallBack) {
        // Third method using action "category"; no fields added, the caller's tag is forwarded
        // with false.
        HashMap<String, String> map = get_sign_map("category");
        Observable<String> observable = sRxJavaManager.getApi().getCommonType(map);
        sRxJavaManager.http(context, observable, tag, false, aCallBack);
    }






    /**
     * 首页获取推荐分类
     *
     * @param context
     * @param tag
     * @param aCallBack
     */
    public void getCommonRecommend(Activity context, String tag, RxJavaCallBack aCallBack) {
        // Action "allapi"; getCommonRecommendList uses "allapp", one letter apart, so the two
        // signatures differ.
        HashMap<String, String> map = get_sign_map("allapi");
        Observable<String> observable = sRxJavaManager.getApi().getCommonRecommend(map);
        sRxJavaManager.http(context, observable, tag, false, aCallBack);
    }

    /**
     * 获取推荐列表
     *
     * @param context
     * @param token
     * @param apiType
     * @param goodsType
     * @param page
     * @param tag
     * @param aCallBack
     */
    public void getCommonRecommendList(Activity context, String token, String apiType,
                                       String goodsType, int page, String tag, RxJavaCallBack aCallBack) {
        // goodsType and apiType go under the all-lower-case keys "goodstype" and "apitype"; all
        // fields are added before the API call.
        HashMap<String, String> map = get_sign_map("allapp");
        map.put("token", token);
        map.put("apitype", apiType);
        map.put("goodstype", goodsType);
        map.put("page", String.valueOf(page));
        Observable<String> observable = sRxJavaManager.getApi().getCommonRecommendList(map);
        sRxJavaManager.http(context, observable, tag, "加载中..", aCallBack);
    }


    // 认证记录
    public void auth(Activity context, String token, RxJavaCallBack aCallBack) {
        // Action "record"; only the token is added, with fixed tag "auth".
        HashMap<String, String> map = get_sign_map("record");
        map.put("token", token);
        Observable<String> observable = sRxJavaManager.getApi().auth(map);
        sRxJavaManager.http(context, observable, "auth", "请稍后..", aCallBack);
    }
}
