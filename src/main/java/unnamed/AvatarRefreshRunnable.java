package unnamed;

class AvatarRefreshRunnable implements Runnable {
    final UserCenterFragment2 fragment;

    AvatarRefreshRunnable(UserCenterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.imageLoader.displayImage(fragment.avatarUrl, fragment.avatarView, fragment.displayOptions);
    }
}
