/*
 * Collects the request vocabulary for the server API: query and form keys, fixed values, and full
 * URLs built by string concatenation. API_URL appends /sjmapi_app/index.php to ApiUrls.BASE_URL,
 * and each prebuilt URL adds ?act=<ApiActions value>&i_type=3&r_type=1, so INDEX_URL ends in
 * index.php?act=index&i_type=3&r_type=1. The two courier-tracking addresses are passed through
 * ApiUrls.kuaidi100 and end in '?', so parameters can be appended straight after them. Keys ending
 * in [] such as id[] and number[] are repeated once per element, the way PHP collects form arrays.
 * All members are static final and are computed once, when the class loads.
 */
package unnamed;

/**
 * Keys are bare names and nothing here encodes values, so whatever is appended after '=' goes into
 * the request exactly as given.
 */
public class ApiParams {

    /** 网站URL */
	public static final String BASE_SITE_URL = ApiUrls.BASE_URL;

    //  ============================共用型URL参数=============================
    public static final String PARAM_CONTENT = "content";
    /**
     * Query keys shared by many requests; each is written as key=value, and pairs are separated by
     * '&', the same shape the prebuilt URLs below use.
     */
    public static final String PARAM_OPTIONS = "options";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_DEAL = "deal";
    public static final String PARAM_SUPPLIER = "supplier";
    public static final String PARAM_IS_IMG = "is_img";
	
    //  ============================共用型POST参数=============================
	public static final String PARAM_DEAL_ID = "deal_id";


    //  ============================URL参数=============================
    public static final String EMPTY = "";

    /** 物流查询地址（带请求参数） */
    public static final String URL_EXPRESS_INDEX = ApiUrls.kuaidi100("http://m.kuaidi100.com") + "/index_all.html?";
    /** 物流Api地址（带请求参数） */
    public static final String URL_EXPRESS_API = ApiUrls.kuaidi100("http://api.kuaidi100.com") + "/api?";

    //父URL
    public static final String PARAM_ACT = "act";
    /**
     * Every prebuilt URL in this class sends i_type with the fixed value 3 and r_type with 1,
     * right after act. A new URL constant built without them would have a different query from all
     * the others.
     */
    public static final String PARAM_I_TYPE = "i_type";
    public static final String VALUE_I_TYPE_3 = "3";
    public static final String PARAM_R_TYPE = "r_type";
    public static final String VALUE_R_TYPE_1 = "1";

    /** 网站所有接口总指向 */
    public static final String API_URL = BASE_SITE_URL + "/sjmapi_app/index.php";

    /** URL: 首页 */
    public static final String INDEX_URL = API_URL + "?" + PARAM_ACT + "=" + ApiActions.ACTION_INDEX
            + "&" + PARAM_I_TYPE + "=" + VALUE_I_TYPE_3 + "&" + PARAM_R_TYPE + "=" + VALUE_R_TYPE_1;

    /** URL: 登陆 */
    public static final String LOGIN_URL = API_URL + "?" + PARAM_ACT + "=" + ApiActions.ACTION_LOGIN
            + "&" + PARAM_I_TYPE + "=" + VALUE_I_TYPE_3 + "&" + PARAM_R_TYPE + "=" + VALUE_R_TYPE_1;

    /** URL: 注册手机验证 */
    public static final String REGISTER_VERIFY_PHONE_URL = API_URL + "?" + PARAM_ACT + "=" + ApiActions.ACTION_REGISTER_VERIFY_PHONE
            + "&" + PARAM_I_TYPE + "=" + VALUE_I_TYPE_3 + "&" + PARAM_R_TYPE + "=" + VALUE_R_TYPE_1;

    /** URL：账户注册 */
    public static final String REGISTER_URL = API_URL + "?" + PARAM_ACT + "=" + ApiActions.ACTION_REGISTER
            + "&" + PARAM_I_TYPE + "=" + VALUE_I_TYPE_3 + "&" + PARAM_R_TYPE + "=" + VALUE_R_TYPE_1;

    /** URL：密码重置 */
    public static final String PASSWORD_RESET_URL = API_URL + "?" + PARAM_ACT + "=" + ApiActions.ACTION_PASSWORD_RESET
            + "&" + PARAM_I_TYPE + "=" + VALUE_I_TYPE_3 + "&" + PARAM_R_TYPE + "=" + VALUE_R_TYPE_1;

    //个人
    public static final String PARAM_ID = "id";
    /**
     * The prebuilt login and register URLs carry only act, i_type and r_type, so values sent under
     * these keys are not part of those URL constants.
     */
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_PWD = "pwd";
    //cartList and 下单
    public static final String PARAM_CART_ID = "cart_id";
    //商品id
    public static final String PARAM_ID_ARRAY = "id[]";
    //商品数量
    public static final String PARAM_NUMBER_ARRAY = "number[]";
    //开始时间
    public static final String PARAM_BEGIN_TIME = "ben_time";
    //结束时间
    public static final String PARAM_END_TIME = "end_time";
    //页码
    public static final String PARAM_PAGE = "page";
    //品牌编号
    public static final String PARAM_HOTEL_ID = "hotel_id";
    //品牌名称
    public static final String PARAM_HOTEL_NAME = "hotel_name";
	//商品属性
    public static final String PARAM_ATTR_ID = "attr_id";
    //商品属性
    public static final String ATTR_ARRAY_PARAM = "attr[]";
    //产品单价
    public static final String PARAM_UNIT_PRICE = "unit_price";
    //产品总价
    public static final String PARAM_SUN_PRICE = "sunPrice";
    //产品数量
    public static final String PARAM_NUMBER = "number";
    //联系方式
    public static final String PARAM_MOBILE_PHONE = "MobilePhone";
    //邮箱
    public static final String PARAM_CONTACT_EMAIL = "ContactEmail";
    //联系人
    public static final String PARAM_PEOPLE_NAME = "people_name";
    //支付状态
    public static final String PARAM_PAY_STATUS = "pay_status";
    //订单编号
    public static final String PARAM_ORDER_ID = "order_id";
    //联系电话
    public static final String PARAM_PHONE_TEL = "phone_tel";
    //余额
    public static final String PARAM_BALANCE = "balance";

    public static final String PARAM_PAYMENT_ID = "payment_id";

    //余额
    public static final String PARAM_ACCOUNT_MONEY = "account_money";

    //手机号码
    public static final String PARAM_SEND_MOBILE = "send_mobile";
    //车房支付产品数据
    public static final String PARAM_CART_DATA = "cartdata";
    //地区
    public static final String PARAM_REGION_LV1 = "region_lv1";
    /**
     * The four region keys differ only in their trailing digit, so level n is "region_lv" + n, for
     * n from 1 to 4.
     */
    public static final String PARAM_REGION_LV2 = "region_lv2";
    public static final String PARAM_REGION_LV3 = "region_lv3";
    public static final String PARAM_REGION_LV4 = "region_lv4";
    //完整地址
    public static final String PARAM_DELIVERY_DETAIL = "delivery_detail";
    //电话
    public static final String PARAM_PHONE = "phone";
    //邮编
    public static final String PARAM_POSTCODE = "postcode";
    //收货人
    public static final String PARAM_CONSIGNEE = "consignee";
    //收货地址id
    public static final String PARAM_DELIVERY_ID = "delivery_id";
}
