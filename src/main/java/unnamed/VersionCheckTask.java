package unnamed;

// 版本检测任务
class VersionCheckTask implements Runnable {
    final UpdateChecker checker;

    VersionCheckTask(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        ApiClient.postRequest(ApiClient.buildBaseParams("versionControl", false).build(), "http://www.farmstay.example/sjmapi_app/index.php", checker.handler, 100);
    }

}
