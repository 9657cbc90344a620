/*
 * Holds the crypto client's setup, which can only be made through Builder. The builder's setters
 * collect values, and setExtras and setItems turn null into an empty collection. build checks that
 * every item has a name and a positive lifetime. The private constructor then copies the extras
 * and items into unmodifiable collections, so later edits to the builder's map or list do not
 * reach the config.
 */
package crypto.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crypto client's setup: the device id, the business id with its extras, and the keys
 * (items) the client keeps. Built once at the app's start and handed to CryptoClient.init.
 */
public class CryptoConfig {
    private final Context context;
    private final String uuid;
    private final Map<String, String> extras;
    private final List<CryptoItem> items;
    private final String bizId;

    private CryptoConfig(Builder builder) {
        this.context = builder.context;
        this.uuid = builder.uuid;
        // The copy means the caller's map can still change after build without affecting the
        // config; the wrapper makes getExtras read-only.
        this.extras = Collections.unmodifiableMap(new HashMap<>(builder.extras));
        this.items = Collections.unmodifiableList(new ArrayList<>(builder.items));
        this.bizId = builder.bizId;
    }

    public Context getContext() {
        return context;
    }

    public String getUuid() {
        return uuid;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public List<CryptoItem> getItems() {
        return items;
    }

    public String getBizId() {
        return bizId;
    }

    /** The item of that name, or null. */
    public CryptoItem findItem(String name) {
        // Scans in list order, so with duplicate names the first item wins; a null name argument
        // matches nothing and gives null.
        for (CryptoItem item : items) {
            if (item.getName() != null && item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        /**
         * setUuid and setBizId store null as given, unlike setExtras and setItems.
         */
        private String uuid = "";
        private Map<String, String> extras = new HashMap<>();
        private List<CryptoItem> items = new ArrayList<>();
        private String bizId = "";

        public Builder(Context context) {
            // The application context, so the config holds on to no Activity.
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setExtras(Map<String, String> extras) {
            // The builder keeps the caller's map itself until build copies it, so changes made to
            // it before build are included.
            this.extras = extras == null ? new HashMap<>() : extras;
            return this;
        }

        public Builder setItems(List<CryptoItem> items) {
            this.items = items == null ? new ArrayList<>() : items;
            return this;
        }

        public Builder setBizId(String bizId) {
            this.bizId = bizId;
            return this;
        }

        /**
         * Checks run here rather than in the setters, so items are judged as they are at build
         * time; e.g. expireSeconds 0 or -5 throws, while 1 passes.
         */
        public CryptoConfig build() {
            for (CryptoItem item : items) {
                if (item.getName() == null || item.getName().isEmpty()) {
                    throw new IllegalArgumentException("crypto item without a name");
                }
                if (item.getExpireSeconds() <= 0) {
                    throw new IllegalArgumentException("crypto item " + item.getName() + ": expireSeconds must be > 0");
                }
            }
            return new CryptoConfig(this);
        }
    }
}
