/*
 * Requests the collection list for the value in the fragment's page field, which loadData has
 * already incremented. The reply goes to the handler under code 11, which appends it.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;

class LoadMoreCollectListRunnable implements Runnable {
    final CollectionFragment fragment;

    LoadMoreCollectListRunnable(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        //获取收藏
        FormEncodingBuilder requestParams = HttpUtils.buildBaseParams("app_collect_list", true);
        requestParams.add("page", fragment.page + "");
        HttpUtils.postRequest(requestParams.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                fragment.messageHandler, 11);
    }
}
