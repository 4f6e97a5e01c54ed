/*
 * Holds the cartlist reply: a login status and the cart rows in reply order. Each row keeps the
 * server's values as text and adds a local check mark. Only the count and the check mark can
 * change, so edits to quantity and selection live on the row objects.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import java.util.ArrayList;

/**
 * Reply of cartlist: the goods in the user's cart.
 */
public class CartEntry {
    private int user_login_status;
    private ArrayList<Goods> cart_list;

    public int getUser_login_status() {
        return user_login_status;
    }

    public ArrayList<Goods> getCart_list() {
        return cart_list;
    }

    /**
     * One cart row. id is the cart row id; isSelect is the local check mark.
     */
    public static class Goods {
        private String id;
        /**
         * The deal in this row; several rows may name the same deal.
         */
        private String deal_id;
        private String name;
        private String icon;
        /**
         * Count as text: setNumber replaces it, and totals must parse it first.
         */
        private String number;
        /**
         * Unit price as text, so a row total is this parsed and multiplied by the parsed count.
         */
        private String unit_price;
        /**
         * false on a new row until setIsSelect marks it.
         */
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public String getDeal_id() {
            return deal_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
