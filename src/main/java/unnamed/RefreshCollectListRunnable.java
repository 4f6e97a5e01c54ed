package unnamed;

class RefreshCollectListRunnable implements Runnable {
    final CollectionFragment fragment;

    RefreshCollectListRunnable(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        //获取收藏
        RequestParams2 requestParams = HttpUtil.buildBaseParams("app_collect_list", true);
        requestParams.put("page", fragment.page + "");
        HttpUtil.postRequest(requestParams.build(), "http://www.api-host.example/sjmapi_app/index.php",
                fragment.messageHandler, 10);
    }
}
