/*
 * Loads categories on its own thread, stores them in the fragment, then runs onCategoriesReady
 * there.
 */
package unnamed;

class CategoryLoadTask implements Runnable {

    final CategoryFragment fragment;

    CategoryLoadTask(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.categories = CategoryLoader.loadCategories(fragment.getActivity());
        fragment.onCategoriesReady();
    }
}
