/*
 * Holds the fixed addresses and query fragments that the app's requests are built from. Each
 * endpoint constant joins BASE_URL, a script path with an act value and usually
 * ParamKeys.COMMON_PARAMS. Each *_PARAM constant is a "&key=" fragment from
 * ParamKeys.buildQueryParam, which a caller appends and then follows with a value. All fields are
 * computed once, in textual order, when the class is first initialized. Any system property read
 * here must therefore be set before any field of this class is first touched.
 */
package unnamed;

public class ApiUrls {

    /**
     * Built from the shared key name in ParamKeys, so it reads "&mobile=" and follows any change
     * to MOBILE_KEY.
     */
    public static final String MOBILE_PARAM = ParamKeys.buildQueryParam(ParamKeys.MOBILE_KEY);
    public static final String IS_LOGIN_PARAM = ParamKeys.buildQueryParam(ParamKeys.IS_LOGIN_KEY);
    /**
     * Bare values with no '&' or '='. IMG_PARAM below is built from ONE_VALUE, so ONE_VALUE must
     * stay declared above it or the static initializer would not see its value.
     */
    public static final String ZERO_VALUE = "0";
    public static final String ONE_VALUE = "1";

    /**
     * Read from the system property qnz.base.url once, at class initialization, with a built-in
     * host as the fallback. A later change to the property does not touch the addresses already
     * built. The value has no trailing slash, which is why every path below starts with "/".
     */
    public static final String BASE_URL = System.getProperty("qnz.base.url", "http://www.rural-stay.example");

    /** kuaidi100 (parcel tracking): the given host, or the one that the setting qnz.kuaidi100.url names. */
    public static String kuaidi100(String host) {
        // Returns the qnz.kuaidi100.url property when it is set, and host otherwise. For example,
        // with the property unset, the call kuaidi100(h) returns h unchanged.
        return System.getProperty("qnz.kuaidi100.url", host);
    }

    // 提交收藏
    public static final String ADD_COLLECT_URL = BASE_URL + "/sjmapi_app/index.php?act=app_add_collect" + ParamKeys.COMMON_PARAMS;
    /**
     * Gives "&id=", the same string as DELETE_ORDER_ID_PARAM. Appending it to ADD_COLLECT_URL with
     * the value "42" ends the address in "act=app_add_collect&i_type=3&r_type=1&id=42".
     * MERCHANT_ITEM_URL embeds this field by simple name, so it must stay declared above that
     * field.
     */
    public static final String ID_PARAM = ParamKeys.buildQueryParam("id");

    // 优惠券列表
    public static final String COUPON_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=couponlist" + ParamKeys.COMMON_PARAMS;

    public static final String CITY_NAME_PARAM = ParamKeys.buildQueryParam("city_name");
    public static final String TAG_PARAM = ParamKeys.buildQueryParam("tag");
    /**
     * Gives the key "page". PAGE_NUM_PARAM builds the separate key "p", so the two fragments are
     * not interchangeable.
     */
    public static final String PAGE_PARAM = ParamKeys.buildQueryParam("page");

    // 订单列表
    public static final String MY_ORDER_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=my_order_list" + ParamKeys.COMMON_PARAMS;
    public static final String PAY_STATUS_PARAM = ParamKeys.buildQueryParam("pay_status");

    /**
     * Bare values like ZERO_VALUE and ONE_VALUE. With no key of their own, they only form a pair
     * when appended after a fragment such as PAY_STATUS_PARAM or STATUS_PARAM.
     */
    public static final String STATUS_VALUE_ONE = "1";
    public static final String STATUS_VALUE_TWO = "2";

    // 删除订单
    public static final String DELETE_ORDER_URL = BASE_URL + "/sjmapi_app/index.php?act=my_order_del" + ParamKeys.COMMON_PARAMS;
    /**
     * Builds exactly the same "&id=" text as ID_PARAM.
     */
    public static final String DELETE_ORDER_ID_PARAM = ParamKeys.buildQueryParam("id");

    // 订单详情
    public static final String ORDER_DETAIL_URL = BASE_URL + "/sjmapi_app/index.php?act=my_order_detail" + ParamKeys.COMMON_PARAMS;

    // 帐户首页
    public static final String ACCOUNT_URL = BASE_URL + "/sjmapi_app/index.php?act=app_uc_account" + ParamKeys.COMMON_PARAMS;

    // 商户列表
    public static final String MERCHANT_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=merchantlist" + ParamKeys.COMMON_PARAMS;

    public static final String KEYWORD_PARAM = ParamKeys.buildQueryParam("keyword");
    public static final String KW_PARAM = ParamKeys.buildQueryParam("kw");
    /**
     * These give the same "&m_latitude=" and "&m_longitude=" text as MAP_LATITUDE_PARAM and
     * MAP_LONGITUDE_PARAM, so either pair produces an identical query.
     */
    public static final String LATITUDE_PARAM = ParamKeys.buildQueryParam("m_latitude");
    public static final String LONGITUDE_PARAM = ParamKeys.buildQueryParam("m_longitude");

    // 商品详情
    public static final String GOODS_DESC_URL = BASE_URL + "/sjmapi_app/index.php?act=appgoodsdesc" + ParamKeys.COMMON_PARAMS;

    // 地址列表
    public static final String ADDRESS_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=user_addr_list" + ParamKeys.COMMON_PARAMS;

    // 删除收货地址
    public static final String DELETE_CONSIGNEE_URL = BASE_URL + "/sjmapi_app/index.php?act=app_uc_consignee_del" + ParamKeys.COMMON_PARAMS;

    /**
     * Builds "city_id" from a literal, while ParamKeys.CITY_ID_KEY holds the same text on its own;
     * changing one does not change the other.
     */
    public static final String CITY_ID_PARAM = ParamKeys.buildQueryParam("city_id");

    // 商品分类
    public static final String CLASSIFICATION_URL = BASE_URL + "/sjmapi_app/index.php?act=classification" + ParamKeys.COMMON_PARAMS;

    // 分类商品列表
    public static final String GOODS_CLASS_URL = BASE_URL + "/sjmapi_app/index.php?act=goodsclass" + ParamKeys.COMMON_PARAMS;

    // 团购列表
    public static final String GROUP_BUY_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=apptuanlist&is_pc=1" + ParamKeys.COMMON_PARAMS;

    // 商品列表
    public static final String GOODS_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=appgoodslist&is_pc=1" + ParamKeys.COMMON_PARAMS;

    // 酒店列表
    public static final String HOTEL_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=hotellist&is_pc=1" + ParamKeys.COMMON_PARAMS;

    // 商户列表
    public static final String MERCHANT_LIST_PLAIN_URL = BASE_URL + "/sjmapi_app/index.php?act=merchantlist" + ParamKeys.COMMON_PARAMS;

    // 商户首页
    public static final String MERCHANT_ITEM_URL = BASE_URL + "/sjmapi_app/index.php?act=appmerchantitem" + ParamKeys.COMMON_PARAMS + ID_PARAM;

    // 列表筛选参数
    public static final String CITY_PARAM = ParamKeys.buildQueryParam("city");
    /**
     * The merchant-item address above already ends in ID_PARAM, so its id value is appended
     * directly, with no second key. The two merchant-list addresses above are identical strings.
     */
    public static final String CID_PARAM = ParamKeys.buildQueryParam("cid");
    public static final String CATALOG_ID_PARAM = ParamKeys.buildQueryParam("catalog_id");
    public static final String TID_PARAM = ParamKeys.buildQueryParam("tid");
    public static final String CATA_TYPE_ID_PARAM = ParamKeys.buildQueryParam("cata_type_id");
    public static final String AID_PARAM = ParamKeys.buildQueryParam("aid");
    public static final String QUAN_ID_PARAM = ParamKeys.buildQueryParam("quan_id");
    public static final String QID_PARAM = ParamKeys.buildQueryParam("qid");
    public static final String FEATURES_ID_PARAM = ParamKeys.buildQueryParam("features_id");
    public static final String OBJECTIVE_ID_PARAM = ParamKeys.buildQueryParam("objective_id");
    /**
     * Gives the same "&order_type=" as ORDER_TYPE_PARAM.
     */
    public static final String LIST_ORDER_TYPE_PARAM = ParamKeys.buildQueryParam("order_type");
    /**
     * The key is sent exactly as "starC"; the case is kept as written.
     */
    public static final String STAR_PARAM = ParamKeys.buildQueryParam("starC");
    public static final String PAGE_NUM_PARAM = ParamKeys.buildQueryParam("p");

    // 登录
    public static final String LOGIN_URL = BASE_URL + "/sjmapi_app/index.php?act=login" + ParamKeys.COMMON_PARAMS;
    /**
     * The literals "email" and "pwd" match ParamKeys.EMAIL_KEY and PWD_KEY in text but are not
     * linked to them.
     */
    public static final String EMAIL_PARAM = ParamKeys.buildQueryParam("email");
    public static final String PASSWORD_PARAM = ParamKeys.buildQueryParam("pwd");

    // 验证手机号是否注册
    public static final String REGISTER_VERIFY_PHONE_URL = BASE_URL + "/sjmapi_app/index.php?act=register_verify_phone" + ParamKeys.COMMON_PARAMS;
    /**
     * Bare type values with no '&' or '=', in the same form as DEAL_TYPE and SUPPLIER_TYPE below.
     */
    public static final String YOUHUI_TYPE = "youhui";
    public static final String EVENT_TYPE = "event";

    // 验证登录用户名是否注册
    public static final String LOGIN_USER_NAME_URL = BASE_URL + "/sjmapi_app/index.php?act=login_user_name" + ParamKeys.COMMON_PARAMS;
    public static final String USER_NAME_PARAM = ParamKeys.buildQueryParam("user_name");

    // 评价
    public static final String DETAIL_COMMENT_URL = BASE_URL + "/sjmapi_app/index.php?act=my_detail_comment" + ParamKeys.COMMON_PARAMS;
    public static final String DEAL_ID_PARAM = ParamKeys.buildQueryParam("deal_id");


    // 支付方式
    public static final String ONLINE_PAYMENT_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=online_payment_list" + ParamKeys.COMMON_PARAMS;

    // 申请退款
    public static final String REFUND_URL = BASE_URL + "/sjmapi_app/index.php?act=my_refund" + ParamKeys.COMMON_PARAMS;
    public static final String COUNT_ID_PARAM = ParamKeys.buildQueryParam("count_id");
    public static final String DID_PARAM = ParamKeys.buildQueryParam("did");

    // 快递查询
    public static final String EXPRESS_QUERY_URL = kuaidi100("http://www.kuaidi100.com") + "/";

    // 删除消息
    public static final String DELETE_MESSAGE_URL = BASE_URL + "/sjmapi_app/index.php?act=message_del" + ParamKeys.COMMON_PARAMS;

    // 代金券列表
    public static final String VOUCHER_URL = BASE_URL + "/sjmapi_app/index.php?act=voucher" + ParamKeys.COMMON_PARAMS;

    // 今日最新
    public static final String TODAY_NEW_URL = BASE_URL + "/sjmapi_app/index.php?act=today_new" + ParamKeys.COMMON_PARAMS;
    public static final String ORDER_TYPE_PARAM = ParamKeys.buildQueryParam("order_type");

    // 评价列表
    public static final String DEAL_COMMENT_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=app_dp_list" + ParamKeys.COMMON_PARAMS + "&type=deal";

    // 倒计时
    public static final String COUNT_DOWN_URL = BASE_URL + "/sjmapi_app/index.php?act=count_down" + ParamKeys.COMMON_PARAMS;

    // 商户信息列表
    public static final String MERCHANT_ITEM_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=appmerchantlist" + ParamKeys.COMMON_PARAMS;

    /**
     * The express-query address above is the kuaidi100 result with "/" appended, so a property
     * value that ends in "/" yields "//". The comment-list address above already carries a fixed
     * "&type=deal".
     */
    public static final String MAP_LATITUDE_PARAM = ParamKeys.buildQueryParam("m_latitude");
    public static final String MAP_LONGITUDE_PARAM = ParamKeys.buildQueryParam("m_longitude");
    public static final String LATITUDE_TOP_PARAM = ParamKeys.buildQueryParam("latitude_top");
    public static final String LATITUDE_BOTTOM_PARAM = ParamKeys.buildQueryParam("latitude_bottom");
    public static final String LONGITUDE_LEFT_PARAM = ParamKeys.buildQueryParam("longitude_left");
    public static final String LONGITUDE_RIGHT_PARAM = ParamKeys.buildQueryParam("longitude_right");
    public static final String SEARCH_PARAM = ParamKeys.buildQueryParam("search");
    /**
     * Unlike the other *_PARAM fields, this is a complete pair, "&is_img=1", and takes no value
     * after it.
     */
    public static final String IMG_PARAM = "&is_img="+ONE_VALUE;

    // 收货人地址
    public static final String CONSIGNEE_URL = BASE_URL + "/sjmapi_app/index.php?act=app_uc_consignee" + ParamKeys.COMMON_PARAMS;

    //添加收货地址
    public static final String ADD_ADDRESS_URL = BASE_URL + "/sjmapi_app/index.php?act=add_addr" + ParamKeys.COMMON_PARAMS;
    /**
     * Each region level has its own fragment. A full address appends each one it uses, each
     * followed by its value.
     */
    public static final String REGION_LV1_PARAM = ParamKeys.buildQueryParam("region_lv1");
    public static final String REGION_LV2_PARAM = ParamKeys.buildQueryParam("region_lv2");
    public static final String REGION_LV3_PARAM = ParamKeys.buildQueryParam("region_lv3");
    public static final String REGION_LV4_PARAM = ParamKeys.buildQueryParam("region_lv4");
    public static final String CONSIGNEE_PARAM = ParamKeys.buildQueryParam("consignee");
    public static final String DELIVERY_DETAIL_PARAM = ParamKeys.buildQueryParam("delivery_detail");
    public static final String PHONE_PARAM = ParamKeys.buildQueryParam("phone");
    public static final String POSTCODE_PARAM = ParamKeys.buildQueryParam("postcode");

    // 购物车结算
    public static final String DONE_CART_URL = BASE_URL + "/sjmapi_app/index.php?act=app_done_cart" + ParamKeys.COMMON_PARAMS;

    // 校验验证码
    public static final String REGISTER_VERIFY_CODE_URL = BASE_URL + "/sjmapi_app/index.php?act=register_verify_code" + ParamKeys.COMMON_PARAMS;
    /**
     * The literal "code" matches ParamKeys.CODE_KEY in text but is a separate string.
     */
    public static final String CODE_PARAM = ParamKeys.buildQueryParam("code");
    public static final String IS_REGISTER_PARAM = ParamKeys.buildQueryParam("is_register");

    // 设置新密码
    public static final String RESET_PASSWORD_URL = BASE_URL + "/sjmapi_app/index.php?act=pwd" + ParamKeys.COMMON_PARAMS + "&newpassword=";

    // 支付
    public static final String PAY_ORDER_URL = BASE_URL + "/sjmapi_app/index.php?act=pay_order" + ParamKeys.COMMON_PARAMS;
    /**
     * The reset-password address above already ends in "&newpassword=". The new password is
     * appended straight to it, and any further fragment must come after that value. The value goes
     * into the query as written, so characters like '&' in it must be URL-encoded before
     * appending.
     */
    public static final String ORDER_ID_PARAM = ParamKeys.buildQueryParam("order_id");

    // 消息列表
    public static final String MESSAGE_URL = BASE_URL + "/sjmapi_app/index.php?act=message" + ParamKeys.COMMON_PARAMS;

    // 收藏列表
    public static final String COLLECT_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=app_collect_list" + ParamKeys.COMMON_PARAMS;

    // 我的抽奖
    public static final String LOTTERY_URL = BASE_URL + "/sjmapi_app/index.php?act=my_lottery" + ParamKeys.COMMON_PARAMS;

    // 提交评价
    public static final String ADD_COMMENT_URL = BASE_URL + "/sjmapi_app/index.php?act=add_dp" + ParamKeys.COMMON_PARAMS;
    public static final String CONTENT_PARAM = ParamKeys.buildQueryParam("content");
    public static final String POINT_PARAM = ParamKeys.buildQueryParam("point");
    public static final String TYPE_PARAM = ParamKeys.buildQueryParam("type");
    /**
     * Bare values with no key, meant to follow a fragment such as TYPE_PARAM.
     */
    public static final String DEAL_TYPE = "deal";
    public static final String SUPPLIER_TYPE = "supplier";

    // 检查订单
    public static final String ORDER_CHECK_URL = BASE_URL + "/sjmapi_app/index.php?act=ordercheck" + ParamKeys.COMMON_PARAMS;
    /**
     * The brackets are part of the key text, and the fragment can be repeated once per item to
     * send several values under one name. NUMBER_ARRAY_PARAM works the same way.
     */
    public static final String ID_ARRAY_PARAM = ParamKeys.buildQueryParam("id[]");
    public static final String NUMBER_ARRAY_PARAM = ParamKeys.buildQueryParam("number[]");

    // 删除购物车
    public static final String DELETE_CART_URL = BASE_URL + "/sjmapi_app/index.php?act=del_cart" + ParamKeys.COMMON_PARAMS;
    public static final String CART_ID_PARAM = ParamKeys.buildQueryParam("cart_id");

    // 我的金额
    public static final String MONEY_URL = BASE_URL + "/sjmapi_app/index.php?act=app_uc_money" + ParamKeys.COMMON_PARAMS;

    // 反馈
    public static final String FEEDBACK_URL = BASE_URL + "/sjmapi_app/index.php?act=app_feedback" + ParamKeys.COMMON_PARAMS;
    public static final String FEEDBACK_PARAM = ParamKeys.buildQueryParam("feedback");

    // 手机号码
    public static final String PHONE_NUMBER_URL = BASE_URL + "/sjmapi_app/index.php?act=my_phone_number" + ParamKeys.COMMON_PARAMS;
    public static final String PHONE_TEL_PARAM = ParamKeys.buildQueryParam("phone_tel");
    public static final String PR_PARAM = ParamKeys.buildQueryParam("pr");

    // 供货商信息
    public static final String WITH_SUPPLIER_URL = BASE_URL + "/sjmapi_app/index.php?act=with_supplier" + ParamKeys.COMMON_PARAMS;
    public static final String SID_PARAM = ParamKeys.buildQueryParam("sid");
    public static final String FID_PARAM = ParamKeys.buildQueryParam("fid");

    // 提现功能
    public static final String WITHDRAW_DONE_URL = BASE_URL + "/sjmapi_app/index.php?ctl=uc_money&act=withdraw_done";
    /**
     * The withdraw address above carries ctl and act but not COMMON_PARAMS, so i_type and r_type
     * are absent unless appended. These '&' fragments still fit after its existing query.
     */
    public static final String BANK_NAME_PARAM = ParamKeys.buildQueryParam("bank_name");
    public static final String BANK_ACCOUNT_PARAM = ParamKeys.buildQueryParam("bank_account");
    public static final String BANK_USER_PARAM = ParamKeys.buildQueryParam("bank_user");
    public static final String MONEY_PARAM = ParamKeys.buildQueryParam("money");
    /**
     * Built from ParamKeys.SMS_VERIFY_KEY, giving "&sms_verify=".
     */
    public static final String SMS_VERIFY_PARAM = ParamKeys.buildQueryParam(ParamKeys.SMS_VERIFY_KEY);

    // 提现记录
    public static final String WITHDRAW_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=withdraw_list" + ParamKeys.COMMON_PARAMS;

    // 今日推荐
    public static final String DAY_RECOMMEND_URL = BASE_URL + "/sjmapi_app/index.php?act=day_recommend" + ParamKeys.COMMON_PARAMS;

    // 上传图片
    public static final String UPLOAD_IMAGE_URL = BASE_URL + "/sjmapi_app/index.php?act=uploadimg" + ParamKeys.COMMON_PARAMS;
    public static final String STATUS_PARAM = ParamKeys.buildQueryParam("status");

    // 广告
    public static final String ADVERTISEMENT_URL = BASE_URL + "/sjmapi_app/index.php?act=appadv" + ParamKeys.COMMON_PARAMS + "&size=10";

    // 支付帮助
    public static final String PAYMENT_HELP_URL = BASE_URL + "/index.php?ctl=help&act=payment";

    // 用户使用协议
    public static final String USER_AGREEMENT_URL = BASE_URL + "/index.php?ctl=help&act=userdea";

    // 客户留言
    public static final String NOTE_URL = BASE_URL + "/sjmapi_app/index.php?act=note" + ParamKeys.COMMON_PARAMS;
    /**
     * The key is sent as "Page_size", with the capital P as written. The help and agreement
     * addresses above use the root index.php with ctl and act and no COMMON_PARAMS. The
     * advertisement address already fixes size=10.
     */
    public static final String PAGE_SIZE_PARAM = ParamKeys.buildQueryParam("Page_size");

    public static final String CONTACT_PARAM = ParamKeys.buildQueryParam("contact");

    // 添加留言
    public static final String ADD_NOTE_URL = BASE_URL + "/sjmapi_app/index.php?act=note_add" + ParamKeys.COMMON_PARAMS;
    /**
     * Gives "contents", a different key from CONTENT_PARAM's "content".
     */
    public static final String CONTENTS_PARAM = ParamKeys.buildQueryParam("contents");
    /**
     * JsonRequestHelper.requestWithLogin appends its own "&time=" to every address it sends.
     * Adding this fragment there as well puts the key in the query twice.
     */
    public static final String TIME_PARAM = ParamKeys.buildQueryParam("time");

    // 购物车列表
    public static final String CART_LIST_URL = BASE_URL + "/sjmapi_app/index.php?act=cartlist" + ParamKeys.COMMON_PARAMS;

    // 页面提交至购物车
    public static final String POST_CART_URL = BASE_URL + "/sjmapi_app/index.php?act=apppostcart" + ParamKeys.COMMON_PARAMS;

    /**
     * Gives the plain key "number", unlike the bracketed NUMBER_ARRAY_PARAM.
     */
    public static final String NUMBER_PARAM = ParamKeys.buildQueryParam("number");

    /**
     * A bracketed key that can be repeated once per chosen attribute value.
     */
    public static final String ATTR_ARRAY_PARAM = ParamKeys.buildQueryParam("attr[]");
}
