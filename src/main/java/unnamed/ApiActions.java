/*
 * Holds the string values that pick a server operation: each is sent as the value of the act query
 * parameter (ApiParams.PARAM_ACT). ApiParams joins five of them (index, login, register phone
 * check, register and password reset) into ready-made URLs that also carry i_type=3 and r_type=1.
 * No URL constant in ApiParams uses the remaining values, so requests for them build the act query
 * string elsewhere. Every member is a static String constant, and requests carry the text exactly
 * as written, so editing a value changes the request.
 */
package unnamed;

/**
 * App接口常量Action定义
 */
public class ApiActions {

    /** 首页 */
    public static final String ACTION_INDEX = "index";

    /** 登陆 */
    public static final String ACTION_LOGIN = "login";

    /** 注册手机验证 */
    public static final String ACTION_REGISTER_VERIFY_PHONE = "register_verify_phone";

    /** 账户注册 */
    public static final String ACTION_REGISTER = "register";

    /** 密码重置 */
    public static final String ACTION_PASSWORD_RESET = "password_dogetpassword";

    /** 找回密码 */
    public static final String ACTION_RETRIEVE_PASSWORD = "retrieve_password";

    /** QQ登陆 */
    public static final String ACTION_LOGIN_QQ = "login_qq";

    /** 产品详情 */
    public static final String ACTION_GOODS_DESC = "appgoodsdesc";

    /** 删除购物车（删除单个产品） */
    public static final String ACTION_DEL_CART = "del_cart";

    /** 购物车接口 */
    public static final String ACTION_CART_LIST = "cartlist";

    /** 下单 */
    public static final String ACTION_ORDER_CHECK = "ordercheck";

    /** 我的收藏列表 */
    public static final String ACTION_COLLECT_LIST = "app_collect_list";

    /** 删除收藏 */
    public static final String ACTION_COLLECT_DELETE = "app_collect_delete";

    /** 详情品牌 */
    public static final String ACTION_HOTEL_DESC = "hoteldesc";

    /** 提交订单（品牌） */
    public static final String ACTION_HOTEL_ORDER = "hotelorder";

    /** 品牌列表 */
    public static final String ACTION_MY_HOTEL_ORDER_LIST = "my_hotel_order_list";

    /** 我的订单品牌详情 */
    public static final String ACTION_MY_HOTEL_ORDER_DETAIL = "my_hotel_order_detail";

    /** 产品支付的第三步 */
    public static final String ACTION_PAY_ORDER = "pay_order";

    /** 我的账户 */
    public static final String ACTION_UC_ACCOUNT = "app_uc_account";

    /** 删除订单 */
    public static final String ACTION_ORDER_DEL = "my_order_del";

    /** 取消/退款订单 */
    public static final String ACTION_MY_ORDER_DETAIL = "my_order_detail";

    /** 取消/删除多项訂單 */
    public static final String ACTION_ORDER_DEL_MULTITERM = "my_order_del_multiterm";

    /** 列出恢复到购物车的数据 */
    public static final String ACTION_POST_CART = "apppostcart";

    /** 交付地址列表 */
    public static final String ACTION_ADDR_LIST = "user_addr_list";

    /** 交付地址操作 */
    public static final String ACTION_DELIVERY_LIST = "app_delivery_list";

    /** 获取系统绑定手机号码 */
    public static final String ACTION_PHONE_NUMBER = "my_phone_number";

    /** 设置退单余额 */
    public static final String ACTION_REFUND_BALANCE = "app_refund_balance";

    /**车房支付*/
    public static final String ACTION_DONE_CART = "app_done_cart";

    /**验证收货成功*/
    public static final String ACTION_VERIFY_DELIVERY = "verify_delivery";

    /**产品收藏*/
    public static final String ACTION_ADD_COLLECT = "app_add_collect";

    /**品牌列表*/
    public static final String ACTION_DP_LIST = "app_dp_list";

    /**
     * The only value here in mixed case and the only one without a label; it is sent exactly as
     * written, so its capital letter is part of the value.
     */
    public static final String ACTION_VERSION_CONTROL="versionControl";
}
