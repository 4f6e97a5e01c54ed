/*
 * Adds no members to ManorProductEntry and serves as a separate type for hotel items.
 */
package com.priritec.qunongzhuang.entry.newEntry;

public class HotelEntry extends ManorProductEntry {
}
