/*
 * Callback that receives a CategoryAll object once category data has loaded.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.CategoryAll;

public interface CategoryAllCallback {
    void onCategoryLoaded(final CategoryAll all);
}
