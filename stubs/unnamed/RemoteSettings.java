package unnamed;

/**
 * Stand-in for Firebase Remote Config's settings (not served). Nothing is fetched here, so the
 * fetch interval changes nothing.
 */
public final class RemoteSettings {

    public static final class Builder {

        public Builder setFetchInterval(long seconds) {
            return this;
        }

        public RemoteSettings build() {
            return new RemoteSettings();
        }
    }
}
