/*
 * Runs on the background thread started by AreaPickerDialog. It loads the areas for the
 * application's current city id, replaces the dialog's list, sets dataLoaded and posts message 10
 * so the view changes happen on the handler's thread.
 */
package unnamed;

import com.priritec.qunongzhuang.application.QNZApplication;

class AreaLoadRunnable implements Runnable {
    final AreaPickerDialog dialog;

    AreaLoadRunnable(AreaPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        QNZApplication application = (QNZApplication) dialog.getActivity().getApplicationContext();
        dialog.areas = CategoryUtils.getAreasByCity(dialog.getActivity(), application.getCityId());
        dialog.dataLoaded = true;
        dialog.handler.sendEmptyMessage(10);
    }
}
