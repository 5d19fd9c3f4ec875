package net.minecraft;

/** Stand-in for Minecraft's StructureTemplate (class_3499): a saved block layout. */
public class class_3499 {
    /** Stand-in for StructureTemplate.StructureBlockInfo (class_3501): a block of a template with its position and block entity data. */
    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) {
    }
}
