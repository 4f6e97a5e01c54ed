/*
 * The upgrade listener that openDb passes; its callback does nothing when the version changes.
 */
package unnamed;

import com.lidroid.xutils.DbUtils;

final class NoopUpgradeListener implements DbUtils.DbUpgradeListener {
    @Override
    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
    }
}
