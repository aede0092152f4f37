package app.result;

import aa.m_2;

/**
 * The only way into the no-arg constructor is the marker constructor, and every subclass passes
 * null to it.
 */
public abstract class DataState<R> {
    private DataState() {
    }

    public DataState(aa.g_2 marker) {
        this();
    }

    /**
     * Initial and Empty carry no data and are singletons, so the default identity equality is
     * enough.
     */
    public static final class Initial extends DataState {
        public static final Initial INSTANCE = new Initial();
        private Initial() {
            super(null);
        }
    }

    public static final class Empty extends DataState {
        public static final Empty INSTANCE = new Empty();
        private Empty() {
            super(null);
        }
    }

    /**
     * Equality and hash depend only on data; null data hashes to 0 and two Loaded with null data
     * are equal.
     */
    public static final class Loaded<T> extends DataState<T> {
        private final T data;

        public Loaded(T data) {
            super(null);
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The type is checked first, so Loaded, InsertLoaded and Deleted with the same data
            // never equal each other.
            if (!(obj instanceof Loaded)) {
                return false;
            }
            Loaded loaded = (Loaded) obj;
            if (!m_2.a(this.data, loaded.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            T data = this.data;
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        public String toString() {
            return "Loaded(data=" + this.data + ")";
        }
    }

    /**
     * Same equality rules as Loaded, but a distinct type, so equal data alone does not make the
     * two equal.
     */
    public static final class InsertLoaded<T> extends DataState<T> {
        private final T data;

        public InsertLoaded(T data) {
            super(null);
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InsertLoaded)) {
                return false;
            }
            InsertLoaded insertLoaded = (InsertLoaded) obj;
            if (!m_2.a(this.data, insertLoaded.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T data = this.data;
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        @Override
        public String toString() {
            return "InsertLoaded(data=" + this.data + ")";
        }
    }

    /**
     * Same equality rules as Loaded, kept as its own type like InsertLoaded.
     */
    public static final class Deleted<T> extends DataState<T> {
        private final T data;

        public Deleted(T data) {
            super(null);
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Deleted)) {
                return false;
            }
            Deleted deleted = (Deleted) obj;
            if (!m_2.a(this.data, deleted.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T data = this.data;
            if (data == null) {
                return 0;
            }
            return data.hashCode();
        }

        @Override
        public String toString() {
            return "Deleted(data=" + this.data + ")";
        }
    }

    public static final class Error extends DataState {
        private final Exception exception;

        public Error(Exception exception) {
            super(null);
            m_2.f(exception, "exception");
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            // Exception does not override equals, so unless a subclass does, two Errors are equal
            // only when they hold the same exception object.
            if (!m_2.a(this.exception, error.exception)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // No null branch here, unlike the data states; this relies on exception being
            // non-null.
            return this.exception.hashCode();
        }

        public String toString() {
            return "Error(exception=" + this.exception + ")";
        }
    }
}
