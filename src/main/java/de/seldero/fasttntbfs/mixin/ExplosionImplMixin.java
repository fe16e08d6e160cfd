/*
 * When the config allows it, injects at the head of method_61740 and supplies its result list,
 * which cancels the original method. The list comes from a breadth-first flood out of the origin
 * block. Each queued position carries leftover energy. Entering a block costs a flat amount plus a
 * share of its resistance from field_52627, and diagonal steps cost extra up front. A position
 * with positive energy left is offered to field_52627 for destruction and then spreads to all
 * unvisited neighbours.
 */
package de.seldero.fasttntbfs.mixin;

import de.seldero.fasttntbfs.FastTntBfsConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_1927;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_5362;
import net.minecraft.class_9892;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9892.class)
public abstract class ExplosionImplMixin {
    /**
     * A block with resistance r costs 0.75 + (r + 0.3) * 0.3; for r = 6 that is 0.75 + 1.89 =
     * 2.64.
     */
    private static final float AIR_STEP_COST = 0.75F;
    private static final float RESISTANCE_SCALE = 0.3F;
    private static final float RESISTANCE_OFFSET = 0.3F;
    /**
     * All 26 non-zero offsets of the 3x3x3 cube, built once and shared.
     */
    private static final int[][] NEIGHBORS = createNeighborOffsets();

    @Shadow @Final private class_3218 field_52622;
    @Shadow @Final private class_243 field_52623;
    @Shadow @Final private class_1297 field_52624;
    @Shadow @Final private float field_52625;
    @Shadow @Final private class_5362 field_52627;

    // Replaces the ray-based block search with a breadth-first wave over the 26 neighbours of each block.
    @Inject(method = "method_61740", at = @At("HEAD"), cancellable = true)
    private void fastTntBfs$getBlocksToDestroy(CallbackInfoReturnable<List<class_2338>> cir) {
        // Returning without a value lets the original method run.
        if (!FastTntBfsConfig.isEnabled()) {
            return;
        }

        // With tntOnly set, any field_52624 that is not a class_1541, null included, keeps the
        // original behaviour.
        if (FastTntBfsConfig.isTntOnly() && !(this.field_52624 instanceof class_1541)) {
            return;
        }

        if (this.field_52625 <= 0.0F) {
            return;
        }

        class_1927 explosion = (class_1927)(Object) this;
        class_2338 origin = class_2338.method_49638(this.field_52623);

        ArrayDeque<WaveNode> open = new ArrayDeque<>();
        Set<class_2338> visited = new HashSet<>();
        List<class_2338> destroyed = new ArrayList<>();

        open.addLast(new WaveNode(origin, this.field_52625));
        // Origin is marked visited before the loop so no neighbour queues it again.
        visited.add(origin);

        // FIFO order handles positions by step count from the origin. A position's energy is fixed
        // by whichever neighbour queued it first, not the cheapest path.
        while (!open.isEmpty()) {
            WaveNode node = open.removeFirst();
            class_2338 pos = node.pos();

            if (!this.field_52622.method_24794(pos)) {
                continue;
            }

            class_2680 state = this.field_52622.method_8320(pos);
            class_3610 fluid = this.field_52622.method_8316(pos);

            Optional<Float> resistance = this.field_52627.method_29555(
                explosion,
                this.field_52622,
                pos,
                state,
                fluid
            );

            // Example: 4.0 arriving at resistance 6 leaves 4.0 - 0.75 - 1.89 = 1.36; without
            // resistance only 0.75 is taken.
            float energy = node.energy() - AIR_STEP_COST;
            if (resistance.isPresent()) {
                energy -= (resistance.get() + RESISTANCE_OFFSET) * RESISTANCE_SCALE;
            }

            // No energy left means the block is neither destroyed nor spread from.
            if (energy <= 0.0F) {
                continue;
            }

            // Destruction and spreading are independent: a block method_29554 rejects still passes
            // its energy on.
            if (this.field_52627.method_29554(
                explosion,
                this.field_52622,
                pos,
                state,
                energy
            )) {
                destroyed.add(pos);
            }

            for (int[] offset : NEIGHBORS) {
                class_2338 nextPos = pos.method_10069(offset[0], offset[1], offset[2]);
                if (!visited.add(nextPos)) {
                    continue;
                }

                // The multiplier is the step length: √3 with three non-zero axes, √2 with two, 1
                // with one.
                float multiplier = offset[0] != 0 && offset[1] != 0 && offset[2] != 0 ? 1.7320508F
                    : (offset[0] != 0 && offset[1] != 0) || (offset[0] != 0 && offset[2] != 0) || (offset[1] != 0 && offset[2] != 0)
                    ? 1.4142137F
                    : 1.0F;

                // The extra cost is 0 for faces, about 0.31 for edges and about 0.55 for corners.
                // The base 0.75 is charged again when the neighbour is taken from the queue.
                float nextCost = AIR_STEP_COST * (multiplier - 1.0F);
                // Energy may already be non-positive here; such nodes stay visited and are dropped
                // at the energy check.
                open.addLast(new WaveNode(nextPos, energy - nextCost));
            }
        }

        // Positions appear in visiting order, each at most once.
        cir.setReturnValue(destroyed);
    }

    private static int[][] createNeighborOffsets() {
        int[][] offsets = new int[26][3];
        int index = 0;
        for (int x = -1; x <= 1; ++x) {
            for (int y = -1; y <= 1; ++y) {
                for (int z = -1; z <= 1; ++z) {
                    if (x == 0 && y == 0 && z == 0) {
                        continue;
                    }
                    offsets[index++] = new int[] {x, y, z};
                }
            }
        }
        return offsets;
    }

    /**
     * Energy is what is left on arrival, before this position's own step and resistance costs.
     */
    private record WaveNode(class_2338 pos, float energy) {
    }
}
