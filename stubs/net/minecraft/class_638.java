// Stand-in for the game's client world (class_638): the entities in it and its time in ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_638 {
    public final List<class_1297> entities = new ArrayList<>();
    public long time;

    /** The entities of the type whose boxes meet the box and that pass the predicate. */
    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type.entityClass::isInstance).map(type.entityClass::cast)
            .filter(entity -> entity.method_5829().intersects(box)).filter(predicate).toList();
    }

    public long method_8510() {
        return time;
    }
}
