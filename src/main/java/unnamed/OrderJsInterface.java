/*
 * Bridge object exposed to the product page script: openOrderForm puts the current product id into
 * a goods bundle and opens the order form for a result with request code 1.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.priritec.qunongzhuang.pay.OrderFormActivity;
import com.priritec.qunongzhuang.temp.TempActivity;

public class OrderJsInterface {
    /**
     * 该类提供给wap页面使用。WebView中的JS函数和这里的函数对应。
     * 用于打开提交订单页面
     */

    final TempActivity activity;

    public OrderJsInterface(TempActivity activity) {
        this.activity = activity;
    }


    /**
     * 功能：打开提交订单页面
     */
    @JavascriptInterface
    public void openOrderForm() {
        Intent intent = new Intent(activity.getApplicationContext(), OrderFormActivity.class);
        Bundle goods = new Bundle();
        // The id string must be a plain integer; otherwise parseInt throws NumberFormatException
        // inside the bridge call.
        goods.putInt("id", Integer.parseInt(TempActivity.getId(activity)));
        intent.putExtra("goods", goods);
        activity.startActivityForResult(intent, 1);
    }
}
