package unnamed;

class OrderCheckTask implements Runnable {

    final CartFragment cartFragment;

    final String orderParams;

    OrderCheckTask(CartFragment cartFragment, String orderParams) {
        this.cartFragment = cartFragment;
        this.orderParams = orderParams;
    }

    @Override
    public void run() {
        HttpUtils.getRequest(
                ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=ordercheck&i_type=3&r_type=1" + orderParams,
                cartFragment.refreshHandler, 102);
    }

}
