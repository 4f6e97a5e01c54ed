/*
 * Checks the loader that fills the local database with cities and categories from the start JSON.
 * After a preload the city, category and goods-category tables are filled, and a hash of the
 * category JSON is stored in the "category" preferences. A second request with the same JSON must
 * then skip parsing. JSON of the wrong shape must end in ParserError and store no hash.
 */
package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.SingleCity;
import com.priritec.qunongzhuang.entry.newEntry.CategoryNew;
import com.priritec.qunongzhuang.entry.newEntry.GoodsCategory;
import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CategoryLoader;

@RunWith(RobolectricTestRunner.class)
public class SplashInitDateUtilTest {
    @Test
    public void preloadFillsTheDbAndSkipsUnchangedJson() throws Exception {
        StartFixture.preload(null);
        DbUtils db = CategoryLoader.openDb(RuntimeEnvironment.getApplication());
        // The city with cityid 203 is read back by its id.
        SingleCity hangzhou = (SingleCity) db.findAll(Selector.from(SingleCity.class).where("cityid", "=", "203")).get(0);
        assertEquals("杭州", hangzhou.getCityname());
        assertEquals(5, db.count(CategoryNew.class));
        // The feature category's _id equals the resource id R.id.category_characteristic, so the
        // screens can match it by that id.
        CategoryNew feature = (CategoryNew) db.findAll(Selector.from(CategoryNew.class).where("_id", "=", R.id.category_characteristic)).get(0);
        assertEquals("特色农庄", feature.getName());
        assertEquals(2, db.count(GoodsCategory.class));
        SharedPreferences hashes = RuntimeEnvironment.getApplication().getSharedPreferences("category", Context.MODE_PRIVATE);
        // A non-zero hash under "categoryAll" shows that the category JSON was parsed and
        // recorded.
        assertNotEquals(0, hashes.getInt("categoryAll", 0));

        // Deleting the rows while the hash stays makes the skip visible. With unchanged JSON the
        // request finishes but writes nothing, so the count stays 0.
        db.deleteAll(CategoryNew.class);
        SplashInitDateUtil util = SplashInitDateUtil.getInstance(RuntimeEnvironment.getApplication());
        util.requestCategories(SplashInitDateUtil.getCallback(util));
        Backend.waitUntil(() -> util.getStatus() == SplashInitDateUtil.ThreadStatus.Finish);
        assertEquals(0, db.count(CategoryNew.class));
    }

    @Test
    public void unreadableCategoryJsonKeepsNoHash() throws Exception {
        StartFixture.reset(null);
        SplashInitDateUtil util = SplashInitDateUtil.getInstance(RuntimeEnvironment.getApplication());
        // An array of numbers does not match the expected category structure, so parsing fails.
        util.parseCategoryJson(new Gson(), "[1,2]");
        assertEquals(SplashInitDateUtil.ThreadStatus.ParserError, util.getStatus());
        // The hash stays at the default 0, so a failed parse is never recorded as handled.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("category", Context.MODE_PRIVATE).getInt("categoryAll", 0));
    }
}
