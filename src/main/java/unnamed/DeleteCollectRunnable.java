/*
 * Posts a delete request for a comma-separated list of collection ids. It is started on a
 * background thread, and the HTTP helper passes the reply to the fragment's handler under code 12.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;

class DeleteCollectRunnable implements Runnable {
    final CollectionFragment fragment;
    /**
     * Ids as built by deleteSelected, for example "5,9".
     */
    final String deleteIds;

    DeleteCollectRunnable(CollectionFragment fragment, String deleteIds) {
        this.fragment = fragment;
        this.deleteIds = deleteIds;
    }

    @Override
    public void run() {
        //收藏删除
        FormEncodingBuilder requestParams = HttpUtils.buildBaseParams("app_collect_delete", true);
        requestParams.add("id", deleteIds);
        HttpUtils.postRequest(requestParams.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                fragment.messageHandler, 12);
    }
}
