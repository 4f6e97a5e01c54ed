package unnamed;

/**
 * Upgrade callback used by openDb. No version change alters the schema.
 */
final class NoopUpgradeListener implements cwg {
    @Override
    public void a(cwe db, int oldVersion, int newVersion) {
    }
}
