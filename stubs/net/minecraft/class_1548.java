// Stand-in for the game's creeper (class_1548): an entity 0.6 wide and 1.7 tall.
package net.minecraft;

public class class_1548 extends class_1297 {
    public class_1548(class_243 pos) {
        super(pos, 0.6, 1.7);
    }
}
