/*
 * Stores the category tree delivered to the welcome screen as message 14 in the local database.
 * When the reply parses and its return code is 1, it opens the database through CategoryLoader,
 * keeps the handle in the activity's dataLoader field, empties the stored top-level categories and
 * saves the parsed class list. Parse and database failures are only printed, and network or server
 * errors are ignored.
 */
package unnamed;

import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.CategoryAll;
import com.priritec.qunongzhuang.entry.newEntry.CategoryNew;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.welcome.WelcomeActivity;
import com.lidroid.xutils.exception.DbException;

public class CategorySaveHandler extends MessageHandler {
    final WelcomeActivity activity;

    public CategorySaveHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(Message msg) {

    }

    @Override
    public void onServerError(Message msg) {

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 14:
                // 分类
                try {
                    CategoryAll categories = gson.fromJson(response, CategoryAll.class);
                    // An empty reply makes Gson return null, and handling then ends without
                    // opening the database.
                    if(categories==null){
                        return;
                    }
                    // 根据结果进行分类
                    if(categories.getReturn_code()==1){

                        activity.dataLoader = CategoryLoader.openDb(activity.getApplication());
                        // Only CategoryNew rows are removed here. The two table checks then make
                        // sure both tables exist before saveAll writes the list.
                        activity.dataLoader.deleteAll(CategoryNew.class);
                        activity.dataLoader.createTableIfNotExist(CategoryNew.class);
                        activity.dataLoader.createTableIfNotExist(SubCategoryNew.class);

                        activity.dataLoader.saveAll(categories.getClass_list());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
