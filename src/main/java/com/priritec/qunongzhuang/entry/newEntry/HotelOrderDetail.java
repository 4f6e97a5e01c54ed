/*
 * Holds the my_hotel_order_detail reply for one stay: order id and sn, stay name, contact phone
 * and email, status, creation time, pay status, amount, guest names, ordered goods and fee rows.
 * requestSuccess is the only check it gives, return_code equal to 1. The other values stay as text
 * or lists.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import java.util.List;

/**
 * Reply of my_hotel_order_detail: one stay order with its goods and fee rows.
 */
public class HotelOrderDetail {
    private int return_code;
    private String id;
    private String sn;
    private String hotel_name;
    /**
     * Phone and email keep the field names as written, so code reading them must use these getters
     * as they are spelled.
     */
    private String Pobilephone;
    private String ContactEmail;
    private String status;
    private String create_time_format;
    /**
     * "0" unpaid, "1" partly paid, "2" paid.
     */
    private String pay_status;
    private String account_money;
    /**
     * One name per guest on the order, in reply order.
     */
    private List<String> people_name;
    private List<OrderGoods> orderGoods;
    private List<FeeinfoEntity> feeinfo;

    /**
     * Any other code counts as failure, including 0 when the reply had no return_code.
     */
    public boolean requestSuccess() {
        return return_code == 1;
    }

    public String getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getHotel_name() {
        return hotel_name;
    }

    public String getPobilephone() {
        return Pobilephone;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getAccount_money() {
        return account_money;
    }

    public List<String> getPeople_name() {
        return people_name;
    }

    public List<OrderGoods> getOrderGoods() {
        return orderGoods;
    }

    public List<FeeinfoEntity> getFeeinfo() {
        return feeinfo;
    }

    /**
     * One ordered item: name, image, count and unit and total prices already formatted as text.
     */
    public static class OrderGoods {
        private String name;
        private String image;
        private String num;
        private String price_format;
        private String total_money_format;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getNum() {
            return num;
        }

        public String getPrice_format() {
            return price_format;
        }

        public String getTotal_money_format() {
            return total_money_format;
        }
    }

    /**
     * A fee label with its amount text, the same shape as FeeInfoEntry but a separate type.
     */
    public static class FeeinfoEntity {
        private String item;
        private String value;

        public String getItem() {
            return item;
        }

        public String getValue() {
            return value;
        }
    }
}
