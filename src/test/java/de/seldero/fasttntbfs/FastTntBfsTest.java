package de.seldero.fasttntbfs;

import static org.junit.jupiter.api.Assertions.*;

import de.seldero.fasttntbfs.client.FastTntBfsModMenu;

import java.nio.file.*;
import java.util.*;

import net.fabricmc.loader.launch.Launch;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// By hand: power 4 at O leaves 3.25 at a face neighbour, 0.31 less at an edge, 0.55 less at a
// corner; a block takes 0.75 + (resistance + 0.3) * 0.3.
class FastTntBfsTest {
    static final class_2338 O = new class_2338(0, 0, 0);
    static final class_2338 EAST = new class_2338(1, 0, 0);
    static final class_2338 FAR = new class_2338(2, 0, 0);
    static final class_2338 CORNER = new class_2338(1, -1, -1);
    // CORNER is below the build limit (y = 0), so FAR comes by two edge steps and keeps 0.11.
    static final Map<class_2338, Float> WORLD = Map.of(O, 0.5F, EAST, 0.5F, CORNER, 0.5F, FAR, 2.3F);

    @TempDir
    Path dir;

    Launch game(String settings) throws Exception {
        Files.createDirectories(this.dir.resolve("config"));
        if (settings != null) {
            Files.writeString(this.dir.resolve("config/fast-tnt-bfs.json"), settings);
        }
        return new Launch(this.dir);
    }

    String saved() throws Exception {
        return Files.readString(this.dir.resolve("config/fast-tnt-bfs.json")).replaceAll("\\s", "");
    }

    // The game's own stand-in search takes O alone.
    List<class_2338> blast(String settings, class_1297 source, float power, Map<class_2338, Float> blocks) throws Exception {
        return this.game(settings).explode(new class_3218(blocks == WORLD ? 0 : -64, blocks), source, new class_243(0.5, 0.5, 0.5), power);
    }

    @Test
    void tntBlastRunsTheWaveWithDefaultSettings() throws Exception {
        for (String settings : new String[] {null, "{ not json", "null"}) {
            assertEquals(List.of(O, EAST, FAR), this.blast(settings, new class_1541(), 4.0F, WORLD));
            assertEquals("{\"enabled\":true,\"tntOnly\":true}", this.saved());
        }
    }

    @Test
    void waveRules() throws Exception {
        // Blocks break below 8.03 at a face, 7.0 at an edge, 6.2 at a corner. FAR is first reached
        // from CORNER, which has too little left to pass on.
        Map<class_2338, Float> blocks = Map.of(EAST, 7.9F, new class_2338(-1, 0, 0), 8.2F, new class_2338(0, 1, 1), 6.9F,
                new class_2338(0, -1, 1), 7.1F, new class_2338(1, 1, 1), 6.3F, CORNER, 6.1F, FAR, 0.5F);
        assertEquals(List.of(new class_2338(0, 1, 1), CORNER, EAST), this.blast("{}", new class_1541(), 4.0F, blocks));
    }

    @Test
    void ownSearchUnlessOnInScopeAndPowered() throws Exception {
        assertEquals(List.of(O), this.blast("{\"enabled\": false}", new class_1541(), 4.0F, WORLD));
        assertEquals(List.of(O), this.blast("{}", new class_1297(), 4.0F, WORLD));
        assertEquals(List.of(O), this.blast("{}", new class_1541(), 0.0F, WORLD));
        assertEquals(List.of(O, EAST, FAR), this.blast("{\"tntOnly\": false}", new class_1297(), 4.0F, WORLD));
    }

    @Test
    void modMenuOpensTheScreen() throws Exception {
        class_437 parent = new class_437(class_2561.method_43470("Mod Menu")) { };
        class_310 client = this.game("{\"tntOnly\": false}").openModMenu(parent);
        assertEquals("[Optimization: ON, Explosion Scope: All Explosions, Reset to Defaults, Done]",
                client.screen.buttons.stream().map(class_4185::label).toList().toString());
        client.screen.buttons.get(3).press();
        assertSame(parent, client.screen);
    }

    @Test
    void buttonsAndText() throws Exception {
        class_437 screen = this.game("{\"enabled\": false, \"tntOnly\": false}").openModMenu(null).screen;
        List<class_4185> buttons = screen.buttons;
        buttons.get(2).press();
        assertEquals("Optimization: ON Explosion Scope: TNT Only{\"enabled\":true,\"tntOnly\":true}",
                buttons.get(0).label() + " " + buttons.get(1).label() + this.saved());
        buttons.get(0).press();
        assertEquals("Optimization: OFF{\"enabled\":false,\"tntOnly\":true}", buttons.get(0).label() + this.saved());
        buttons.get(1).press();
        assertEquals("Explosion Scope: All Explosions{\"enabled\":false,\"tntOnly\":false}", buttons.get(1).label() + this.saved());
        class_332 graphics = new class_332();
        screen.method_25394(graphics, 0, 0, 0.0F);
        assertEquals("[Fast TNT BFS Settings at 160,34 #FFFFFF, All Explosions is experimental and may slightly change blast behavior. at 160,121 #A0A0A0]",
                graphics.drawn.toString());
        // Without a client, Done does nothing.
        new FastTntBfsModMenu().getModConfigScreenFactory().create(screen).method_25419();
    }
}
