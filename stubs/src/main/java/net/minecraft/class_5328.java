package net.minecraft;

/** Stand-in for Minecraft's ItemUsage (class_5328): swaps a used stack for its result. */
public final class class_5328 {
    private class_5328() {
    }

    /** exchangeStack(input, player, output): creative players keep the input and get the output too */
    public static class_1799 method_30012(class_1799 inputStack, class_1657 player, class_1799 outputStack) {
        boolean creative = player.method_7337();
        if (!creative) {
            inputStack.method_7934(1);
        }
        if (inputStack.method_7960()) {
            return outputStack;
        }
        if (!creative || !player.method_31548().method_7379(outputStack)) {
            if (!player.method_31548().method_7394(outputStack)) {
                // In creative mode a full inventory leads to a drop here; Minecraft only tries the
                // insert.
                player.method_7328(outputStack, false);
            }
        }
        return inputStack;
    }
}
