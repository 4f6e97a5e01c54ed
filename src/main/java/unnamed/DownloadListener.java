package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DownloadListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;
    final String apkUrl;

    DownloadListener(UpdateChecker checker, String url) {
        this.checker = checker;
        this.apkUrl = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(apkUrl);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        if (i.resolveActivity(checker.activity.getPackageManager()) != null) {
            checker.activity.startActivity(i);
        }
    }
}
