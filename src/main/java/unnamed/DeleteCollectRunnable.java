package unnamed;

class DeleteCollectRunnable implements Runnable {
    final CollectionFragment fragment;
    final String deleteIds;

    DeleteCollectRunnable(CollectionFragment fragment, String deleteIds) {
        this.fragment = fragment;
        this.deleteIds = deleteIds;
    }

    @Override
    public void run() {
        //收藏删除
        RequestParams2 requestParams = HttpUtil.buildBaseParams("app_collect_delete", true);
        requestParams.put("id", deleteIds);
        HttpUtil.postRequest(requestParams.build(), "http://www.api-host.example/sjmapi_app/index.php",
                fragment.messageHandler, 12);
    }
}
