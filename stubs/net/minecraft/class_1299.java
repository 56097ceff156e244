// Stand-in for the game's entity type (class_1299): the class of entity it stands for.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1548> field_6046 = new class_1299<>(class_1548.class);

    public final Class<T> entityClass;

    private class_1299(Class<T> entityClass) {
        this.entityClass = entityClass;
    }
}
