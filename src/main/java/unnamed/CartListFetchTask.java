package unnamed;

/**
 * Requests the cart list; the answer reaches the fragment's handler as message 100.
 */
class CartListFetchTask implements Runnable {

    final CartFragment cartFragment;

    CartListFetchTask(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void run() {
        HttpUtils.postRequest(HttpUtils.buildBaseParams("cartlist", true).build(),
                              ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                              cartFragment.refreshHandler, 100);
    }
}
