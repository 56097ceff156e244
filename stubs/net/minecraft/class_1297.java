// Stand-in for the game's entity (class_1297): a position, a bounding box of the given width and
// height standing on it, and whether it is dead.
package net.minecraft;

public class class_1297 {
    private final class_243 pos;
    private final double width;
    private final double height;
    public boolean dead;

    public class_1297(class_243 pos, double width, double height) {
        this.pos = pos;
        this.width = width;
        this.height = height;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_238 method_5829() {
        double half = width / 2;
        return new class_238(pos.x() - half, pos.y(), pos.z() - half, pos.x() + half, pos.y() + height, pos.z() + half);
    }

    /** Squared distance to the point. */
    public double method_5707(class_243 point) {
        double dx = pos.x() - point.x(), dy = pos.y() - point.y(), dz = pos.z() - point.z();
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_29504() {
        return dead;
    }

    public boolean method_5805() {
        return !dead;
    }
}
