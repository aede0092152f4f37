package com.google.android.ump;

/** Stand-in for the User Messaging Platform's ConsentRequestParameters. */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /**
     * Lacks the SDK Builder's setters.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
