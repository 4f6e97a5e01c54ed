/*
 * Pairs one character with all of its readings; the array is kept and returned by reference, so a
 * caller's changes show here.
 */
package com.priritec.qunongzhuang.entry.newEntry;

public class HanZi {

    /**
     * 汉字
     */
    char hanZi;
    /**
     * 拼音
     */
    String[] pinyin;

    public char getHanZi() {
        return hanZi;
    }

    public String[] getPinyin() {
        return pinyin;
    }

    public void setHanZi(char hanZi) {
        this.hanZi = hanZi;
    }

    public void setPinyin(String[] pinyin) {
        this.pinyin = pinyin;
    }
}
