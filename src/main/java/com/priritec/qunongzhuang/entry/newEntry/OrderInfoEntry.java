/*
 * Holds the ordercheck reply for the confirmation page: who is buying, whether delivery applies,
 * the default consignee, the chosen cart rows, the payment options and the total. Fields are named
 * after the reply's keys and have only getters, with no setters or constructor, so every value
 * arrives through parsing from outside. Prices, counts and balances stay as the strings the reply
 * sent, so callers parse them before doing arithmetic.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.priritec.qunongzhuang.entry.DeliveryEntry;

import java.util.List;

/**
 * Reply of ordercheck: what the order confirmation page shows for the chosen cart rows.
 */
public class OrderInfoEntry {
    private UserInfoEntity user_info;
    /**
     * A numeric flag as sent by the reply; this class gives it no meaning of its own.
     */
    private int is_delivery;
    /**
     * The default consignee, or null when the user has none.
     */
    private DeliveryEntry consignee_id;
    private List<CartListEntity> cart_list;
    private List<IconPaylistEntity> icon_paylist;
    /**
     * The order total as one string; it is not recomputed from the cart rows' unit_price and
     * number.
     */
    private String total_price;

    public UserInfoEntity getUser_info() {
        return user_info;
    }

    public int getIs_delivery() {
        return is_delivery;
    }

    public DeliveryEntry getConsignee_id() {
        return consignee_id;
    }

    public List<CartListEntity> getCart_list() {
        return cart_list;
    }

    public List<IconPaylistEntity> getIcon_paylist() {
        return icon_paylist;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * The buyer's mobile number and account balance; the balance stays a string.
     */
    public static class UserInfoEntity {
        private String mobile;
        private String money;

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }
    }

    /**
     * One chosen cart row; unit_price and number are strings, so a row total needs both parsed
     * first.
     */
    public static class CartListEntity {
        private String deal_id;
        private String name;
        private String unit_price;
        private String number;

        public String getDeal_id() {
            return deal_id;
        }

        public String getName() {
            return name;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * A payment option, carried only by its id.
     */
    public static class IconPaylistEntity {
        private String id;

        public String getId() {
            return id;
        }
    }
}
