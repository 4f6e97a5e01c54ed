/*
 * Fetches index data for the current city on the thread that IndexFragment.loadData starts. The
 * reply goes to the fragment's handler with code 10.
 */
package unnamed;

import com.priritec.qunongzhuang.application.QNZApplication;

class LoadIndexTask implements Runnable {
    final IndexFragment fragment;
    LoadIndexTask(IndexFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public void run() {
        // getActivity() is dereferenced, so the fragment must still be attached when the thread
        // runs.
        int cityId = ((QNZApplication) fragment.getActivity().getApplication()).getCityId();
        HttpUtils.getRequest(
                ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=index&i_type=3&r_type=1"
                        + ParamKeys.buildQueryParam("city_id") + cityId,
                fragment.handler, 10);
    }

}
