/*
 * Registers the mod's content with Minecraft's registries when Fabric starts it: sound events
 * first, then every block together with a matching block item, then block entity types, then a
 * creative tab. Each call to block() registers the block and its item, and item() appends that
 * item to TAB, so the tab lists items in the order onInitialize creates them. Blocks wrapped in
 * store() are collected into STORAGE, and that set is then handed to the storage block entity
 * type. Because of this, every store() call has to run before STORAGE_BE is registered. The seat
 * entity type is the exception: it is registered in a static initializer as soon as the class
 * loads.
 */
package com.beldalio.cosyinteriors;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.sounds.BlockSoundSet;
import net.minecraft.world.level.block.sounds.BlockSoundSets;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.Shapes;

/**
 * Apart from SEAT and the final collections, the static content fields are only assigned inside
 * onInitialize, so they hold null until Fabric has called it.
 */
public class CosyInteriors implements ModInitializer {
    public static final String MOD_ID = "cosyinteriors";

    /** Radio tune names; each gets a sound event under "radio.". */
    public static final String[] TUNES = {"sunny_kitchen", "lazy_sunday", "twilight_lullaby"};

    /** Items listed in the creative tab, in registration order. */
    public static final List<Item> TAB = new ArrayList<>();

    /**
     * Only the key is created here; which items belong to the tag comes from tag data, not from
     * this class.
     */
    public static final TagKey<Item> OVEN_EXTRAS = TagKey.create(Registries.ITEM, id("oven_extras"));

    // ---- Sound events ----
    public static SoundEvent CUPBOARD_OPEN, CUPBOARD_CLOSE, DRAWER_OPEN, DRAWER_CLOSE,
            TAP, WATER_SPLASH, DISHWASHER_START, DISHWASHER_HUM, DISHWASHER_DING,
            OVEN_CLICK, OVEN_SIZZLE, OVEN_DING, RANGEHOOD_HUM, SWITCH_CLICK, TV_CLICK, RADIO_CLICK,
            TV_CHIME, PAINTING_SWAP, CURTAIN_SWISH, TOILET_FLUSH, SHOWER_RUNNING, BATH_FILL, CLOCK_TICK;
    /** RADIO_TUNES[i] pairs with TUNES[i]. */
    public static final SoundEvent[] RADIO_TUNES = new SoundEvent[TUNES.length];

    // ---- Block families ----
    public static final Map<Finish, Block> BENCH = new EnumMap<>(Finish.class);
    /**
     * Every family map gets exactly one entry per Finish during onInitialize, and an EnumMap
     * iterates in Finish declaration order.
     */
    public static final Map<Finish, Block> OVERHEAD = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> SINK = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> DINING_TABLE = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> DINING_CHAIR = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> COFFEE_TABLE = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> SIDEBOARD = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> BOOKCASE = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> BEDSIDE = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> DRAWERS = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> WARDROBE = new EnumMap<>(Finish.class);
    public static final Map<Finish, Block> DESK = new EnumMap<>(Finish.class);

    /**
     * Each field is assigned exactly once in onInitialize, by a block() call that also registers
     * an item with the same name.
     */
    public static Block DISHWASHER, WALL_OVEN, COOKTOP, RANGEHOOD, SOFA, ARMCHAIR, TV, RADIO,
            SMALL_PAINTING, WIDE_PAINTING, TALL_PAINTING, TALL_VASE, GLASS_VASE, POTTERY_VASE,
            TABLE_LAMP, FLOOR_LAMP, WALL_CLOCK, MIRROR, MONSTERA, FIDDLE_LEAF_FIG,
            RUG, CURTAINS, SWIVEL_CHAIR, VANITY, BATHTUB, SHOWER, TOILET, TOWEL_RAIL;

    /**
     * These four types are built during onInitialize; STORAGE_BE accepts exactly the blocks
     * gathered in STORAGE.
     */
    public static BlockEntityType<StorageBlockEntity> STORAGE_BE;
    public static BlockEntityType<DishwasherBlockEntity> DISHWASHER_BE;
    public static BlockEntityType<OvenBlockEntity> OVEN_BE;
    public static BlockEntityType<RadioBlockEntity> RADIO_BE;
    /** Client-side radio ticker; a no-op until replaced. */
    public static RadioBlock.ClientTicker radioClient = (lvl, pos, state) -> {};

    /**
     * The key is created before the builder runs because build() takes the same key that the
     * registration uses.
     */
    public static final ResourceKey<EntityType<?>> SEAT_KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, id("seat"));
    /**
     * Registered in a static initializer, so it exists as soon as the class loads, before
     * onInitialize runs. The 0.25 by 0.25 size makes it a small hitbox, and noSummon() keeps it
     * out of the summon command.
     */
    public static final EntityType<SeatEntity> SEAT = Registry.register(BuiltInRegistries.ENTITY_TYPE, SEAT_KEY,
            EntityType.Builder.<SeatEntity>of(SeatEntity::new, MobCategory.MISC)
                    .sized(0.25f, 0.25f).noSummon().clientTrackingRange(10).build(SEAT_KEY));

    /**
     * Filled only by store(). It is read once, when STORAGE_BE is registered, so any storage block
     * created after that point would not be covered by the type.
     */
    private static final Set<Block> STORAGE = new HashSet<>();

    @Override
    public void onInitialize() {
        // Sounds are registered before any block, so block code that refers to them finds them
        // already assigned.
        CUPBOARD_OPEN = sound("block.cupboard.open");
        CUPBOARD_CLOSE = sound("block.cupboard.close");
        DRAWER_OPEN = sound("block.drawer.open");
        DRAWER_CLOSE = sound("block.drawer.close");
        TAP = sound("block.tap.turn");
        WATER_SPLASH = sound("block.tap.splash");
        DISHWASHER_START = sound("block.dishwasher.start");
        DISHWASHER_HUM = sound("block.dishwasher.hum");
        DISHWASHER_DING = sound("block.dishwasher.ding");
        OVEN_CLICK = sound("block.oven.click");
        OVEN_SIZZLE = sound("block.oven.sizzle");
        OVEN_DING = sound("block.oven.ding");
        RANGEHOOD_HUM = sound("block.rangehood.hum");
        SWITCH_CLICK = sound("block.switch.click");
        TV_CLICK = sound("block.tv.click");
        TV_CHIME = sound("block.tv.chime");
        RADIO_CLICK = sound("block.radio.click");
        PAINTING_SWAP = sound("block.painting.swap");
        CURTAIN_SWISH = sound("block.curtains.swish");
        TOILET_FLUSH = sound("block.toilet.flush");
        SHOWER_RUNNING = sound("block.shower.running");
        BATH_FILL = sound("block.bathtub.fill");
        CLOCK_TICK = sound("block.wall_clock.tick");
        // Tune i is registered as "radio." plus TUNES[i]; for example, RADIO_TUNES[1] becomes
        // cosyinteriors:radio.lazy_sunday, which keeps the two arrays index-aligned.
        for (int i = 0; i < TUNES.length; i++) RADIO_TUNES[i] = sound("radio." + TUNES[i]);

        // ===== Blocks & items =====
        for (Finish f : Finish.values()) {
            // The loop works finish by finish, so the tab order runs kitchen_bench_oak,
            // overhead_cupboard_oak, kitchen_sink_module_oak, then the spruce trio, and so on.
            // Benches and overhead cupboards pass through store(); sink modules do not, so they
            // get no storage block entity.
            BENCH.put(f, store(block("kitchen_bench_" + f.id(), KitchenBenchBlock::new, wood(f, 2.5f))));
            OVERHEAD.put(f, store(block("overhead_cupboard_" + f.id(), OverheadCupboardBlock::new, wood(f, 2.0f))));
            SINK.put(f, block("kitchen_sink_module_" + f.id(), SinkModuleBlock::new, wood(f, 2.5f)));
        }

        // Gives light level 4 while the WASHING state is true and 0 otherwise.
        DISHWASHER = block("dishwasher", DishwasherBlock::new,
                metal().lightLevel(s -> s.getValue(DishwasherBlock.WASHING) ? 4 : 0));
        // When LIT, the LOWER half gives light 9 and the upper half 5; unlit, both give 0.
        // IMMOVEABLE stops pistons from moving it.
        WALL_OVEN = block("wall_oven", WallOvenBlock::new, metal().pushReaction(PushReaction.IMMOVEABLE)
                .lightLevel(s -> s.getValue(WallOvenBlock.LIT) ? (s.getValue(TallBlock.HALF) == DoubleBlockHalf.LOWER ? 9 : 5) : 0));
        COOKTOP = block("cooktop_bench", CooktopBlock::new,
                metal().lightLevel(s -> s.getValue(SwitchBlock.LIT) ? 5 : 0));
        // Block.box takes pixel coordinates from 0 to 16, so this shape spans x 1 to 15, y 4 to 16
        // and z 2 to 16, and it gives light 12 when lit.
        RANGEHOOD = block("rangehood", p -> new RangehoodBlock(p, Block.box(1, 4, 2, 15, 16, 16)),
                metal().lightLevel(s -> s.getValue(SwitchBlock.LIT) ? 12 : 0));

        SOFA = block("sectional_sofa", p -> new SofaBlock(p, DyeColor.LIGHT_GRAY), fabric(0.8f));
        // The shape is the union of a seat box up to y 8 and a back panel from y 8 to 15 along the
        // z 11 to 15 side.
        ARMCHAIR = block("armchair", p -> new ColourSeatBlock(p,
                        Shapes.or(Block.box(1, 0, 1, 15, 8, 15), Block.box(1, 8, 11, 15, 15, 15)), 0.42, DyeColor.ORANGE),
                fabric(0.8f));
        // This second per-finish loop places the dining and living-room families after the kitchen
        // appliances and seating in the tab. Only sideboards and bookcases go into STORAGE here.
        for (Finish f : Finish.values()) {
            // The collision shape is just the top slab from y 13 to 16, with no legs modelled.
            DINING_TABLE.put(f, block("dining_table_" + f.id(), p -> new TableBlock(p, Block.box(0, 13, 0, 16, 16, 16)), wood(f, 2.0f)));
            DINING_CHAIR.put(f, block("dining_chair_" + f.id(), p -> new SeatBlock(p,
                    Shapes.or(Block.box(2, 0, 2, 14, 8, 14), Block.box(2, 8, 12, 14, 16, 14)), 0.45), wood(f, 1.5f)));
            COFFEE_TABLE.put(f, block("coffee_table_" + f.id(), p -> new TableBlock(p, Block.box(0, 0, 0, 16, 9, 16)), wood(f, 1.5f)));
            SIDEBOARD.put(f, store(block("sideboard_" + f.id(),
                    p -> new StorageBlock(p, Block.box(0, 0, 3, 16, 14, 16), false, 2, false), wood(f, 2.0f))));
            // The same box is passed twice, one for each shape argument the constructor takes, and
            // the bookcase is IMMOVEABLE.
            BOOKCASE.put(f, store(block("bookcase_" + f.id(),
                    p -> new TallStorageBlock(p, Block.box(0, 0, 3, 16, 16, 16), Block.box(0, 0, 3, 16, 16, 16), 2, false),
                    wood(f, 2.0f).pushReaction(PushReaction.IMMOVEABLE))));
        }

        // Channel 0 gives no light; any channel above 0 gives light level 7.
        TV = block("cosy_tv", TvBlock::new, metal()
                .lightLevel(s -> s.getValue(TvBlock.CHANNEL) > 0 ? 7 : 0));
        // It reuses the oak wood properties at strength 1.0, which also makes it ignitable by
        // lava.
        RADIO = block("cosy_radio", p -> new RadioBlock(p, Block.box(3, 0, 5, 13, 8, 11)), wood(Finish.OAK, 1.0f));

        // The box sits at z 15 to 16, a one-pixel-thick panel against one face. decor() removes
        // collision and makes pistons pop it.
        SMALL_PAINTING = block("small_framed_painting",
                p -> new SmallPaintingBlock(p, Block.box(2, 2, 15, 14, 14, 16)), decor());
        // The two shapes are mirror offsets, x 2 to 16 and x 0 to 14, so each of the two boxes
        // reaches the edge on opposite sides.
        WIDE_PAINTING = block("wide_landscape_painting",
                p -> new WidePaintingBlock(p, Block.box(2, 2, 15, 16, 14, 16), Block.box(0, 2, 15, 14, 14, 16)),
                decor().pushReaction(PushReaction.IMMOVEABLE));
        // The vertical counterpart of the wide painting: one shape spans y 2 to 16 and the other y
        // 0 to 14.
        TALL_PAINTING = block("tall_botanical_painting",
                p -> new TallPaintingBlock(p, Block.box(2, 2, 15, 14, 16, 16), Block.box(2, 0, 15, 14, 14, 16)),
                decor().pushReaction(PushReaction.IMMOVEABLE));

        TALL_VASE = block("tall_ceramic_vase", p -> new ColourVaseBlock(p, Block.box(5, 0, 5, 11, 12, 11), DyeColor.BLUE), ceramic());
        GLASS_VASE = block("round_glass_vase", p -> new VaseBlock(p, Block.box(4, 0, 4, 12, 8, 12)),
                props(MapColor.NONE, 0.3f, BlockSoundSets.GLASS).pushReaction(PushReaction.POPPED));
        POTTERY_VASE = block("ribbed_pottery_vase", p -> new ColourVaseBlock(p, Block.box(4, 0, 4, 12, 10, 12), DyeColor.ORANGE), ceramic());
        TABLE_LAMP = block("table_lamp", p -> new LampBlock(p, Block.box(4, 0, 4, 12, 14, 12), DyeColor.WHITE),
                props(MapColor.WOOL, 0.4f, BlockSoundSets.LANTERN).pushReaction(PushReaction.POPPED)
                        .lightLevel(s -> s.getValue(SwitchBlock.LIT) ? 14 : 0));
        // Light comes only from the UPPER half while it is lit, at level 15; the lower half always
        // gives 0.
        FLOOR_LAMP = block("floor_lamp", p -> new FloorLampBlock(p, Block.box(6, 0, 6, 10, 16, 10), Block.box(3, 0, 3, 13, 12, 13), DyeColor.WHITE),
                props(MapColor.WOOL, 0.6f, BlockSoundSets.LANTERN).pushReaction(PushReaction.IMMOVEABLE)
                        .lightLevel(s -> s.getValue(SwitchBlock.LIT) && s.getValue(TallBlock.HALF) == DoubleBlockHalf.UPPER ? 15 : 0));
        WALL_CLOCK = block("wall_clock", p -> new WallClockBlock(p, Block.box(2, 2, 15, 14, 14, 16)), decor());
        MIRROR = block("framed_mirror", p -> new FacingBlock(p, Block.box(2, 1, 15, 14, 15, 16), true), decor());

        MONSTERA = block("potted_monstera", p -> new FacingBlock(p, Block.box(2, 0, 2, 14, 15, 14)), plant());
        FIDDLE_LEAF_FIG = block("potted_fiddle_leaf_fig", p -> new FacingBlock(p, Block.box(3, 0, 3, 13, 16, 13)), plant());

        RUG = block("cosy_rug", p -> new RugBlock(p, DyeColor.RED), fabric(0.2f));
        // noCollision() lets entities pass through the curtain panel, and pistons pop it.
        CURTAINS = block("curtains", p -> new CurtainBlock(p, Block.box(0, 0, 13, 16, 16, 16), DyeColor.LIGHT_BLUE),
                fabric(0.3f).noCollision().pushReaction(PushReaction.POPPED));

        // All four bedroom families go into STORAGE, so each gets a storage block entity.
        for (Finish f : Finish.values()) {
            BEDSIDE.put(f, store(block("bedside_table_" + f.id(),
                    p -> new StorageBlock(p, Block.box(1, 0, 2, 15, 12, 16), false, 1, true), wood(f, 1.5f))));
            DRAWERS.put(f, store(block("chest_of_drawers_" + f.id(),
                    p -> new StorageBlock(p, Block.box(0, 0, 2, 16, 15, 16), false, 2, true), wood(f, 2.0f))));
            WARDROBE.put(f, store(block("wardrobe_" + f.id(),
                    p -> new TallStorageBlock(p, Block.box(0, 0, 1, 16, 16, 16), Block.box(0, 0, 1, 16, 16, 16), 3, false),
                    wood(f, 2.5f).pushReaction(PushReaction.IMMOVEABLE))));
            DESK.put(f, store(block("study_desk_" + f.id(), p -> new DeskBlock(p, Block.box(0, 13, 0, 16, 16, 16)), wood(f, 2.0f))));
        }
        SWIVEL_CHAIR = block("swivel_chair", p -> new ColourSeatBlock(p,
                        Shapes.or(Block.box(3, 0, 3, 13, 9, 13), Block.box(3, 9, 12, 13, 16, 14)), 0.5, DyeColor.BLUE), fabric(1.0f));

        // The only block outside the finish loops that passes through store().
        VANITY = store(block("vanity_sink", p -> new VanitySinkBlock(p, Block.box(1, 0, 2, 15, 14, 16)), ceramic()));
        BATHTUB = block("bathtub", p -> new BathtubBlock(p, Block.box(0, 0, 1, 16, 9, 15), Block.box(0, 0, 1, 16, 9, 15)),
                ceramic().pushReaction(PushReaction.IMMOVEABLE));
        // The back wall runs from z 15 to 16, and the two side walls are one pixel thick at x 0
        // and x 15.
        var tile = Block.box(0, 0, 15, 16, 16, 16);
        var all = Shapes.or(tile, Block.box(0, 0, 0, 1, 16, 16), Block.box(15, 0, 0, 16, 16, 16));
        // The first shape adds a one-pixel floor slab to the walls, while the second leaves it
        // out. noOcclusion() is already set by props(), so calling it again changes nothing.
        SHOWER = block("shower", p -> new ShowerBlock(p, Shapes.or(all, Block.box(0, 0, 0, 16, 1, 16)), all),
                props(MapColor.QUARTZ, 1.5f, BlockSoundSets.GLASS).noOcclusion().pushReaction(PushReaction.IMMOVEABLE));
        TOILET = block("toilet", p -> new ToiletBlock(p, Shapes.or(
                Block.box(3, 0, 1, 13, 9, 13), Block.box(3, 0, 12, 13, 15, 16))), ceramic());
        // The towel rail uses metal sounds but has no collision and is popped by pistons.
        TOWEL_RAIL = block("towel_rail", p -> new ColourFacingBlock(p, Block.box(1, 3, 13, 15, 14, 16), true, DyeColor.LIGHT_BLUE),
                props(MapColor.METAL, 0.6f, BlockSoundSets.METAL).noCollision().pushReaction(PushReaction.POPPED));

        // ===== Block entities =====
        STORAGE_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("storage"),
                new BlockEntityType<>(StorageBlockEntity::new, STORAGE));
        // Each of these three types accepts a single block, so these fields must be set before
        // this point.
        DISHWASHER_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("dishwasher"),
                new BlockEntityType<>(DishwasherBlockEntity::new, Set.of(DISHWASHER)));
        OVEN_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("wall_oven"),
                new BlockEntityType<>(OvenBlockEntity::new, Set.of(WALL_OVEN)));
        RADIO_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("radio"),
                new BlockEntityType<>(RadioBlockEntity::new, Set.of(RADIO)));

        // ===== Creative tab =====
        var tabKey = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("interiors"));
        // The icon is the sage kitchen bench. Its supplier runs later, once BENCH has been filled.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tabKey, FabricCreativeModeTab.builder()
                .title(Component.translatable("itemGroup.cosyinteriors.interiors"))
                .icon(() -> new ItemStack(BENCH.get(Finish.SAGE)))
                .displayItems((params, output) -> {
                    // TAB is read when the tab contents are built, not at registration, so it
                    // reflects every item() call made by then.
                    for (Item item : TAB) {
                        output.accept(new ItemStack(item));
                        // Dyeable items: also list one stack per non-default colour.
                        if (item instanceof BlockItem bi && Dyeable.has(bi.getBlock().defaultBlockState())) {
                            // The colour in the default state is the one the plain stack already
                            // shows. With 16 DyeColor values, an item whose default is ORANGE is
                            // listed once plain and then 15 more times, once for each other
                            // colour.
                            DyeColor first = bi.getBlock().defaultBlockState().getValue(Dyeable.COLOR);
                            for (DyeColor c : DyeColor.values()) {
                                if (c != first) output.accept(Dyeable.coloured(new ItemStack(item), c));
                            }
                        }
                    }
                }).build());
    }

    /** Finish-based block families, keyed by their name prefix. */
    public static Map<String, Map<Finish, Block>> finishSets() {
        // LinkedHashMap keeps the entries in insertion order. The values are the live static maps
        // rather than copies, so changes made through them affect the fields. Each key matches the
        // prefix passed to block() before the finish id.
        Map<String, Map<Finish, Block>> m = new LinkedHashMap<>();
        m.put("kitchen_bench", BENCH);
        m.put("overhead_cupboard", OVERHEAD);
        m.put("kitchen_sink_module", SINK);
        m.put("dining_table", DINING_TABLE);
        m.put("dining_chair", DINING_CHAIR);
        m.put("coffee_table", COFFEE_TABLE);
        m.put("sideboard", SIDEBOARD);
        m.put("bookcase", BOOKCASE);
        m.put("bedside_table", BEDSIDE);
        m.put("chest_of_drawers", DRAWERS);
        m.put("wardrobe", WARDROBE);
        m.put("study_desk", DESK);
        return m;
    }

    public static Identifier id(String path) {
        // Every registry name in the mod goes through here, so all of them share the MOD_ID
        // namespace.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Returns its argument unchanged, which lets it wrap a block() call inline. Because STORAGE is
     * a set, adding the same block twice has no effect.
     */
    private static Block store(Block b) {
        STORAGE.add(b);
        return b;
    }

    private static SoundEvent sound(String name) {
        Identifier id = id(name);
        // The event is created with the same identifier that it is registered under.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    private static BlockBehaviour.Properties props(MapColor colour, float strength, ResourceKey<BlockSoundSet> sound) {
        // Every block built from these properties gets noOcclusion(), so none of them hide the
        // faces of neighbouring blocks.
        return BlockBehaviour.Properties.of().mapColor(colour).strength(strength).sound(sound).noOcclusion();
    }

    private static BlockBehaviour.Properties wood(Finish f, float strength) {
        // A switch expression over an enum with no default must cover every constant, so a new
        // Finish will not compile until it is given a map colour here.
        MapColor c = switch (f) {
            case OAK -> MapColor.WOOD;
            case SPRUCE -> MapColor.PODZOL;
            case BIRCH -> MapColor.SAND;
            case DARK_OAK -> MapColor.COLOR_BROWN;
            case CREAM -> MapColor.QUARTZ;
            case SAGE -> MapColor.COLOR_LIGHT_GREEN;
        };
        // All wood-finish blocks share wood sounds and can be ignited by lava; only the map colour
        // and strength differ.
        return props(c, strength, BlockSoundSets.WOOD).ignitedByLava();
    }

    private static BlockBehaviour.Properties metal() {
        return props(MapColor.METAL, 2.5f, BlockSoundSets.METAL);
    }

    private static BlockBehaviour.Properties fabric(float strength) {
        return props(MapColor.WOOL, strength, BlockSoundSets.WOOL).ignitedByLava();
    }

    private static BlockBehaviour.Properties decor() {
        // These are wall-hung pieces: they have no collision and are popped by pistons.
        return props(MapColor.WOOD, 0.4f, BlockSoundSets.WOOD).noCollision().pushReaction(PushReaction.POPPED);
    }

    private static BlockBehaviour.Properties ceramic() {
        return props(MapColor.QUARTZ, 1.0f, BlockSoundSets.CALCITE);
    }

    private static BlockBehaviour.Properties plant() {
        // Potted plants use azalea leaf sounds and are popped by pistons.
        return props(MapColor.PLANT, 0.4f, BlockSoundSets.AZALEA_LEAVES).pushReaction(PushReaction.POPPED);
    }

    /**
     * Registration and TAB membership always go together here, which is why the creative tab lists
     * exactly the items made through this method, in call order.
     */
    private static Item item(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> id = ResourceKey.create(Registries.ITEM, id(name));
        // The item's id is set on its properties before the factory builds it.
        Item item = Registry.register(BuiltInRegistries.ITEM, id, factory.apply(new Item.Properties().setId(id)));
        TAB.add(item);
        return item;
    }

    private static Block block(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties props) {
        ResourceKey<Block> id = ResourceKey.create(Registries.BLOCK, id(name));
        // The id is set on the properties before the factory runs, since the block is built from
        // those properties.
        Block block = Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(props.setId(id)));
        // The item takes the block's description translation key. The next line adds it to
        // Item.BY_BLOCK, so looking up the block's item returns this item.
        Item item = item(name, p -> new BlockItem(block, p.useBlockDescriptionPrefix()));
        ((BlockItem) item).registerBlocks(Item.BY_BLOCK, item);
        return block;
    }
}
