/*
 * Handles category messages for CategoryFragment. Message 1, posted after the menu is built,
 * resolves each item's icon resource and hands the list to the list view again. Message 14 carries
 * a category response, which reloads the prepared data when it is unchanged and is parsed
 * otherwise. Both cases stop when the fragment has no activity, because resources and the package
 * name need one. Server and network errors are ignored.
 */
package unnamed;

import android.os.Message;

import com.priritec.qunongzhuang.ui.SplashInitDateUtil;

class CategoryHandler extends MessageHandler {

    final CategoryFragment fragment;

    CategoryHandler(CategoryFragment categoryFragment) {
        fragment = categoryFragment;
    }

    @Override
    public void onServerError(Message message) {
    }

    @Override
    public void onNetworkError(Message message) {
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // category list is built; attach the icons and show it
            case 1:

                if (fragment.getActivity() == null) {
                    break;
                }
                for (int i = 0; i < fragment.categoryList.size(); i++) {
                    // getIdentifier returns 0 when no category_icon_ mipmap exists for that id,
                    // which leaves that item's icon id at 0.
                    fragment.categoryList.get(i)
                            .setIconRes(fragment.getResources()
                                                .getIdentifier(
                                                        "category_icon_" + fragment.categoryList.get(i).getId(),
                                                        "mipmap", fragment.getActivity().getPackageName()));
                }

                if (fragment.listView != null) {
                    fragment.listView.setAdapter(fragment.categoryList);
                }
                break;

            case 14 : {
                if (fragment.getActivity() == null) {
                    break;
                }
                SplashInitDateUtil splashInitDateUtil =
                        SplashInitDateUtil.getInstance(fragment.getActivity().getApplicationContext());
                // An unchanged response goes through loadCategories; a changed one is parsed with
                // the inherited gson.
                if (splashInitDateUtil.isCategoryUnchanged("categoryAll", response)) {
                    fragment.loadCategories();
                } else {
                    splashInitDateUtil.parseCategoryJson(gson, response);
                }
                break;
            }

            default:
                break;
        }
    }
}
