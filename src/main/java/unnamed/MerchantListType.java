/*
 * Gson type token for ArrayList<MerchantBase>, which the merchant handler uses to parse first-page
 * replies.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.priritec.qunongzhuang.entry.MerchantBase;

import java.util.ArrayList;

class MerchantListType extends TypeToken<ArrayList<MerchantBase>> {
    final MerchantListHandler handler;

    MerchantListType(MerchantListHandler handler) {
        this.handler = handler;
    }
}
