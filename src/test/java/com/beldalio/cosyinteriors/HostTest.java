package com.beldalio.cosyinteriors;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

/** Drives the mod through the host example, as a player types it. */
abstract class HostTest {
    final Host host = new Host();

    /** Runs the lines in turn and returns all they printed. */
    String act(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(host.run(line)).append('\n');
        return out.toString();
    }

    /** The block's state as the host prints it. */
    String at(int x, int y, int z) {
        return host.run("look " + x + " " + y + " " + z).lines().findFirst().orElseThrow();
    }

    static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), () -> "no \"" + part + "\" in:\n" + out);
    }
}
