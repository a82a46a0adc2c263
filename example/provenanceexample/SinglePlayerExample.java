/*
 * Runs one scripted session against the loaded mod and prints what the mod produces. Every entity
 * shares a single server-side level, Steve is set as the client player, and game events are posted
 * on the Forge bus in the order the game would post them. Game time is moved forward between
 * scenes so the ages the mod reports change. join places an entity and posts its join event;
 * tooltip posts an ItemTooltipEvent with an empty list, which the mod fills, and prints the list.
 * Each scene builds on the state of the last: the sword crafted first is the one studied at the
 * table at the end.
 */
package provenanceexample;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import java.util.*;

import com.example.provenancemod.Items.ModItems;
import com.example.provenancemod.block.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.javafmlmod.ModLoader;

/**
 * The host's part of a short single-player session: loads the mod as Forge would, then makes the
 * game's calls and posts its events. What is printed under each heading comes from the mod.
 */
public class SinglePlayerExample {
    /**
     * The false argument makes this a server-side level; the test uses new Level(true) for a
     * client player. Every entity here shares this level, so each setGameTime call moves the clock
     * for all of them.
     */
    private static final Level LEVEL = new Level(false);

    public static void main(String[] args) throws Exception {
        // This must run before anything else: loading constructs the mod, so the registry objects
        // such as ModItems.STUDY_LENS and ModBlocks.STUDY_TABLE resolve before they are used
        // below.
        ModLoader.load(Dist.CLIENT);
        Player steve = join(new Player("Steve", LEVEL), 0);
        Inventory inventory = steve.m_150109_();
        // Closing the table's screen at the end goes through this client player, so it must be set
        // before that step.
        Minecraft.m_91087_().f_91074_ = steve;

        ItemStack sword = unstackable();
        EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(steve, sword));
        inventory.m_150079_(sword);
        // The tick is when the mod scans Steve's inventory and records him as a holder of the
        // sword. The test's craftHoldAndKill runs the same craft, add and tick before any kill
        // counts on the sword.
        EVENT_BUS.post(new TickEvent.PlayerTickEvent(steve));
        // The test's 2 * 24000 implies 24000 ticks a day, so 30000 is more than a day after the
        // craft.
        LEVEL.setGameTime(30000);
        ItemStack sponge = unstackable();
        EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(steve, sponge));
        tooltip("Steve crafts a sword and, a day later, smelts a sponge", sponge, steve);

        Projectile arrow = new Projectile("Arrow", LEVEL);
        for (String victim : new String[] {"Zombie", "Skeleton", "Spider"}) {
            Entity weapon = victim.equals("Spider") ? arrow : steve;
            // Steve is the credited killer each time. For the spider the direct source is the
            // arrow, and the test shows that an arrow kill still counts on the held sword. Each
            // victim joins at z=5 before it dies.
            EVENT_BUS.post(new LivingDeathEvent(join(new LivingEntity(victim, LEVEL), 5), new DamageSource(weapon, steve)));
        }
        // Joined at z=-3 at time 30000. At 80000 the lens reads 50000 ticks, which is 2 days at
        // 24000 a day, as in the test's "born at: (1, 64, -3) 2 days ago".
        LivingEntity zombie = join(new LivingEntity("Zombie", LEVEL), -3);
        // The zombie is both the direct source and the killer, so the kill is tallied on the
        // zombie's own data, as the test's non-player killer case shows.
        EVENT_BUS.post(new LivingDeathEvent(new LivingEntity("Villager", LEVEL), new DamageSource(zombie, zombie)));
        LivingEntity horse = join(new LivingEntity("Horse", LEVEL), 12);
        EVENT_BUS.post(new EntityMountEvent(steve, horse));

        // The compass joins the world as an item entity before it reaches the inventory, so its
        // origin is set at join time.
        ItemEntity compass = join(new ItemEntity(LEVEL, 3, 64, 3, unstackable()), 3);
        inventory.m_150079_(compass.m_32055_());
        EVENT_BUS.post(new TickEvent.PlayerTickEvent(steve));
        tooltip("A compass lands in the world, then in Steve's inventory", compass.m_32055_(), steve);

        LivingEntity piglin = new LivingEntity("Piglin", LEVEL);
        ItemStack goldenSword = unstackable();
        EVENT_BUS.post(new LivingEquipmentChangeEvent(piglin, goldenSword));
        // Equipping lists the piglin as a holder. The drop then stamps the single-item stack as
        // Dropped by the piglin, as the test checks.
        EVENT_BUS.post(new LivingDropsEvent(piglin, List.of(new ItemEntity(LEVEL, 0, 40, 0, goldenSword))));
        tooltip("A piglin equips a golden sword, then dies and drops it", goldenSword, steve);

        LEVEL.setGameTime(80000);
        System.out.println("== Two days later Steve uses the Study Lens on the zombie and the horse");
        inventory.m_150079_(new ItemStack(ModItems.STUDY_LENS.get()));
        // The sword and the compass fill the first two slots, so the lens, added third, is what
        // the selected slot 2 puts in Steve's main hand.
        inventory.f_35977_ = 2;
        EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(steve, InteractionHand.MAIN_HAND, zombie));
        EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(steve, InteractionHand.MAIN_HAND, horse));
        // The lens answers in chat rather than returning text, so Steve's chat is printed.
        steve.chat.forEach(line -> System.out.println(line.getString()));
        tooltip("The sword killed a zombie, a skeleton and, by arrow, a spider", sword, steve);

        System.out.println("== Steve uses a Study Table and puts the sword in its slot");
        // StudyTableBlock reads only the level and the player, so the nulls go unused. On this
        // server-side level it opens the menu.
        ModBlocks.STUDY_TABLE.get().m_6227_(null, LEVEL, null, steve, InteractionHand.MAIN_HAND, null);
        steve.f_36096_.m_38853_(0).m_5852_(inventory.m_8016_(0));
        // Slot 0 of the open menu is the study slot. The test makes the same two calls before the
        // screen shows the new item.
        steve.f_36096_.m_38946_();
        Screen screen = Minecraft.m_91087_().f_91080_;
        for (int scroll = 0; scroll < 2; scroll++) {
            GuiGraphics graphics = new GuiGraphics();
            screen.m_88315_(graphics, 0, 0, 0);
            graphics.drawn.forEach(System.out::println);
            System.out.println(scroll == 0 ? "== He scrolls down" : "");
            // A delta of -1 scrolls the wrapped text down, so the second render shows it moved.
            screen.m_6050_(0, 0, -1);
        }
        // Closing gives the studied sword back to Steve: StudyTableMenu returns its slot's item on
        // close, since no block entity keeps it.
        screen.m_7379_();
        tooltip("He closes the table; his first hotbar slot holds", inventory.m_8020_(0), steve);
    }

    /**
     * A max stack size of 1 matters: the test shows the mod stamps only such items, and an item
     * with default properties gets no tag.
     */
    private static ItemStack unstackable() {
        return new ItemStack(new Item(new Item.Properties().m_41487_(1)));
    }

    /**
     * The position is set before the join event is posted, so a handler that records where an
     * entity was born sees these coordinates.
     */
    private static <T extends Entity> T join(T entity, int z) {
        entity.m_6034_(1, 64, z);
        EVENT_BUS.post(new EntityJoinLevelEvent(entity));
        return entity;
    }

    private static void tooltip(String heading, ItemStack stack, Player player) {
        System.out.println("== " + heading + ". Its tooltip:");
        List<Component> lines = new ArrayList<>();
        // Steve is passed as the entity because the test shows a null entity gets no tooltip
        // lines.
        EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines));
        lines.forEach(line -> System.out.println(line.getString()));
    }
}
