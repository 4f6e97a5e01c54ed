/*
 * Links the delete-reason dialog to the fragment: it stores the chosen reason, then starts
 * deleting the checked orders.
 */
package unnamed;

class OptionSelectCallback implements ReasonSelectListener {
    final OrderListFragment owner;

    OptionSelectCallback(OrderListFragment owner) {
        this.owner = owner;
    }

    public void onReasonSelected(String selected) {
        this.owner.selectedOption = selected;
        this.owner.deleteSelectedOrders();
    }
}
