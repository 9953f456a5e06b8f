/*
 * Host example for the stand-in: does what the Fabric loader and the game do for this mod, and no
 * more. It reads fabric.mod.json, creates and calls the main and then the client entrypoint, makes
 * a small world (a stone floor and one player) and then takes a player's actions line by line.
 */
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class Host {
    static final String USAGE = "commands: hold <item> [count] [colour] | place x y z [look] [face] | use x y z [face] | "
            + "sneak on|off | creative on|off | break x y z | close | tick [n] | look x y z | wall x y z | tab | save | inv | quit";
    private static String started;

    private final List<String> log = new ArrayList<>();
    private final Level client = new Level(true, log);
    private final ServerLevel server = new ServerLevel(log, client);
    private final Player player = new Player(server);

    /** A new world with a stone floor at y 0 and the player standing at 0.5 1 0.5, looking north. */
    public Host() {
        start();
        Minecraft.getInstance().level = client;
        // Only a 32 by 32 stone floor, x and z from -16 to 15, exists here, unlike the game's
        // generated terrain.
        for (int x = -16; x < 16; x++) {
            for (int z = -16; z < 16; z++) server.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
        }
        server.drainChanges();
        client.drainChanges();
        player.setPos(0.5, 1, 0.5);
        player.setYRot(Direction.NORTH.toYRot());
    }

    /** Starts the mod once, as the loader does: main entrypoint, then client entrypoint. */
    public static synchronized String start() {
        if (started != null) return started;
        String json = resource("/fabric.mod.json");
        for (String entry : List.of("main", "client")) {
            // Only the first class named in each entrypoint list is created, whereas the Fabric
            // loader calls every listed entrypoint.
            Matcher m = Pattern.compile("\"" + entry + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
            if (!m.find()) throw new IllegalStateException("fabric.mod.json has no " + entry + " entrypoint");
            try {
                Object init = Class.forName(m.group(1)).getDeclaredConstructor().newInstance();
                if (init instanceof ModInitializer mod) mod.onInitialize();
                else ((ClientModInitializer) init).onInitializeClient();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start " + m.group(1), e);
            }
        }
        // Translations come from en_us.json alone, with no language choice as in the game.
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(resource("/assets/cosyinteriors/lang/en_us.json"));
        while (m.find()) Component.LANGUAGE.put(m.group(1), m.group(2));
        started = "started cosyinteriors: " + count(BuiltInRegistries.SOUND_EVENT) + " sounds, " + count(BuiltInRegistries.BLOCK)
                + " blocks, " + count(BuiltInRegistries.ITEM) + " items, " + count(BuiltInRegistries.BLOCK_ENTITY_TYPE)
                + " block entity types, " + count(BuiltInRegistries.ENTITY_TYPE) + " entity types, "
                + count(BuiltInRegistries.CREATIVE_MODE_TAB) + " creative tab; client: "
                + count(BuiltInClientRegistries.ENTITY_RENDERER) + " entity renderer, " + BlockColorRegistry.size() + " tinted blocks";
        return started;
    }

    private static <T> long count(Iterable<T> registry) {
        long n = 0;
        for (T ignored : registry) n++;
        return n;
    }

    private static String resource(String name) {
        try (InputStream in = Host.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Player player() { return player; }

    public ServerLevel server() { return server; }

    /** Runs one command and returns what it printed. */
    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        List<String> out = new ArrayList<>();
        try {
            switch (a[0].toLowerCase(Locale.ROOT)) {
                case "hold" -> hold(a, out);
                case "place" -> place(a, out);
                case "use" -> use(a, out);
                case "sneak" -> {
                    player.setShiftKeyDown(on(a));
                    // Sneaking while riding gets the player off.
                    if (on(a) && player.isPassenger()) player.stopRiding();
                    out.add("sneaking " + player.isShiftKeyDown() + ", at " + where());
                }
                case "creative" -> {
                    player.setCreative(on(a));
                    out.add("creative " + player.isCreative());
                }
                case "break" -> destroy(pos(a, 1), out);
                case "close" -> player.closeContainer();
                case "tick" -> {
                    int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                    // Each tick runs the server, then the client, then the sound manager, in that
                    // order.
                    for (int i = 0; i < n; i++) {
                        server.tick();
                        client.tick();
                        Minecraft.getInstance().getSoundManager().tick();
                    }
                }
                case "look" -> look(pos(a, 1), out);
                case "wall" -> server.setBlock(pos(a, 1), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
                case "tab" -> {
                    for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                        List<ItemStack> items = tab.getDisplayItems();
                        out.add(tab.getDisplayName().getString() + ": " + items.size() + " stacks, icon " + tab.getIconItem());
                        items.forEach(s -> out.add("  " + s));
                    }
                }
                case "save" -> out.add("saved and reloaded " + server.reloadBlockEntities() + " block entities");
                case "inv" -> {
                    out.add("at " + where() + (player.isShiftKeyDown() ? ", sneaking" : "") + (player.isCreative() ? ", creative" : ""));
                    out.add("hand: " + player.getItemInHand(InteractionHand.MAIN_HAND));
                    player.getInventory().describe().forEach(s -> out.add("  " + s));
                }
                default -> out.add(USAGE);
            }
        } catch (RuntimeException e) {
            // NumberFormatException is an IllegalArgumentException, so a non-numeric coordinate or
            // count also prints the usage instead of throwing.
            if (!(e instanceof IllegalArgumentException || e instanceof ArrayIndexOutOfBoundsException)) throw e;
            out.add("bad argument: " + e.getMessage());
            out.add(USAGE);
        }
        return report(out);
    }

    private void hold(String[] a, List<String> out) {
        Identifier id = a[1].contains(":") ? Identifier.parse(a[1]) : Identifier.fromNamespaceAndPath("cosyinteriors", a[1]);
        Item item = BuiltInRegistries.ITEM.getValue(id);
        if (item == null) item = BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(a[1]));
        if (item == null) throw new IllegalArgumentException("no item " + a[1]);
        ItemStack stack = new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
        if (a.length > 3) stack.set(DataComponents.BLOCK_STATE, new BlockItemStateProperties(Map.of("color", a[3])));
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        out.add("hand: " + stack);
    }

    private void place(String[] a, List<String> out) {
        // The look word sets only the yaw; pitch stays as it was.
        if (a.length > 4) player.setYRot(direction(a[4]).toYRot());
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (!(stack.getItem() instanceof BlockItem item)) throw new IllegalArgumentException("hold a block item first");
        InteractionResult result = item.place(new BlockPlaceContext(server, player, InteractionHand.MAIN_HAND, stack, hit(a, 5)));
        out.add("place: " + result.name().toLowerCase(Locale.ROOT));
        out.add("hand: " + player.getItemInHand(InteractionHand.MAIN_HAND));
    }

    /** A right-click on a block, as the game handles it. */
    private void use(String[] a, List<String> out) {
        BlockHitResult hit = hit(a, 4);
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
        BlockState state = server.getBlockState(hit.getBlockPos());
        InteractionResult result = InteractionResult.PASS;
        // Sneaking with something in hand skips the block's own use.
        if (!(player.isShiftKeyDown() && !stack.isEmpty())) {
            result = state.useItemOn(stack, server, player, InteractionHand.MAIN_HAND, hit);
            if (result == InteractionResult.TRY_WITH_EMPTY_HAND) result = state.useWithoutItem(server, player, hit);
        }
        // Only block items get a second try here, by placing; the game would instead call any
        // item's own use on the block.
        if (!result.consumesAction() && stack.getItem() instanceof BlockItem item) {
            result = item.place(new BlockPlaceContext(server, player, InteractionHand.MAIN_HAND, stack, hit));
        }
        out.add("use: " + result.name().toLowerCase(Locale.ROOT));
        out.add("hand: " + player.getItemInHand(InteractionHand.MAIN_HAND));
        if (player.isPassenger()) out.add("riding " + player.getVehicle());
    }

    private void destroy(BlockPos pos, List<String> out) {
        BlockState state = server.getBlockState(pos);
        if (state.isAir()) throw new IllegalArgumentException("nothing to break at " + pos);
        state.getBlock().playerWillDestroy(server, pos, state, player);
        server.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        // Drops exactly one item of the broken block itself, where the game rolls the block's loot
        // table.
        if (!player.preventsBlockDrops()) Block.popResource(server, pos, new ItemStack(state.getBlock()));
    }

    private void look(BlockPos pos, List<String> out) {
        BlockState state = server.getBlockState(pos);
        out.add(pos + ": " + state + ", light " + state.getLightEmission());
        for (BlockTintSource tint : BlockColorRegistry.get(state.getBlock())) out.add("tint " + String.format("%08X", tint.color(client.getBlockState(pos))));
        BlockEntity be = server.getBlockEntity(pos);
        if (be != null) out.add("block entity " + be.getClass().getSimpleName() + " " + be.saveWithoutMetadata());
    }

    private BlockHitResult hit(String[] a, int faceAt) {
        BlockPos pos = pos(a, 1);
        Direction face = a.length > faceAt ? direction(a[faceAt]) : Direction.UP;
        // The hit point is always the cell's centre at half height, whatever face is named, while
        // the game passes where the cursor actually landed.
        return new BlockHitResult(Vec3.upFromBottomCenterOf(pos, 0.5), face, pos, false);
    }

    private static BlockPos pos(String[] a, int at) {
        return new BlockPos(Integer.parseInt(a[at]), Integer.parseInt(a[at + 1]), Integer.parseInt(a[at + 2]));
    }

    private static Direction direction(String name) {
        return Direction.valueOf(name.toUpperCase(Locale.ROOT));
    }

    private static boolean on(String[] a) {
        if (a.length < 2 || !(a[1].equals("on") || a[1].equals("off"))) throw new IllegalArgumentException("say on or off");
        return a[1].equals("on");
    }

    private String where() {
        Vec3 p = player.position();
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", p.x(), p.y(), p.z()) + (player.isPassenger() ? " riding " + player.getVehicle() : "");
    }

    /** The blocks that changed, then what was played, shown and said, each line once with a count. */
    private String report(List<String> out) {
        List<String> lines = new ArrayList<>();
        for (BlockPos pos : server.drainChanges()) lines.add("block " + pos + " " + server.getBlockState(pos));
        client.drainChanges();
        Map<String, Integer> seen = new LinkedHashMap<>();
        log.forEach(l -> seen.merge(l, 1, Integer::sum));
        log.clear();
        seen.forEach((l, n) -> lines.add(n > 1 ? l + " (" + n + " times)" : l));
        lines.addAll(out);
        return String.join("\n", lines);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start());
        Host host = new Host();
        System.out.println("a stone floor at y 0; you stand at 0.5 1 0.5. " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            if (line.trim().equals("quit")) break;
            String out = host.run(line);
            if (!out.isEmpty()) System.out.println(out);
        }
    }
}
