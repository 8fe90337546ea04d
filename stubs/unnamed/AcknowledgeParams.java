package unnamed;

/**
 * Stand-in for Play Billing's acknowledge parameters (not served): the purchase token.
 */
public final class AcknowledgeParams {

    private final String token;

    private AcknowledgeParams(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String token;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public AcknowledgeParams build() {
            return new AcknowledgeParams(token);
        }
    }
}
