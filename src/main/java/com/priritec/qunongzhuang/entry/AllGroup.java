/*
 * Extends GroupBase with private distance, store name, grade, grade count, coordinate and type
 * fields.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 所有团购实体
 * */
public class AllGroup  extends GroupBase {
            private String distance;
            private String storeName;
            private float grade;
            private int gradeCount;
            private String coordinat;
            private String type;
           
}
