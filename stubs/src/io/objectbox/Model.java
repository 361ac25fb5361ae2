/*
 * Stand-in for ObjectBox 1.x (io.objectbox, not served for this API). Part of the stand-in only:
 * reads the bytes ModelBuilder writes and checks registered entities against them.
 */
package io.objectbox;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The decoded model: entities by name, each with its properties by id.
 */
final class Model {

    /** Property type codes of the model, by Java type. */
    private static final Map<Class<?>, Integer> TYPE_CODES = new HashMap<>();

    static {
        TYPE_CODES.put(boolean.class, 1);
        TYPE_CODES.put(byte.class, 2);
        TYPE_CODES.put(short.class, 3);
        TYPE_CODES.put(char.class, 4);
        TYPE_CODES.put(int.class, 5);
        TYPE_CODES.put(long.class, 6);
        TYPE_CODES.put(float.class, 7);
        TYPE_CODES.put(double.class, 8);
        TYPE_CODES.put(String.class, 9);
    }

    /** Model flag of the key property. */
    private static final int FLAG_ID = 1;

    private final int lastEntityId;
    private final Map<String, ModelEntity> entities = new HashMap<>();

    private Model(int lastEntityId) {
        this.lastEntityId = lastEntityId;
    }

    static Model parse(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("No model given");
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            if (in.readInt() != ModelBuilder.MAGIC || in.readInt() != ModelBuilder.VERSION) {
                throw new IllegalArgumentException("Not a model built by ModelBuilder");
            }
            Model model = new Model(in.readInt());
            in.readLong();
            in.readInt();
            in.readLong();
            in.readInt();
            in.readLong();
            int entityCount = in.readInt();
            for (int i = 0; i < entityCount; i++) {
                ModelEntity entity = new ModelEntity(in.readUTF(), in.readInt());
                in.readLong();
                entity.lastPropertyId = in.readInt();
                in.readLong();
                in.readInt();
                int propertyCount = in.readInt();
                for (int p = 0; p < propertyCount; p++) {
                    String name = in.readUTF();
                    int type = in.readInt();
                    int id = in.readInt();
                    in.readLong();
                    int flags = in.readInt();
                    if (entity.properties.put(id, new ModelProperty(name, type, flags)) != null) {
                        throw new IllegalArgumentException("Entity " + entity.name + ": property id " + id + " used twice");
                    }
                }
                model.entities.put(entity.name, entity);
            }
            return model;
        } catch (IOException e) {
            throw new IllegalArgumentException("Unreadable model", e);
        }
    }

    /**
     * Throws if the entity info does not match the model: entity name and id, each property's id,
     * name and type, and the key flag on the key property.
     */
    void check(EntityInfo<?> info) {
        ModelEntity entity = entities.get(info.getDbName());
        if (entity == null) {
            throw new IllegalArgumentException("Entity " + info.getDbName() + " is not in the model");
        }
        if (entity.id != info.getEntityId() || entity.id > lastEntityId) {
            throw new IllegalArgumentException("Entity " + entity.name + ": id " + info.getEntityId()
                    + " does not match the model's " + entity.id);
        }
        for (Property property : info.getAllProperties()) {
            ModelProperty declared = entity.properties.get(property.id);
            if (declared == null || !declared.name.equals(property.name) || property.id > entity.lastPropertyId) {
                throw new IllegalArgumentException("Entity " + entity.name + ": " + property + " is not in the model");
            }
            Integer code = TYPE_CODES.get(property.type);
            if (code == null || code != declared.type) {
                throw new IllegalArgumentException("Entity " + entity.name + ": " + property
                        + " has type " + property.type + ", the model says " + declared.type);
            }
        }
        ModelProperty key = entity.properties.get(info.getIdProperty().id);
        if ((key.flags & FLAG_ID) == 0) {
            throw new IllegalArgumentException("Entity " + entity.name + ": " + info.getIdProperty() + " is not the model's key");
        }
    }

    private static final class ModelEntity {
        final String name;
        final int id;
        int lastPropertyId;
        final Map<Integer, ModelProperty> properties = new HashMap<>();

        ModelEntity(String name, int id) {
            this.name = name;
            this.id = id;
        }
    }

    private static final class ModelProperty {
        final String name;
        final int type;
        final int flags;

        ModelProperty(String name, int type, int flags) {
            this.name = name;
            this.type = type;
            this.flags = flags;
        }
    }
}
