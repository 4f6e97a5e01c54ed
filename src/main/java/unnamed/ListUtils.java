package unnamed;

import java.util.List;

public class ListUtils {

    /**
     * 判断list集合内是否有元素
     *
     * @param list
     * @return true:list内有元素 ; false: list内没有元素 (即为null或者长度为0)
     */
    public static boolean isNotEmpty(List<?> list) {
        return (list != null && list.size() > 0) ? true : false;
    }


}
