/*
 * Holds the hoteldesc reply as read: title and sub name, gallery strings, the hotel_arrst list,
 * rating and count text, notes, description, comments in the shared Comment type and the supplier
 * locations. Every value is text or a list, with no parsing here.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.priritec.qunongzhuang.entry.Comment;

import java.util.List;

/**
 * Reply of hoteldesc: a stay with its rooms, pictures, comments and locations.
 */
public class HotelDetail {
    private String title;
    private String sub_name;
    private List<String> gallery;
    private List<HotelAttrEntity> hotel_arrst;
    /**
     * avg_point, message_count and point are text, so any number shown or compared is parsed
     * first.
     */
    private String avg_point;
    private String message_count;
    private String point;
    private String notes;
    private String goods_desc;
    private List<Comment> message_list;
    private List<SupplierLocationListEntity> supplier_location_list;

    public String getTitle() {
        return title;
    }

    public String getSub_name() {
        return sub_name;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public List<HotelAttrEntity> getHotel_arrst() {
        return hotel_arrst;
    }

    public String getAvg_point() {
        return avg_point;
    }

    public String getMessage_count() {
        return message_count;
    }

    public String getPoint() {
        return point;
    }

    public String getNotes() {
        return notes;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public List<Comment> getMessage_list() {
        return message_list;
    }

    public List<SupplierLocationListEntity> getSupplier_location_list() {
        return supplier_location_list;
    }

    /**
     * One location of the stay with name, address and phone as text; several may be listed.
     */
    public static class SupplierLocationListEntity {
        private String id;
        private String name;
        private String address;
        private String tel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }
    }
}
