/*
 * Holds the attribute data a detail view shows: two attribute lists, their titles, presence and
 * selection strings, and a RoomPrice table for combined attributes. All fields are public with no
 * accessors, so values are read and written directly.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import java.util.List;

// 详情需要显示的数据
public class DetailInfo {
    public List<Data> attr_1; // 属性1
    public RoomPrice attr_1_2;
    public List<RoomType> attr_2; // 属性2
    public String attr_title_1;
    public String attr_title_2;
    public String has_attr_1;
    public String has_attr_2;
    public String selected_attr_1;
    public String selected_attr_2;

    /**
     * Data and RoomType declare the same five fields but are separate types, so a value of one
     * cannot be used as the other.
     */
    class Data {
        public String attr_id;
        public String attr_image;
        public String attr_name;
        public String attr_price;
        public String attr_price_format;
    }

    class RoomType {
        public String attr_id;
        public String attr_image;
        public String attr_name;
        public String attr_price;
        public String attr_price_format;
    }

    /**
     * Fixed fields, one set per pair of number suffixes in the names: two first suffixes by four
     * second ones give eight pairs, each with limit_num, price, price_format and score, 32 fields
     * in all. A pair not listed here has no field to hold it.
     */
    class RoomPrice {
        public String attr_limit_num_337_333;
        public String attr_limit_num_337_334;
        public String attr_limit_num_337_335;
        public String attr_limit_num_337_336;
        public String attr_limit_num_338_333;
        public String attr_limit_num_338_334;
        public String attr_limit_num_338_335;
        public String attr_limit_num_338_336;
        public String attr_price_337_333; // 属性1和属性2交叉的属性价格
        public String attr_price_337_333_format;
        public String attr_price_337_334;
        public String attr_price_337_334_format;
        public String attr_price_337_335;
        public String attr_price_337_335_format;
        public String attr_price_337_336;
        public String attr_price_337_336_format;
        public String attr_price_338_333;
        public String attr_price_338_333_format;
        public String attr_price_338_334;
        public String attr_price_338_334_format;
        public String attr_price_338_335;
        public String attr_price_338_335_format;
        public String attr_price_338_336;
        public String attr_price_338_336_format;
        public String attr_score_337_333; // score对应的是price的返回积分
        public String attr_score_337_334;
        public String attr_score_337_335;
        public String attr_score_337_336;
        public String attr_score_338_333;
        public String attr_score_338_334;
        public String attr_score_338_335;
        public String attr_score_338_336;
    }

}
