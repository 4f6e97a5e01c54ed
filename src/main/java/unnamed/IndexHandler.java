/*
 * Handles the index request's replies for IndexFragment. Errors show a toast only while the
 * fragment has an activity, and they put the loading view into its network error state. A reply
 * with code 10 stops loading, parses the result into fragment.entry and rebinds the header when
 * parsing gives a non-null entry. Malformed JSON shows a toast.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.IndexEntry;

class IndexHandler extends MessageHandler {
    final IndexFragment fragment;
    IndexHandler(IndexFragment indexFragment){
        fragment = indexFragment;
    }
    @Override
    public void onNetworkError(Message msg){
        if (fragment.getActivity() != null)
            Toast.makeText(fragment.getActivity(),R.string.network_exception,Toast.LENGTH_SHORT).show();
        fragment.loadingView.setLoadState_NetWorkException();
    }
    @Override
    public void onServerError(Message msg) {
        if (fragment.getActivity() != null)
            Toast.makeText(fragment.getActivity(), R.string.data_exception, Toast.LENGTH_SHORT).show();
        fragment.loadingView.setLoadState_NetWorkException();
    }

    @Override
    public void handleMessage(Message msg) {
        String result = getResult((String) msg.obj);
        // The pull-to-refresh indicator ends for every message before its code is checked.
        fragment.refreshComplete();
        switch (msg.what) {
            case 10:
                fragment.loadingView.stopLoading();
                try {
                    fragment.entry = gson.fromJson(result, IndexEntry.class);
                    if (fragment.entry != null) {
                        fragment.refreshViews();
                    }
                } catch (JsonSyntaxException e) {
                    Toast.makeText(fragment.getActivity(), R.string.data_exception, Toast.LENGTH_SHORT)
                            .show();
                }break;
        }
        // The base handling runs only after this class has dealt with the message.
        super.handleMessage(msg);
    }
}
