/*
 * Callback receiving both confirmed attribute ids and the chosen quantity.
 */
package unnamed;

public interface AttrSelectListener {

    void onAttrSelected(int attrId1, int attrId2, int count);

}
