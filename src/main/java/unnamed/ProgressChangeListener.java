/*
 * Listens to one grid slot's progress ring; when the current value reaches the total, it copies
 * the picture's task succeeded flag into the picture's upload-success state.
 */
package unnamed;

class ProgressChangeListener implements OnRangeChangeListener {
    final EvaluateImageAdapter adapter;

    final int position;

    ProgressChangeListener(EvaluateImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onRangeChanged(int curr, int total) {
        if (curr == total) {
            adapter.activity.pictures.get(position).setIsUploadSuccess(adapter.activity.pictures.get(position).getTask().succeeded);
        }
    }
}
