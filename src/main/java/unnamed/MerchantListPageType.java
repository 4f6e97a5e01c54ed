/*
 * Gson type token for ArrayList<MerchantBase>, which the merchant handler uses to parse next-page
 * replies.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.priritec.qunongzhuang.entry.MerchantBase;

import java.util.ArrayList;

class MerchantListPageType extends TypeToken<ArrayList<MerchantBase>> {
    final MerchantListHandler handler;

    MerchantListPageType(MerchantListHandler handler) {
        this.handler = handler;
    }
}
