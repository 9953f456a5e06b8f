/*
 * Runs each furniture job through the host's text commands, using HostTest's act and at, and
 * checks the printed output for states, sounds, held stacks and menus. Each test method gets a
 * fresh instance under JUnit's default lifecycle, and with it a fresh Host, so steps within one
 * test build on each other by coordinates. Pieces placed in these runs report facing=south, so the
 * block behind a piece at z is at z - 1.
 */
package com.beldalio.cosyinteriors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** One test a job of ../shared/JOBS.md, each run as a player would run it. */
class JobsTest extends HostTest {

    @Test
    void modStartRegistersEverythingAndFillsTheTab() {
        // The counts are matched as one exact substring, so adding any sound, block or item
        // changes this line.
        has(Host.start(), "26 sounds, 100 blocks, 141 items, 4 block entity types, 1 entity types, 1 creative tab");
        List<String> tab = act("tab").lines().toList();
        // The first line of the tab listing names the tab, its stack count and its icon; the
        // indented lines after it are the entries in order.
        assertEquals("Cosy Interiors: 250 stacks, icon 1 cosyinteriors:kitchen_bench_sage", tab.get(0));
        assertEquals(List.of("  1 cosyinteriors:kitchen_bench_oak", "  1 cosyinteriors:overhead_cupboard_oak"), tab.subList(1, 3));
        assertEquals(15, tab.stream().filter(l -> l.startsWith("  1 cosyinteriors:armchair {color=")).count());
    }

    @Test
    void clientStartTintsAndPlaysTheRadio() {
        has(Host.start(), "client: 1 entity renderer, 10 tinted blocks");
        act("hold armchair 1 red", "place 0 1 -2");
        // The expected tint is computed from the placed state with Dyeable.argb and printed as
        // eight upper-case hex digits, so the check follows Dyeable's colours rather than a fixed
        // number.
        has(host.run("look 0 1 -2"), "tint " + String.format("%08X", Dyeable.argb(host.server().getBlockState(new BlockPos(0, 1, -2)))));
        has(act("hold cosy_radio", "place 2 1 -2", "hold air", "use 2 1 -2", "tick"), "play cosyinteriors:radio.sunny_kitchen");
    }

    @Test
    void benchesJoinIntoRunsAndOpenAsDrawers() {
        // Three benches make an L, with the one at 1 1 -3 turned west, so the bench at 1 1 -2
        // reports an outer corner. The bench at 0 1 -2 lies between that bench and the dishwasher
        // at -1 1 -2, so both of its side flags are expected to be set.
        act("hold kitchen_bench_oak 9", "place 0 1 -2", "place 1 1 -2", "place 1 1 -3 west", "hold dishwasher", "place -1 1 -2");
        has(at(1, 1, -2), "facing=south", "shape=outer_left");
        has(at(0, 1, -2), "left=true,right=true");
        has(act("hold air", "use 0 1 -2"), "open=true", "block.drawer.open", "rows 2");
        has(act("close"), "open=false", "block.drawer.close");
    }

    @Test
    void overheadCupboardsHangOnAWallOrUnderABlock() {
        // Nothing stands behind or above 0 3 -2 yet, so the cupboard must be refused.
        has(act("hold overhead_cupboard_oak 9", "place 0 3 -2"), "place: fail");
        // The piece at 0 3 -2 faces south, so its back is 0 3 -3, where the wall goes; the one at
        // 2 3 -2 gets a block directly above it at 2 4 -2 instead.
        has(act("wall 0 3 -3", "place 0 3 -2", "wall 2 4 -2", "place 2 3 -2"), "block 0 3 -2 cosyinteriors:overhead_cupboard_oak", "block 2 3 -2");
        // Neither wall is behind or above 1 3 -2, so this placement fails.
        has(act("place 1 3 -2"), "place: fail");
        has(act("hold air", "use 0 3 -2"), "block.cupboard.open", "rows 1");
    }

    @Test
    void sinkModuleFillsAndPours() {
        act("hold kitchen_sink_module_oak", "place 0 1 -2");
        // The water bucket fills the basin and leaves an empty bucket, which the next use fills
        // again from the basin.
        has(act("hold minecraft:water_bucket", "use 0 1 -2"), "running=false,filled=true", "hand: 1 minecraft:bucket");
        has(act("use 0 1 -2"), "running=false,filled=false", "item.bucket.fill", "hand: 1 minecraft:water_bucket");
        has(act("hold air", "use 0 1 -2", "tick 5"), "running=true", "block.tap.turn", "particle falling_water");
    }

    @Test
    void dishwasherWashesUntilClean() {
        act("hold dishwasher", "place 0 1 -2", "sneak on");
        has(act("use 0 1 -2"), "washing=true", "say Wash cycle started");
        has(act("sneak off", "use 0 1 -2"), "say The dishwasher is busy");
        // The dishwasher runs 100 ticks, is saved and reloaded, then runs 99 more, so it is still
        // washing at tick 199. The single tick after that finishes it, so the cycle takes 200
        // ticks and must survive the reload.
        has(act("tick 100", "save", "tick 99"), "saved and reloaded 1");
        has(at(0, 1, -2), "washing=true");
        has(act("tick"), "washing=false,clean=true", "block.dishwasher.ding");
        // Using a clean dishwasher clears the clean flag and opens its menu.
        has(act("use 0 1 -2"), "clean=false", "say The dishes are clean", "menu Dishwasher open");
    }

    @Test
    void wallOvenCooksFoodOnItsRacks() {
        act("hold wall_oven", "place 0 1 -2", "hold air", "use 0 1 -2");
        has(act("hold minecraft:beef 2", "use 0 1 -2"), "loaded=true", "block.oven.sizzle", "hand: 1 minecraft:beef");
        // After 50 ticks the oven rings; an empty-handed use then hands back the cooked beef.
        has(act("tick 50"), "block.oven.ding");
        has(act("hold air", "use 0 1 -2"), "loaded=false", "hand: 1 minecraft:cooked_beef");
    }

    @Test
    void cooktopSwitchesAndJoinsARun() {
        act("hold cooktop_bench", "place 0 1 -2", "hold kitchen_bench_oak", "place 1 1 -2");
        // The bench counts the cooktop as a neighbour because CooktopBlock implements KitchenRun.
        has(at(1, 1, -2), "right=true");
        has(act("hold air", "use 0 1 -2"), "lit=true", "block.switch.click");
        has(at(0, 1, -2), "light 5");
    }

    @Test
    void rangehoodHangsSwitchesAndHums() {
        has(act("hold rangehood", "place 0 3 -2"), "place: fail");
        act("wall 0 3 -3", "place 0 3 -2");
        has(act("hold air", "use 0 3 -2", "tick 20"), "lit=true", "block.switch.click", "block.rangehood.hum");
    }

    @Test
    void seatsTakeOneRiderAndLetHimOff() {
        act("hold sectional_sofa 2", "place 0 1 -2", "place 1 1 -2");
        has(at(0, 1, -2), "left=true");
        // The seat is centred on the block at x 0.50 and z -1.50, above its floor. Sneaking sets
        // the player down at 0.50 1.00 -0.50, the centre of the cell to the south.
        has(act("hold air", "use 0 1 -2"), "riding cosyinteriors:seat at 0.50 1.42 -1.50");
        has(act("sneak on", "tick"), "at 0.50 1.00 -0.50");
        assertTrue(host.server().getEntitiesOfClass(SeatEntity.class, new AABB(new BlockPos(0, 1, -2))).isEmpty());
        act("sneak off", "hold armchair 1 red", "place 3 1 -2");
        has(act("hold minecraft:blue_dye", "use 3 1 -2"), "color=blue");
        has(act("hold air", "use 3 1 -2"), "riding cosyinteriors:seat");
        // Breaking the armchair under a seated player must end the ride within one tick.
        act("break 3 1 -2", "tick");
        assertFalse(host.player().isPassenger());
    }

    @Test
    void tablesJoinAndTheDeskHasDrawers() {
        // Two tables side by side: 0 1 -2 sets east=true and 1 1 -2 sets west=true, through
        // TableBlock's placement and neighbour updates.
        has(act("hold dining_table_oak 2", "place 0 1 -2", "place 1 1 -2"), "east=true", "west=true");
        has(act("hold study_desk_oak", "place 3 1 -2", "hold air", "use 3 1 -2"), "block.drawer.open", "rows 1");
    }

    @Test
    void storageFurnitureOpensAndTallPiecesAreOne() {
        has(act("hold chest_of_drawers_oak", "place 0 1 -2", "hold air", "use 0 1 -2"), "block.drawer.open");
        act("close", "hold wardrobe_oak", "place 2 1 -2", "hold air");
        // Using the upper half opens the whole wardrobe, so the lower half at 2 1 -2 also prints
        // open=true.
        has(act("use 2 2 -2"), "2 1 -2 cosyinteriors:wardrobe_oak[facing=south,open=true,half=lower]", "half=upper", "rows 3");
        // Breaking the upper half clears the lower one as well and drops a single wardrobe.
        has(act("close", "break 2 2 -2"), "block 2 1 -2 minecraft:air", "drop 1 cosyinteriors:wardrobe_oak");
    }

    @Test
    void tvCyclesChannels() {
        act("hold cosy_tv", "place 0 1 -2", "hold air");
        has(act("use 0 1 -2"), "channel=1,wall=false", "block.tv.chime", "say Channel 1: News");
        has(at(0, 1, -2), "light 7");
        act("wall 2 2 -3", "hold cosy_tv");
        has(act("place 2 2 -2 north north"), "wall=true");
    }

    @Test
    void radioRetunesAndFallsSilent() {
        act("hold cosy_radio", "place 0 1 -2", "hold air", "use 0 1 -2", "tick");
        // Retuning stops the current song before playing the next; breaking the radio stops
        // whatever is playing.
        has(act("use 0 1 -2", "tick"), "say Lazy Sunday Radio", "stop cosyinteriors:radio.sunny_kitchen", "play cosyinteriors:radio.lazy_sunday");
        has(act("break 0 1 -2", "tick"), "stop cosyinteriors:radio.lazy_sunday");
    }

    @Test
    void paintingsHangAndChangeScene() {
        act("hold wide_landscape_painting", "wall 2 2 -3", "wall 1 2 -3");
        // The painting fills two cells, the main part at the clicked position and a side part at 1
        // 2 -2, with walls behind both.
        has(act("place 2 2 -2"), "part=main", "block 1 2 -2 cosyinteriors:wide_landscape_painting[facing=south,part=side");
        // Using the side part changes the scene stored on the main block at 2 2 -2.
        has(act("hold air", "use 1 2 -2"), "block 2 2 -2", "scene=mountain_sunset", "block.painting.swap");
        act("hold small_framed_painting", "wall 0 2 -3");
        has(act("place 0 2 -2"), "scene=cottage_garden");
    }

    @Test
    void vasesHoldFlowersAndTakeDye() {
        act("hold tall_ceramic_vase 1 red", "place 0 1 -2");
        has(act("hold minecraft:poppy", "use 0 1 -2"), "flower=poppy", "hand: empty");
        // Each new flower hands back the one it replaces, and an empty hand takes out the last
        // one.
        has(act("hold minecraft:dandelion", "use 0 1 -2"), "flower=dandelion", "hand: 1 minecraft:poppy");
        has(act("hold air", "use 0 1 -2"), "flower=none", "hand: 1 minecraft:dandelion");
        has(act("hold minecraft:blue_dye", "use 0 1 -2"), "color=blue");
    }

    @Test
    void lampsSwitchAndShine() {
        act("hold table_lamp 1 cyan", "place 0 1 -2", "hold air", "use 0 1 -2");
        has(at(0, 1, -2), "lit=true,color=cyan", "light 14");
        has(act("hold minecraft:red_dye", "use 0 1 -2"), "color=red");
        act("hold floor_lamp", "place 2 1 -2", "hold air", "use 2 2 -2");
        has(at(2, 2, -2), "lit=true", "light 15");
    }

    @Test
    void wallPiecesNeedAWallAndTheClockTicks() {
        has(act("hold wall_clock", "place 0 2 -2"), "place: fail");
        // Twenty ticks make sure one game time divisible by 20 passes, which is when
        // WallClockBlock plays its tick.
        has(act("wall 0 2 -3", "place 0 2 -2", "tick 20"), "facing=south", "block.wall_clock.tick");
        has(act("hold potted_monstera", "place 2 1 -2"), "potted_monstera[facing=south]");
        act("wall 4 2 -3", "hold towel_rail 1 pink", "place 4 2 -2");
        // This dye goes through ColourFacingBlock.useItemOn and Dyeable.dye.
        has(act("hold minecraft:white_dye", "use 4 2 -2"), "color=white");
    }

    @Test
    void rugsOfOneColourJoin() {
        has(act("hold cosy_rug 2 red", "place 0 1 -2", "place 1 1 -2"), "color=red,north=false,east=true");
        has(act("hold cosy_rug 1 blue", "place 0 1 -3"), "color=blue,north=false,east=false,south=false");
        // The blue rug at 0 1 -3 is north of the red one and stays unjoined until it is dyed red,
        // which sets south=true.
        has(act("hold minecraft:red_dye", "use 0 1 -3"), "color=red,north=false,east=false,south=true");
    }

    @Test
    void curtainsHangAndDrawTogether() {
        has(act("hold curtains 3", "place 0 1 -2"), "place: fail");
        act("wall 0 1 -3", "wall 0 2 -3", "place 0 1 -2", "place 0 2 -2");
        String out = act("hold air", "use 0 2 -2");
        // Using the upper curtain draws both, so the lower one at 0 1 -2 also reports open=true.
        has(out, "block 0 1 -2 cosyinteriors:curtains[facing=south,color=light_blue,open=true]", "block 0 2 -2", "block.curtains.swish");
    }

    @Test
    void vanitySinkStoresAndRuns() {
        act("hold vanity_sink", "place 0 1 -2");
        has(act("hold minecraft:glass_bottle", "use 0 1 -2"), "running=true", "hand: 1 minecraft:potion");
        has(act("hold air", "use 0 1 -2"), "menu Vanity Sink open, rows 1");
        // A sneaking empty-handed use goes to Tap.toggle instead of opening the cupboard, which
        // turns the running tap off.
        has(act("close", "sneak on", "use 0 1 -2"), "running=false");
    }

    @Test
    void bathtubFillsDrainsAndShowerRuns() {
        act("hold bathtub", "place 3 1 -2");
        // The bucket is emptied onto 2 1 -2, the bathtub's second cell, yet filled=true shows on
        // the main block at 3 1 -2.
        has(act("hold minecraft:water_bucket", "use 2 1 -2"), "block 3 1 -2 cosyinteriors:bathtub[facing=south,part=main,filled=true]", "hand: 1 minecraft:bucket");
        has(act("use 3 1 -2"), "filled=false", "hand: 1 minecraft:water_bucket");
        // The bathtub seat is centred on its main cell and sits lower, at 1.20, than the sofa seat
        // at 1.42.
        has(act("hold air", "use 3 1 -2"), "riding cosyinteriors:seat at 3.50 1.20 -1.50");
        act("sneak on", "hold shower", "place 6 1 -2", "hold air");
        has(act("use 6 2 -2", "tick 5"), "block 6 1 -2 cosyinteriors:shower[facing=south,half=lower,running=true]", "particle falling_water");
    }

    @Test
    void toiletFlushesForFortyTicks() {
        act("hold toilet", "place 0 1 -2", "sneak on", "hold air");
        has(act("use 0 1 -2"), "flushing=true", "block.toilet.flush");
        act("tick 39");
        has(at(0, 1, -2), "flushing=true");
        // The flush lasts 39 ticks and ends on the fortieth.
        has(act("tick"), "flushing=false");
        has(act("sneak off", "use 0 1 -2"), "riding cosyinteriors:seat");
    }

    @Test
    void twoBlockPiecesPlaceAndBreakAsOne() {
        act("hold bathtub 2", "creative on", "place 3 1 -2");
        // In creative mode, breaking the second cell removes both cells and drops nothing.
        String out = act("break 2 1 -2");
        has(out, "block 3 1 -2 minecraft:air", "block 2 1 -2 minecraft:air");
        assertFalse(out.contains("drop"), out);
        // The bathtub at 3 1 -2 took 2 1 -2 as its second cell, so one placed at 5 1 -2 needs 4 1
        // -2, which the wall block fills.
        has(act("wall 4 1 -2", "place 5 1 -2"), "place: fail");
    }
}
