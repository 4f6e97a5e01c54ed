/*
 * Holds one hotel room attribute as plain strings: an id, a name, an average price, one value per
 * weekday from mon to sun, a RoomAttr wrapper and a list of HotelTime entries. Nothing here parses
 * or checks values, so prices and times stay text and callers must convert them. RoomAttr and
 * HotelTime are non-static inner classes, so each instance is tied to an enclosing
 * HotelAttrEntity.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import java.util.List;

public class HotelAttrEntity {

    private String price_average;
    /**
     * Each weekday has its own string field, sun through sat, with no array or map grouping them,
     * so code that handles every day must name all seven.
     */
    private String sun;
    private String fri;
    private String id;
    private String wed;
    private String mon;
    private String name;

    /**
     * This is a RoomAttr object, not an id string; the value itself is reached through
     * getHotel_id().getHotel_type_attr_id(), which needs a null check first.
     */
    private RoomAttr hotel_id;
    private String sat;
    private String thur;
    private String tues;

    /**
     * Null unless set, so callers must treat a missing list separately from an empty one.
     */
    private List<HotelTime> hotel_time;

    public String getFri() {
        return fri;
    }

    public RoomAttr getHotel_id() {
        return hotel_id;
    }

    public List<HotelTime> getHotel_time() {
        return hotel_time;
    }

    public String getId() {
        return id;
    }

    public String getMon() {
        return mon;
    }

    public String getName() {
        return name;
    }

    public String getPrice_average() {
        return price_average;
    }

    public String getSat() {
        return sat;
    }

    public String getSun() {
        return sun;
    }

    public String getThur() {
        return thur;
    }

    public String getTues() {
        return tues;
    }

    public String getWed() {
        return wed;
    }

    public void setFri(String fri) {
        this.fri = fri;
    }

    public void setHotel_id(RoomAttr hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setHotel_time(List<HotelTime> hotel_time) {
        this.hotel_time = hotel_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMon(String mon) {
        this.mon = mon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice_average(String price_average) {
        this.price_average = price_average;
    }

    public void setSat(String sat) {
        this.sat = sat;
    }

    public void setSun(String sun) {
        this.sun = sun;
    }

    public void setThur(String thur) {
        this.thur = thur;
    }

    public void setTues(String tues) {
        this.tues = tues;
    }

    public void setWed(String wed) {
        this.wed = wed;
    }

    /**
     * Because the class is non-static, creating one outside this class needs an outer instance, as
     * in entity.new RoomAttr().
     */
    public class RoomAttr {
        private String hotel_type_attr_id;

        public String getHotel_type_attr_id() {
            return hotel_type_attr_id;
        }

        public void setHotel_type_attr_id(String hotel_type_attr_id) {
            this.hotel_type_attr_id = hotel_type_attr_id;
        }
    }

    /**
     * One priced time window; begin and end times are strings, so ordering or overlap checks must
     * parse them first.
     */
    public class HotelTime {
        private String price;
        private String hotel_begin_time;
        private String hotel_end_time;
        /**
         * Fields prefixed hote_ and fields prefixed hotel_ are spelled differently, and each
         * accessor follows its own field's spelling exactly.
         */
        private String hote_submit_id;
        private String supplier_id;
        private String hote_id;
        private String id;
        private String hote_type_attr_id;

        public String getHote_id() {
            return hote_id;
        }

        public String getHote_submit_id() {
            return hote_submit_id;
        }

        public String getHote_type_attr_id() {
            return hote_type_attr_id;
        }

        public String getHotel_begin_time() {
            return hotel_begin_time;
        }

        public String getHotel_end_time() {
            return hotel_end_time;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setHote_id(String hote_id) {
            this.hote_id = hote_id;
        }

        public void setHote_submit_id(String hote_submit_id) {
            this.hote_submit_id = hote_submit_id;
        }

        public void setHote_type_attr_id(String hote_type_attr_id) {
            this.hote_type_attr_id = hote_type_attr_id;
        }

        public void setHotel_begin_time(String hotel_begin_time) {
            this.hotel_begin_time = hotel_begin_time;
        }

        public void setHotel_end_time(String hotel_end_time) {
            this.hotel_end_time = hotel_end_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }
    }
}
