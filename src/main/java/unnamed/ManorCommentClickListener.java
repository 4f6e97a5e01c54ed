/*
 * Opens the comment list for a manor only when its review count is non-empty and not "0", passing
 * the average score, the id and a manor flag; any other count shows a toast instead.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.priritec.qunongzhuang.comment.CommentDetailActivity;
import com.priritec.qunongzhuang.entry.StoreDetail;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;

public class ManorCommentClickListener implements View.OnClickListener {
  final ManorDetailActivity activity;
  final StoreDetail detail;

  public ManorCommentClickListener(ManorDetailActivity activity, StoreDetail detail) {
    this.activity = activity;
    this.detail = detail;
  }

  @Override public void onClick(View view) {
    if (!TextUtils.isEmpty(detail.getDp_count())&&!detail.getDp_count().equals("0")) {
      Intent intent = new Intent(activity, CommentDetailActivity.class);
      // Concatenating with an empty string turns both values into strings, so the receiving screen
      // must read them as string extras.
      intent.putExtra("point", detail.getAvg_point() + "");
      intent.putExtra("dealId", detail.getId() + "");
      intent.putExtra("isManor", true);
      activity.startActivity(intent);
    } else {
      activity.showToast("没有更多评价");
    }
  }
}
