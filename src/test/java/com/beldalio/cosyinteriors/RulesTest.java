/*
 * Drives the furniture rules through the host's text commands (hold, place, use, wall, break,
 * tick, look, save) and checks the block states, sounds, messages and hand contents they print.
 * Each test builds on the stone floor near the origin, mostly one row north at z -2. It checks
 * both what a piece does and what it refuses.
 */
package com.beldalio.cosyinteriors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on, with their branches and refusals. */
class RulesTest extends HostTest {

    @Test
    void runCornersTurnInwardUnlessTheSideIsTaken() {
        // Looking north, the first bench faces south toward the player; an east-facing bench
        // beside it at z -1 turns it into an inner_right corner.
        act("hold kitchen_bench_oak 9", "place 0 1 -2 north", "place 0 1 -1 east");
        has(at(0, 1, -2), "facing=south", "shape=inner_right");
        // Here the bench at 5 1 -2 already takes the side of 4 1 -2, so the east-facing bench
        // behind it leaves 4 1 -2 straight.
        act("place 5 1 -2 north", "place 4 1 -2 north", "place 4 1 -1 east");
        has(at(4, 1, -2), "shape=straight");
        // Breaking the neighbour that made the corner turns the first bench straight again.
        act("break 0 1 -1");
        has(at(0, 1, -2), "shape=straight");
    }

    @Test
    void twoBlockPiecesNeedBothCellsAndNeverLeaveAHalf() {
        // Stone at 0 2 -2 fills the wardrobe's upper cell, so the placement is refused.
        has(act("hold wardrobe_oak 3", "wall 0 2 -2", "place 0 1 -2"), "place: fail");
        has(act("place 2 31 -2"), "place: fail");
        has(act("hold bathtub", "place -32 1 0"), "place: fail");
        // Breaking the lower wardrobe cell clears the upper cell at y 2 as well.
        has(act("hold wardrobe_oak", "place 4 1 -2", "break 4 1 -2"), "block 4 2 -2 minecraft:air");
        act("hold bathtub", "place 7 1 -2");
        String out = act("break 7 1 -2");
        has(out, "block 6 1 -2 minecraft:air");
        // The bathtub covers x 7 and x 6, yet breaking it must give one drop, not one per cell.
        assertEquals(1, out.lines().filter(l -> l.startsWith("drop")).count(), out);
    }

    @Test
    void hangingPiecesFallWithTheirSupport() {
        act("hold overhead_cupboard_oak", "wall 0 4 -2", "place 0 3 -2");
        has(act("break 0 4 -2"), "block 0 3 -2 minecraft:air");
        act("hold curtains", "wall 2 2 -3", "place 2 2 -2");
        has(act("break 2 2 -3"), "block 2 2 -2 minecraft:air");
        // Looking north and clicking a south face with no wall behind it, the TV is refused and
        // stays in hand.
        has(act("hold cosy_tv", "place 8 1 -2 north south"), "place: fail", "hand: 1 cosyinteriors:cosy_tv");
        act("hold cosy_tv 2", "wall 4 2 -3", "place 4 2 -2 north north", "wall 6 1 -3", "place 6 1 -2");
        // The TV hung on the wall at 4 2 -3 goes when that wall goes. The one at 6 1 -2 was placed
        // with the default up face, so it stays when the stone behind it is broken.
        String out = act("break 4 2 -3", "break 6 1 -3");
        has(out, "block 4 2 -2 minecraft:air");
        assertFalse(out.contains("block 6 1 -2"), out);
    }

    @Test
    void aDryTapIsSwitchedOnAndARunningTapKeepsTheBasin() {
        act("hold kitchen_sink_module_oak", "place 0 1 -2");
        // A glass bottle on the dry tap turns the tap on, fills the basin and becomes a water
        // potion.
        has(act("hold minecraft:glass_bottle", "use 0 1 -2"), "running=true,filled=true", "item.bottle.fill", "hand: 1 minecraft:potion");
        has(act("hold minecraft:bucket", "use 0 1 -2"), "hand: 1 minecraft:water_bucket");
        has(at(0, 1, -2), "running=true,filled=true");
        // A stick turns the tap off while the basin stays filled.
        has(act("hold minecraft:stick", "use 0 1 -2"), "running=false,filled=true");
    }

    @Test
    void ovenTakesCookableFoodAndCooksEachRackInHalfTheRecipeTime() {
        act("hold wall_oven", "place 0 1 -2");
        has(act("hold minecraft:apple", "use 0 1 -2"), "say The oven is full, or that cannot be cooked", "hand: 1 minecraft:apple");
        has(act("hold minecraft:kelp", "use 0 1 -2"), "loaded=true", "say The oven is off");
        // Four beef and three uses load three racks and leave one beef in hand; with the kelp,
        // that fills all four racks.
        has(act("hold minecraft:beef 4", "use 0 1 -2", "use 0 1 -2", "use 0 1 -2"), "hand: 1 minecraft:beef");
        has(act("use 0 1 -2"), "say The oven is full");
        // The save between the 20 and 30 ticks reloads block entities mid-cook, and after these 50
        // ticks all three beef racks are cooked.
        act("hold air", "use 0 2 -2", "tick 20", "save", "tick 30");
        has(act("look 0 1 -2"), "Items={0=1 minecraft:kelp, 1=1 minecraft:cooked_beef, 2=1 minecraft:cooked_beef, 3=1 minecraft:cooked_beef}");
        act("tick 249");
        has(act("use 0 1 -2", "hold air", "use 0 1 -2"), "hand: 1 minecraft:cooked_beef");
        has(act("look 0 1 -2"), "Items={0=1 minecraft:kelp, 3=1 minecraft:cooked_beef}");
        // The kelp dries on the 300th tick (20 + 30 + 249 + 1) and the ding plays.
        has(act("tick", "look 0 1 -2"), "block.oven.ding", "Items={0=1 minecraft:dried_kelp, 3=");
        act("hold wall_oven", "place 3 1 -2", "hold minecraft:beef", "use 3 1 -2", "hold minecraft:chicken", "use 3 1 -2");
        // With its hand emptied by loading, the player's next use gives back the chicken rather
        // than the beef loaded first.
        has(act("use 3 1 -2"), "hand: 1 minecraft:chicken");
    }

    @Test
    void channelsStationsAndScenesWrapAround() {
        act("hold cosy_tv", "place 0 1 -2", "hold air", "use 0 1 -2", "use 0 1 -2", "use 0 1 -2", "use 0 1 -2");
        // The fifth use wraps the TV back to channel 0 without any message.
        String off = act("use 0 1 -2");
        has(off, "channel=0");
        assertFalse(off.contains("say"), off);
        act("hold cosy_radio", "place 2 1 -2", "hold air", "use 2 1 -2", "use 2 1 -2", "use 2 1 -2");
        // The fourth use wraps the radio back to station 0 and says it is off.
        has(act("use 2 1 -2"), "station=0", "say Radio off");
        act("hold tall_botanical_painting", "wall 4 2 -3", "wall 4 3 -3", "place 4 2 -2", "hold air");
        act("use 4 2 -2", "use 4 2 -2", "use 4 2 -2", "use 4 2 -2", "use 4 2 -2");
        // Five uses on the lower half change the scene that the upper half shows as well; a use on
        // the upper half moves both halves on to cottage_garden.
        has(at(4, 3, -2), "scene=sleepy_cat");
        has(act("use 4 3 -2"), "block 4 2 -2 cosyinteriors:tall_botanical_painting[facing=south,half=lower,scene=cottage_garden]");
    }

    @Test
    void anOpenDishwasherWillNotStart() {
        act("hold dishwasher", "place 0 1 -2", "hold air", "use 0 1 -2", "sneak on");
        has(act("use 0 1 -2"), "say Close the dishwasher first");
        has(at(0, 1, -2), "washing=false");
    }
}
