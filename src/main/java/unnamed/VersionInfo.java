/*
 * Holds an eagerly created singleton, and createVersion builds a new VersionNumber 1, 8, 22 on
 * every call.
 */
package unnamed;

final class VersionInfo {
	public static final VersionInfo instance;

	
	static {
		instance = new VersionInfo();
	}
	
	public static final VersionNumber createVersion() {
		return new VersionNumber(1, 8, 22);
	}

	private VersionInfo() {
		super();
	}
}
