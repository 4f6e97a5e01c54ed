/*
 * Lists one quantity row for each purchasable variant of the activity's groupon detail and turns
 * every count change into a price passed to activity.setUsedBalance. When attribute lists are
 * present, the rows form an attr_1 by attr_2 grid, flattened row by row into selectedCounts, and
 * each cell is priced from the matching composite attribute. When there are no attributes, there
 * is a single row priced at the activity's unit price. Each CountView built in getView reports
 * back through onRangeChanged, which stores the count and recomputes the price from scratch.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.CountView;
import com.priritec.qunongzhuang.entry.GrouponAttr;
import com.priritec.qunongzhuang.pay.OrderFormActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 适配器支持有属性无属性两种模式
 */
public class CompositeCountAdapter extends BaseAdapter implements OnPositionListener {

    /**
     * Holds one entry per row, indexed i * attr2Count + j in composite mode. getView and
     * onRangeChanged index it directly, so any list given to setSelectedCounts must keep size
     * equal to count.
     */
    private ArrayList<Integer> selectedCounts;
    private int count; //总数
    private boolean hasAttr1; //是否有第一属性
    private boolean hasAttr2; //是否有第二属性
    private boolean compositeMode; //有一个属性为true，都没有属性为false
    final OrderFormActivity activity;//为引用OrderFormActivity里的参数服务

    /**
     * 初始化
     */
    public CompositeCountAdapter(
            OrderFormActivity orderFormActivity) {
        activity = orderFormActivity;
        int tmp;
        selectedCounts = new ArrayList<Integer>();
        // An attribute list counts only when it is non-null and non-empty. A missing list acts as
        // a dimension of size 1 in the product below.
        hasAttr1 = OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_1() != null && OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_1().size() > 0;
        hasAttr2 = OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_2() != null && OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_2().size() > 0;
        // Example: 3 colours and 2 sizes give 6 rows, 3 colours and no sizes give 3, and no
        // attributes give 1.
        count = (hasAttr1 ? OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_1().size() : 1) * (hasAttr2 ? OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_2().size() : 1);
        for (tmp = 0; tmp < count; tmp++) {
            // With a single row the loop stops after one add, so the list holds exactly [1].
            // Otherwise every row starts at 0.
            if (count == 1) {//只有一个种类时，数量默认为1
                selectedCounts.add(1);
                break;
            }
            selectedCounts.add(0);
        }
        compositeMode = hasAttr1 || hasAttr2;
    }

    public static boolean isCompositeModeOf(CompositeCountAdapter countAdapter) {
        return countAdapter.compositeMode;
    }

    public ArrayList<Integer> getSelectedCounts() {
        return selectedCounts;
    }

    /**
     * 选中位置改变
     *
     * @param position 当前选中项的position
     */
    @Override
    public void onPositionChanged(int position) {

    }

    /**
     * 数值修改是立即调用，以便UI显示
     *
     * @param count    当前选中项的数字更改
     * @param position 当前选中项的position
     */
    @Override
    public void onRangeChanged(int count, int position) {
        // Composite mode re-sums the whole grid instead of applying the change as a delta, so the
        // result never depends on earlier updates.
        if (compositeMode) {
            selectedCounts.set(position, count);
            float tmp;//定义临时变量，计算结果
            int attr1Count;
            int attr2Count;
            float totalPrice = 0;
            GrouponAttr.Compositeattraibute[][] compositeattraibutes = OrderFormActivity.getGrouponDetail(activity).getAttr().getCompositeattraibutes();

            attr1Count = hasAttr1 ? OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_1().size() : 1;
            attr2Count = hasAttr2 ? OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_2().size() : 1;

            for (int i = 0; i < attr1Count; i++) {
                for (int j = 0; j < attr2Count; j++) {
                    // Going through String.valueOf keeps the decimal as printed, so a price of
                    // 12.5 times a count of 3 gives exactly 37.5 before the sum is converted back
                    // to float.
                    String price = String.valueOf(compositeattraibutes[i][j].price);
                    BigDecimal priceDecimal = new BigDecimal(price);
                    // Row-major lookup: with attr2Count 2, the cell i=1, j=0 reads entry 2.
                    String selectedCount = String.valueOf(selectedCounts.get(i * attr2Count + j));
                    BigDecimal countDecimal = new BigDecimal(selectedCount);
                    BigDecimal tmpDecimal = priceDecimal.multiply(countDecimal);
                    tmp = tmpDecimal.floatValue();
                    totalPrice = totalPrice + tmp;
                }
            }
            activity.setUsedBalance(totalPrice);
        } else {//加减的是无属性的产品，根据数量计算价格
            // Only one row exists here, so the new count alone sets the price. For example, a unit
            // price of 9.9 and a count of 4 give 39.6.
            selectedCounts.set(position, count);
            int countMul = count;//新的数量
            String priceOfUnit = String.valueOf(OrderFormActivity.getUnitPrice(activity));//原价
            BigDecimal priceOfUnitDecimal = new BigDecimal(priceOfUnit);
            String countMulDecimalStr = String.valueOf(countMul);
            BigDecimal countMulDecimal = new BigDecimal(countMulDecimalStr);

            activity.setUsedBalance(priceOfUnitDecimal.multiply(countMulDecimal).floatValue());
        }
    }

    /**
     * Replaces the list reference itself, so the caller's list is shared, not copied.
     */
    public void setSelectedCounts(ArrayList<Integer> selectedCounts) {
        this.selectedCounts = selectedCounts;
    }

    public boolean isCompositeMode() {
        return compositeMode;
    }

    public boolean hasAttr1() {

        return hasAttr1;
    }

    public boolean hasAttr2() {
        return hasAttr2;
    }

    /**
     * selectedCounts中所有数字相加之和
     */
    public int getTotalCount() {
        // Sums every row's count; an empty list gives 0.
        int total = 0;
        for (int i = 0; i < selectedCounts.size(); i++) {
            total += selectedCounts.get(i);
        }
        return total;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Rows are built only from their position, so no item object or stable id is supplied.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh view on every call without reusing convertView, so each row's CountView
        // is wired to this adapter anew.
        View view = View.inflate(parent.getContext(), R.layout.view_order_form_item_quantity, null);
        TextView title = (TextView) view.findViewById(R.id.tv_order_form_item_quantity_title);
        CountView countView = (CountView) view.findViewById(R.id.countView_order_form_item_quantity_count);
        countView.setPosition(position);
        countView.setListener(this);
        countView.setCount(selectedCounts.get(position));
        // Zero is permitted only for composite rows, where some variants may go unbought.
        countView.setCanBeZero(compositeMode);
        if (compositeMode) {
            int attr2Count;
            attr2Count = hasAttr2 ? OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_2().size() : 1;
            // Reverses the flat index: with attr2Count 2, position 5 maps to i=2, j=1.
            int i = position / attr2Count;
            int j = position % attr2Count;
            // The title joins the two attribute names, and a missing attribute contributes an
            // empty string.
            title.setText((hasAttr1 ? OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_1().get(i).getAttr_name() : "")
                    + (hasAttr2 ? OrderFormActivity.getGrouponDetail(activity).getAttr().getAttr_2().get(j).getAttr_name() : ""));
            // Each variant's cap is the number field of its composite cell.
            countView.setMaxCount(OrderFormActivity.getGrouponDetail(activity).getAttr().getCompositeattraibutes()[i][j].number);
        } else {
            title.setText(R.string.tv_order_form_item_quantity_title_default);
            // A user_max_bought of 0 is treated as unset, and the cap falls back to 500.
            if (OrderFormActivity.getGrouponDetail(activity).getUser_max_bought() != 0) {
                countView.setMaxCount(OrderFormActivity.getGrouponDetail(activity).getUser_max_bought());
            } else {
                countView.setMaxCount(500);
            }
            // When a minimum is set, the title gains a highlighted red notice and the shown count
            // is raised to at least that minimum. For example, a stored 1 with a minimum of 3
            // displays 3.
            if (OrderFormActivity.getGrouponDetail(activity).getUser_min_bought() != 0) {
                //数字变颜色部分：
                CharSequence charSequence_MinBought = activity.getString(R.string.item_quantity_least_text, Integer.valueOf(OrderFormActivity.getGrouponDetail(activity).getUser_min_bought()));
                charSequence_MinBought = TextSpanUtils.applyHighlight(charSequence_MinBought, 0.750f);
                charSequence_MinBought = TextSpanUtils.applyColor(charSequence_MinBought, activity.getResources().getColor(R.color.comments_red_color));
                title.append(charSequence_MinBought);

                countView.setMinCount(OrderFormActivity.getGrouponDetail(activity).getUser_min_bought());
                countView.setCount(Math.max(selectedCounts.get(position), OrderFormActivity.getGrouponDetail(activity).getUser_min_bought()));
            }
        }
        return view;
    }
}
