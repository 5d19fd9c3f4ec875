package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's WanderingTraderManager (class_3990): now and then a wandering trader comes to a player. */
public class class_3990 {
    private int spawnTimer = 1200;
    private int spawnDelay = 24000;

    /** spawn(world, spawnMonsters, spawnAnimals): every 1200 ticks the delay runs down; past it a trader comes near a random player */
    public int method_6445(class_3218 world, boolean spawnMonsters, boolean spawnAnimals) {
        if (--spawnTimer > 0) {
            return 0;
        }
        spawnTimer = 1200;
        spawnDelay -= 1200;
        if (spawnDelay > 0) {
            return 0;
        }
        // Unlike Minecraft, there is no spawn-chance roll or game-rule check: this stub spawns a
        // trader every time the delay runs out.
        spawnDelay = 24000;
        List<class_3222> players = world.method_18456();
        if (players.isEmpty()) {
            return 0;
        }
        class_3222 player = players.get(world.method_8409().method_43048(players.size()));
        class_3989 trader = class_1299.field_17713.method_5883(world);
        trader.method_5814(player.method_23317() + world.method_8409().method_43048(21) - 10, player.method_23318(),
                player.method_23321() + world.method_8409().method_43048(21) - 10);
        world.method_8649(trader);
        return 1;
    }
}
