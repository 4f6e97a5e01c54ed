/*
 * Callback from the photo dialog: a generated file name, or a cancellation.
 */
package unnamed;

public interface PhotoPickListener {
    void onCancelled();
    void onPhotoTaken(String photoName);
}
