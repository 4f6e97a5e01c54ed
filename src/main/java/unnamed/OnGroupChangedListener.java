package unnamed;

import com.priritec.qunongzhuang.navigationbar.NewRadioGroup;

/** RadioGroup 选中项发生改变监听器 */
public interface OnGroupChangedListener {

    /**
     * @param group
     *            该组件
     * @param checkedId
     *            选中条目的ID
     */
    public void onGroupChanged(NewRadioGroup group, int checkedId);

}
