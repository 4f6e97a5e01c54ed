/*
 * Reads category trees from a local xUtils database and returns them as CategoryNew lists, with
 * each entry's sub-categories attached through setBcate_type. Each loader opens the database
 * through openDb, fetches the top-level rows, then runs one sub-category query per row, so n
 * categories cost n+1 queries. The loaders differ in which ids they filter out, whether names are
 * rewritten, and which categories get a placeholder sub-category at index 0 built from the parent
 * id. loadGoodsCategories reads a separate goods table and copies it into the same CategoryNew
 * shape. A DbException or NullPointerException thrown during the queries is printed, not rethrown,
 * and the caller gets whatever list was held at that point.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.content.Context;

import com.priritec.qunongzhuang.entry.newEntry.CategoryNew;
import com.priritec.qunongzhuang.entry.newEntry.GoodsCategory;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.entry.newEntry.SubGoodsCategory;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class CategoryLoader implements DbUtils.DbUpgradeListener {
    private static final String EMPTY_TEXT_B = "";
    private static final String EMPTY_TEXT_C = "";
    /**
     * Replaced by EMPTY_TEXT_C in each name that loadCategoriesWithSubs returns; no other method
     * reads it.
     */
    private static final String STRIP_TEXT = "农庄";

    /**
     * Each call creates a DbUtils on a database in the app's files directory, at version 0, with
     * NoopUpgradeListener. Each loader calls it once per load.
     */
    public static DbUtils openDb(Context ctx) {
        return DbUtils.create(ctx, ctx.getFilesDir() + "/mmt", "mmt", 0, new NoopUpgradeListener());
    }

    /**
     * Returns every category except id R.id.category_characteristic, each with its sub-categories attached. On a
     * database or null-pointer failure, the list returned is the one held at that moment, which
     * may still be the empty starting list.
     */
    public static List<CategoryNew> loadCategoriesWithSubs(Context ctx) {
        List<CategoryNew> categories = new ArrayList<CategoryNew>();
        try {
            DbUtils db = openDb(ctx);
            categories = db.findAll(Selector.from(CategoryNew.class).where("_id", "<>", R.id.category_characteristic));
            // If findAll gives null, size() throws, the NullPointerException is caught, and the
            // method returns null rather than a list.
            for (int i = 0; i < categories.size(); ++i) {
                CategoryNew cat = categories.get(i);
                // The name is changed on the entity itself. A null name throws here and stops the
                // loop, so the remaining categories get no sub-list.
                cat.setName(cat.getName().replace(STRIP_TEXT, EMPTY_TEXT_C));
                List<SubCategoryNew> subs = db.findAll(Selector.from(SubCategoryNew.class)
                        .where("cate_id", "=", categories.get(i).getId()));
                // Every category except R.id.category_purpose gets a placeholder carrying its own id at index
                // 0. That one keeps only its stored rows, and those may be null.
                if (categories.get(i).getId() != R.id.category_purpose) {
                    if (subs == null) {
                        subs = new ArrayList<SubCategoryNew>();
                    }
                    subs.add(0, new SubCategoryNew(categories.get(i).getId()));
                }
                categories.get(i).setBcate_type(subs);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
        return categories;
    }

    /**
     * Works in two phases. The try block loads GoodsCategory rows and their SubGoodsCategory
     * children, matched by pid, and puts a placeholder at index 0 of each child list. The loop
     * after it copies each row into a new CategoryNew and each child into a SubCategoryNew. For
     * example, goods category 5 with two children becomes CategoryNew 5 with three entries: the
     * copied placeholder first, then the two children in query order.
     */
    public static List<CategoryNew> loadGoodsCategories(Context ctx) {
        List<GoodsCategory> goodsCategories = new ArrayList<GoodsCategory>();
        try {
            DbUtils db = openDb(ctx);
            goodsCategories = db.findAll(GoodsCategory.class);
            // A null result becomes an empty list here, so the conversion loop, which runs outside
            // the try, sees zero rows instead of throwing.
            if (goodsCategories == null) {
                goodsCategories = new ArrayList<GoodsCategory>();
            }
            for (int i = 0; i < goodsCategories.size(); ++i) {
                List<SubGoodsCategory> subs = db.findAll(Selector.from(SubGoodsCategory.class)
                        .where("pid", "=", goodsCategories.get(i).getId()));
                if (subs == null) {
                    subs = new ArrayList<SubGoodsCategory>();
                }
                subs.add(0, new SubGoodsCategory(goodsCategories.get(i).getId()));
                goodsCategories.get(i).setBcate_type(subs);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
        List<CategoryNew> categories = new ArrayList<CategoryNew>();
        for (int i = 0; i < goodsCategories.size(); ++i) {
            CategoryNew cat = new CategoryNew(goodsCategories.get(i).getId(),
                    goodsCategories.get(i).getName());
            List<SubGoodsCategory> bcateType = goodsCategories.get(i).getBcate_type();
            // Each goods category must have had its sub-list set in the try block. If a row was
            // left unset when an earlier exception stopped that loop, getBcate_type() is null
            // here, and nothing here catches the resulting exception. cate_id is taken from the
            // child's pid.
            for (int j = 0; j < goodsCategories.get(i).getBcate_type().size(); ++j) {
                SubCategoryNew sub = new SubCategoryNew();
                sub.setCate_id(bcateType.get(j).getPid());
                sub.setName(bcateType.get(j).getName());
                sub.setId(bcateType.get(j).getId());
                cat.getBcate_type().add(sub);
            }
            categories.add(cat);
        }
        return categories;
    }

    /**
     * Unlike loadCategoriesWithSubs, this keeps every category and leaves names as stored. It adds
     * no placeholder to R.id.category_characteristic or 2131558405.
     */
    public static List<CategoryNew> loadCategories(Context ctx) {
        List<CategoryNew> categories = new ArrayList<CategoryNew>();
        try {
            DbUtils db = openDb(ctx);
            categories = db.findAll(CategoryNew.class);
            for (int i = 0; i < categories.size(); ++i) {
                List<SubCategoryNew> subs = db.findAll(Selector.from(SubCategoryNew.class)
                        .where("cate_id", "=", categories.get(i).getId()));
                // Both special ids keep their stored sub-rows, which may be null. Every other
                // category gets a placeholder carrying its own id at index 0.
                if (categories.get(i).getId() != R.id.category_characteristic
                        && categories.get(i).getId() != R.id.category_purpose) {
                    if (subs == null) {
                        subs = new ArrayList<SubCategoryNew>();
                    }
                    subs.add(0, new SubCategoryNew(categories.get(i).getId()));
                }
                categories.get(i).setBcate_type(subs);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
        return categories;
    }

    /**
     * Excludes both special ids in the query itself, so every category reached by the loop gets a
     * non-null sub-list starting with its placeholder. A failure part way through leaves the
     * remaining categories without a sub-list.
     */
    public static List<CategoryNew> loadFilteredCategories(Context ctx) {
        List<CategoryNew> categories = new ArrayList<CategoryNew>();
        try {
            DbUtils db = openDb(ctx);
            categories = db.findAll(Selector.from(CategoryNew.class)
                    .where("_id", "<>", R.id.category_characteristic)
                    .and("_id", "<>", R.id.category_purpose));
            for (int i = 0; i < categories.size(); ++i) {
                List<SubCategoryNew> subs = db.findAll(Selector.from(SubCategoryNew.class)
                        .where("cate_id", "=", categories.get(i).getId()));
                if (subs == null) {
                    subs = new ArrayList<SubCategoryNew>();
                }
                subs.add(0, new SubCategoryNew(categories.get(i).getId()));
                categories.get(i).setBcate_type(subs);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
        return categories;
    }

    @Override
    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
    }
}
