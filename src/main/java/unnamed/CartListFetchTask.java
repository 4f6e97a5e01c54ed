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
                              "http://www.service.example/sjmapi_app/index.php",
                              cartFragment.refreshHandler, 100);
    }
}
