/*
 * Stand-in for ObjectBox 1.x (io.objectbox, not served for this API): configures and opens a
 * BoxStore from the generated model and entity infos.
 */
package io.objectbox;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the model bytes, the entity infos and the Android context, then opens the store.
 */
public class BoxStoreBuilder {

    /** Store name used when name() is not called. */
    public static final String DEFAULT_NAME = "objectbox";

    final byte[] model;
    final List<EntityInfo<?>> entityInfos = new ArrayList<>();
    Context context;
    String name = DEFAULT_NAME;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    /** Registers an entity; it must be declared in the model. */
    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    /** The application's context; the store keeps the application context only. */
    public BoxStoreBuilder androidContext(Context context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    /** Checks the entities against the model and opens the store. */
    public BoxStore build() {
        Model parsed = Model.parse(model);
        for (EntityInfo<?> info : entityInfos) {
            parsed.check(info);
        }
        return new BoxStore(this);
    }
}
