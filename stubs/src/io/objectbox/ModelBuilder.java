/*
 * Stand-in for ObjectBox 1.x (io.objectbox, not served for this API): collects the model that the
 * generated MyObjectBox declares and serialises it in this stand-in's own plain format (read back
 * by Model, which BoxStoreBuilder uses to check the registered entities against it).
 */
package io.objectbox;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the model bytes: entities with their (id, uid) pairs, flags and properties.
 */
public class ModelBuilder {

    /** Marks the start of the encoded model. */
    static final int MAGIC = 0x4F42584D;
    static final int VERSION = 1;

    private final List<EntityBuilder> entities = new ArrayList<>();
    private EntityBuilder openEntity;
    private int lastEntityId;
    private long lastEntityUid;
    private int lastIndexId;
    private long lastIndexUid;
    private int lastRelationId;
    private long lastRelationUid;

    public ModelBuilder lastEntityId(int id, long uid) {
        lastEntityId = id;
        lastEntityUid = uid;
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        lastIndexId = id;
        lastIndexUid = uid;
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        lastRelationId = id;
        lastRelationUid = uid;
        return this;
    }

    /** Opens a new entity; the previous one must have been closed with entityDone(). */
    public EntityBuilder entity(String name) {
        if (openEntity != null) {
            throw new IllegalStateException("Entity \"" + openEntity.name + "\" is not done yet");
        }
        openEntity = new EntityBuilder(this, name);
        return openEntity;
    }

    /** Encodes the declared model; every entity must be done. */
    public byte[] build() {
        if (openEntity != null) {
            throw new IllegalStateException("Entity \"" + openEntity.name + "\" is not done yet");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(MAGIC);
            out.writeInt(VERSION);
            out.writeInt(lastEntityId);
            out.writeLong(lastEntityUid);
            out.writeInt(lastIndexId);
            out.writeLong(lastIndexUid);
            out.writeInt(lastRelationId);
            out.writeLong(lastRelationUid);
            out.writeInt(entities.size());
            for (EntityBuilder entity : entities) {
                out.writeUTF(entity.name);
                out.writeInt(entity.id);
                out.writeLong(entity.uid);
                out.writeInt(entity.lastPropertyId);
                out.writeLong(entity.lastPropertyUid);
                out.writeInt(entity.flags);
                out.writeInt(entity.properties.size());
                for (PropertyBuilder property : entity.properties) {
                    out.writeUTF(property.name);
                    out.writeInt(property.type);
                    out.writeInt(property.id);
                    out.writeLong(property.uid);
                    out.writeInt(property.flags);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * Declares one entity: its (id, uid), the last property (id, uid), flags and properties.
     */
    public static class EntityBuilder {
        private final ModelBuilder model;
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();
        int id;
        long uid;
        int lastPropertyId;
        long lastPropertyUid;
        int flags;

        EntityBuilder(ModelBuilder model, String name) {
            this.model = model;
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            this.lastPropertyId = id;
            this.lastPropertyUid = uid;
            return this;
        }

        public EntityBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        /** Adds a property of the given type code (1 boolean, 5 int, 6 long, 9 String, ...). */
        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        /** Closes this entity and adds it to the model. */
        public ModelBuilder entityDone() {
            if (model.openEntity != this) {
                throw new IllegalStateException("Entity \"" + name + "\" is not open");
            }
            model.entities.add(this);
            model.openEntity = null;
            return model;
        }
    }

    /**
     * Declares one property: its (id, uid) and flags (1 = key).
     */
    public static class PropertyBuilder {
        final String name;
        final int type;
        int id;
        long uid;
        int flags;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
