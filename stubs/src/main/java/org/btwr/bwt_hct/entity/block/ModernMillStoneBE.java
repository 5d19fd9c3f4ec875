package org.btwr.bwt_hct.entity.block;

import com.bwt.blocks.MechPowerBlockBase;
import net.fabricmc.loader.impl.StandInRecipe;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9696;

/**
 * Stand-in for the BWT hand-crank addon's ModernMillStoneBE: the mill stone's block entity, saved with its grind
 * progress, holding the one stack it grinds; while powered it grinds it by bwt's mill stone recipes in
 * {@link #GRIND_TICKS} and drops the result, marking itself for the clients as its progress moves.
 */
public class ModernMillStoneBE extends class_2586 implements class_1263 {
    public static final class_2591<ModernMillStoneBE> TYPE = new class_2591<>(ModernMillStoneBE::new);
    /** The mill stone's state while it holds something. */
    public static final class_2746 FULL = class_2746.method_11825("full");
    public static final int GRIND_TICKS = 200;

    /** Ticks spent grinding the current load. */
    protected int grindProgressTime;
    private class_1799 stack = class_1799.field_8037;

    public ModernMillStoneBE(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stack;
    }

    /** Sets the load; the block is full while it holds one. */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.stack = stack;
        grindProgressTime = 0;
        class_1937 world = method_10997();
        if (world != null && world.method_8320(method_11016()).method_11654(FULL) == stack.method_7960()) {
            world.method_8652(method_11016(), world.method_8320(method_11016()).method_11657(FULL, !stack.method_7960()), 3);
        }
        method_5431();
    }

    /** The server ticker. */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ModernMillStoneBE mill) {
        class_3956<?> type = class_7923.field_41188.method_10223(class_2960.method_60655("bwt", "mill_stone"));
        if (!state.method_11654(MechPowerBlockBase.MECH_POWERED) || mill.stack.method_7960() || type == null) return;
        class_9696 input = new class_9696(mill.stack);
        world.method_8433().method_8126().stream().map(entry -> entry.comp_1933())
                .filter(recipe -> recipe.method_17716() == type && recipe instanceof StandInRecipe r && r.method_8115(input, world))
                .map(StandInRecipe.class::cast).findFirst().ifPresent(recipe -> {
                    if (++mill.grindProgressTime < GRIND_TICKS) {
                        world.method_8413(pos, state, state, 3);
                        return;
                    }
                    class_1799 out = recipe.method_8116(input, world.method_30349());
                    class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, out);
                    class_1799 left = mill.stack.method_7972();
                    left.method_7934(1);
                    mill.method_5447(0, left);
                });
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        nbt.method_10569("grindProgressTime", grindProgressTime);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        grindProgressTime = nbt.method_10550("grindProgressTime");
    }
}
