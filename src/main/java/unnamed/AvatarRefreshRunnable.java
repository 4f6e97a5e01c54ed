/*
 * Runnable that redraws the fragment's avatar view from its current avatarUrl, using the
 * fragment's image loader and display options.
 */
package unnamed;

class AvatarRefreshRunnable implements Runnable {
    final PersonalCenterFragment fragment;

    AvatarRefreshRunnable(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.imageLoader.displayImage(fragment.avatarUrl, fragment.avatarView, fragment.displayOptions);
    }
}
