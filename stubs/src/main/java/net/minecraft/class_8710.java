package net.minecraft;

/** Stand-in for Minecraft's CustomPayload (class_8710): a mod packet body with its id. */
public interface class_8710 {
    /** getId */
    class_9154<? extends class_8710> method_56479();

    /** Stand-in for CustomPayload.Id (class_9154): the identifier of a payload kind. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
    }

    /** Stand-in for CustomPayload.Type (class_9155): a payload id with its codec. */
    record class_9155<B, T extends class_8710>(class_9154<T> comp_2243, class_9139<B, T> comp_2244) {
    }
}
