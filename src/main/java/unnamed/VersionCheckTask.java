/*
 * Runnable that POSTs the versionControl base parameters to the API endpoint and routes the reply
 * to the checker's handler with code 100.
 */
package unnamed;

// 版本检测任务
class VersionCheckTask implements Runnable {
    final UpdateChecker checker;

    VersionCheckTask(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        HttpUtils.postRequest(HttpUtils.buildBaseParams("versionControl", false).build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", checker.handler, 100);
    }

}
