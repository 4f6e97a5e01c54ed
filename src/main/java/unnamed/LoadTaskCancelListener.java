/*
 * Closes the address activity when its loading dialog is cancelled while the load task is still
 * running in the background. A cancel in any other task state leaves the activity open.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.priritec.qunongzhuang.navigation.user.AddDeliveryActivity;

class LoadTaskCancelListener implements DialogInterface.OnCancelListener {
 final AddDeliveryLoadTask task;
 final AddDeliveryActivity activity;

 LoadTaskCancelListener(AddDeliveryLoadTask task, AddDeliveryActivity activity) {
  this.task = task;
  this.activity = activity;
 }

 @Override
 public void onCancel(DialogInterface dialog) {
  if (task.getStatus() == AsyncTask.Status.RUNNING) {
   task.activity.finish();
  }
 }
}
