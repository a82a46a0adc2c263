/*
 * JUnit tests drive the mod through the Forge event bus after one client-side load. They check
 * three things: what the mod writes to item tags under provenancemod: keys, what it keeps on
 * entities through the ENTITY_DATA capability, and what the lens, the tooltip and the Study Table
 * screen show. The helpers build fixtures and post the game's events in order, and
 * craftHoldAndKill makes kills land on a held sword. LEVEL and its clock are shared by every test,
 * while steve is new for each test.
 */
package com.example.provenancemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import com.example.provenancemod.Entities.*;
import com.example.provenancemod.Items.ModItems;
import com.example.provenancemod.block.ModBlocks;
import com.example.provenancemod.block.custom.StudyTableBlock;
import com.example.provenancemod.screen.ModMenuTypes;
import com.example.provenancemod.screen.custom.StudyTableScreen;

import org.junit.jupiter.api.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.ModLoader;

/** The mod loaded once through the stand-in's loader; events posted on the Forge bus as the game posts them. */
class ProvenanceModTest {
    /**
     * Static, so every test shares one server-side level and its clock. A test that reads ages
     * sets the time first, since another test's setGameTime stays in effect.
     */
    private static final Level LEVEL = new Level(false);
    /**
     * JUnit makes a new instance for each test method, so each test gets a Steve with an empty
     * inventory and empty chat.
     */
    private final Player steve = new Player("Steve", LEVEL);

    @BeforeAll
    static void loadMod() throws Exception {
        // Runs once for the class, so the registrations stay in place for every test. The
        // inventory test reloads for a dedicated server and then back to CLIENT.
        ModLoader.load(Dist.CLIENT);
    }

    private static boolean post(Event event) {
        // Returns the bus's result, which is true when a handler cancelled the event; the lens
        // test relies on that.
        return MinecraftForge.EVENT_BUS.post(event);
    }

    private static <T extends Entity> T join(T entity) {
        post(new EntityJoinLevelEvent(entity));
        return entity;
    }

    private static ItemStack unstackable() {
        return new ItemStack(new Item(new Item.Properties().m_41487_(1)));
    }

    private static String tag(ItemStack stack, String key) {
        // Keys carry the mod id prefix. CompoundTag reads a missing key as an empty string.
        return stack.m_41784_().m_128461_("provenancemod:" + key);
    }

    /**
     * The victim never joins the level. direct is the entity that dealt the blow and killer is the
     * one credited, as in a DamageSource made from two entities.
     */
    private static void kill(String victim, Entity direct, Entity killer) {
        post(new LivingDeathEvent(new LivingEntity(victim, LEVEL), new DamageSource(direct, killer)));
    }

    private static ProvenanceCapabilityInterface data(Entity entity) {
        AtomicReference<ProvenanceCapabilityInterface> found = new AtomicReference<>();
        // ifPresent sets the reference only when the entity has the capability, so a null result
        // means the entity keeps no provenance data.
        entity.getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(found::set);
        return found.get();
    }

    /**
     * Position and time are set before the join because the join records both. For example,
     * bornAt("Cow", 100) records time 100 at (1, 64, -3).
     */
    private static LivingEntity bornAt(String name, long time) {
        LivingEntity entity = new LivingEntity(name, LEVEL);
        entity.m_6034_(1, 64, -3);
        LEVEL.setGameTime(time);
        return join(entity);
    }

    private static EntityInteract useLens(Player player, Entity target) {
        // On a fresh player the lens lands in the selected slot, which makes it the main-hand item
        // the interaction reads.
        player.m_150109_().m_150079_(new ItemStack(ModItems.STUDY_LENS.get()));
        EntityInteract use = new EntityInteract(player, InteractionHand.MAIN_HAND, target);
        post(use);
        return use;
    }

    /**
     * The order matters. The craft stamps created_at with the current time, the inventory add plus
     * the tick records Steve as a holder, and only after that do kills credited to Steve count on
     * the sword.
     */
    private ItemStack craftHoldAndKill(long time, String... victims) {
        LEVEL.setGameTime(time);
        ItemStack sword = unstackable();
        post(new PlayerEvent.ItemCraftedEvent(steve, sword));
        steve.m_150109_().m_150079_(sword);
        post(new TickEvent.PlayerTickEvent(steve));
        for (String victim : victims) kill(victim, steve, steve);
        return sword;
    }

    @Test
    void loadingRegistersTheTableItsItemTheLensAndTheMenu() {
        assertInstanceOf(StudyTableBlock.class, ModBlocks.STUDY_TABLE.get());
        assertSame(ModBlocks.STUDY_TABLE.get(), ((BlockItem) ModItems.STUDY_TABLE.get()).m_40614_());
        assertEquals(1, ModItems.STUDY_LENS.get().m_41459_());
        assertNotNull(ModMenuTypes.STUDY_TABLE_MENU.get());
    }

    @Test
    void craftingAndSmeltingStampUnstackableServerItemsOnce() {
        ItemStack sword = craftHoldAndKill(1200);
        LEVEL.setGameTime(5000);
        // Stamping happens once: Alex's smelt at time 5000 leaves created_at at 1200 and the
        // origin as Crafted by Steve.
        post(new PlayerEvent.ItemSmeltedEvent(new Player("Alex", LEVEL), sword));
        ItemStack smelted = unstackable();
        post(new PlayerEvent.ItemSmeltedEvent(steve, smelted));
        ItemStack stackable = new ItemStack(new Item(new Item.Properties()));
        post(new PlayerEvent.ItemCraftedEvent(steve, stackable));
        ItemStack onClient = unstackable();
        // A stackable item and a craft by a client-side player both get no tag.
        post(new PlayerEvent.ItemCraftedEvent(new Player("Steve", new Level(true)), onClient));

        assertFalse(stackable.m_41782_() || onClient.m_41782_());
        assertEquals(1200, sword.m_41783_().m_128454_("provenancemod:created_at"));
        assertEquals("Crafted Steve", tag(sword, "origin") + " " + tag(sword, "created_by"));
        assertEquals("Created Steve", tag(smelted, "origin") + " " + tag(smelted, "created_by"));
    }

    @Test
    void itemEnteringTheWorldIsManifested() {
        ItemStack stack = join(new ItemEntity(LEVEL, 0, 64, 0, unstackable())).m_32055_();
        assertEquals("Manifested Unknown Forces", tag(stack, "origin") + " " + tag(stack, "created_by"));
    }

    @Test
    void itemAppearingInAnInventoryIsFoundAndListsEachHolderOnceOnEitherSide() throws Exception {
        ItemStack compass = unstackable();
        Player bob = new Player("Bob", LEVEL);
        // Steve goes twice and Bob once, each adding the compass, ticking, removing it and
        // ticking. Each holder is listed once, in first-seen order: "Steve,Bob".
        for (Player player : new Player[] {steve, steve, bob}) {
            player.m_150109_().m_150079_(compass);
            post(new TickEvent.PlayerTickEvent(player));
            player.m_150109_().m_8016_(0);
            post(new TickEvent.PlayerTickEvent(player));
        }
        // The map added under the dedicated-server load still gets Steve as a holder, so the scan
        // also runs on that side.
        ModLoader.load(Dist.DEDICATED_SERVER);
        ItemStack map = unstackable();
        steve.m_150109_().m_150079_(map);
        post(new TickEvent.PlayerTickEvent(steve));
        ModLoader.load(Dist.CLIENT);
        assertEquals("Found Steve,Bob Steve", tag(compass, "origin") + " " + tag(compass, "heldby") + " " + tag(map, "heldby"));
    }

    @Test
    void mobsThatEquipOrDropAnItemAreListedOnceAndStampTheirDrops() {
        LivingEntity piglin = new LivingEntity("Piglin", LEVEL);
        ItemStack sword = unstackable();
        ItemStack helmet = unstackable();
        ItemStack arrows = new ItemStack(new Item(new Item.Properties()), 5);
        post(new LivingEquipmentChangeEvent(piglin, sword));
        post(new LivingEquipmentChangeEvent(piglin, sword));
        // The expected "Piglin" shows two things: a repeated equip adds nothing, and a player's
        // equipment change through this event is not recorded.
        post(new LivingEquipmentChangeEvent(steve, sword));
        // The helmet is never equipped, yet dropping it lists the piglin as a holder and stamps it
        // as Dropped Piglin. The stack of 5 arrows is left untagged.
        post(new LivingDropsEvent(piglin, List.of(new ItemEntity(LEVEL, 0, 0, 0, sword),
                new ItemEntity(LEVEL, 0, 0, 0, helmet), new ItemEntity(LEVEL, 0, 0, 0, arrows))));

        assertEquals("Piglin Piglin", tag(sword, "heldby") + " " + tag(helmet, "heldby"));
        assertEquals("Dropped Piglin", tag(helmet, "origin") + " " + tag(helmet, "created_by"));
        assertFalse(arrows.m_41782_());
    }

    @Test
    void heldWeaponTalliesKillsWithEncodedNamesButNotTridentKills() {
        ItemStack sword = craftHoldAndKill(0, "Zombie", "Husk", "Zombie");
        kill("Bob, 50%: Boss", new Projectile("Arrow", LEVEL), steve);
        kill("Drowned", new ThrownTrident(LEVEL), steve);
        // Repeat victims count up in first-seen order, giving Zombie:2 before Husk:1. In names,
        // comma, percent and colon become %2C, %25 and %3A, so the separators stay unambiguous;
        // spaces are kept. The arrow kill counts, but the trident kill does not.
        assertEquals("Zombie:2,Husk:1,Bob%2C 50%25%3A Boss:1", tag(sword, "kills"));
    }

    @Test
    void onlyLivingEntitiesKeepTheirBirthFromTheFirstJoinAcrossSaveAndLoad() {
        LivingEntity cow = bornAt("Cow", 100);
        cow.m_6034_(50, 70, 50);
        join(cow);
        post(new EntityMountEvent(steve, cow));
        LivingEntity loaded = new LivingEntity("Cow", LEVEL);
        loaded.m_20258_(cow.m_20240_(new CompoundTag()));
        LEVEL.setGameTime(900);
        // The cow first joins at time 100 at (1, 64, -3). It is then moved and joins again, and a
        // copy is rebuilt from its saved NBT and joins at time 900. The copy still holds the first
        // birth values and the rider, so later joins keep them and the save and load carry them
        // over.
        join(loaded);

        assertEquals(100, data(loaded).getSpawnTime());
        assertEquals(new BlockPos(1, 64, -3), data(loaded).getSpawnPos());
        assertEquals("Steve", data(loaded).getRiders());
        assertNull(data(new ItemEntity(LEVEL, 0, 0, 0, unstackable())));
    }

    @Test
    void nonPlayerKillersRecordKillsAndMountsRecordEachRiderOnce() {
        LivingEntity zombie = join(new LivingEntity("Zombie", LEVEL));
        // "a:b" is stored as a%3Ab. Steve's kill of the pig, with himself as the direct source,
        // leaves his own kills empty. The tag check on the empty stack shows the kill was not
        // written to it either.
        for (String victim : new String[] {"Villager", "a:b", "Villager"}) kill(victim, zombie, zombie);
        kill("Pig", steve, steve);
        LivingEntity horse = join(new LivingEntity("Horse", LEVEL));
        // Steve's second mount adds nothing, giving "Steve,Alex".
        for (Player rider : new Player[] {steve, steve, new Player("Alex", LEVEL)}) post(new EntityMountEvent(rider, horse));

        assertEquals("Villager:2,a%3Ab:1", data(zombie).getKills());
        assertEquals("", data(steve).getKills());
        assertNull(ItemStack.f_41583_.m_41783_());
        assertEquals("Steve,Alex", data(horse).getRiders());
    }

    @Test
    void studyLensReadsBirthKillsAndRidersInChatOnlyOnALivingServerTarget() {
        LivingEntity zombie = bornAt("Zombie", 1000);
        kill("Iron, Golem: 1", zombie, zombie);
        post(new EntityMountEvent(steve, zombie));
        post(new EntityMountEvent(new Player("Alex", LEVEL), zombie));
        // 50000 ticks after the birth at 1000 is 2 days at 24000 ticks a day.
        LEVEL.setGameTime(1000 + 50000);
        EntityInteract use = useLens(steve, zombie);

        assertTrue(use.isCanceled());
        // The event is cancelled with SUCCESS as its result, so the lens use ends the interaction.
        assertEquals(InteractionResult.SUCCESS, use.getCancellationResult());
        // The stored name is encoded, but the chat shows it decoded as "Iron, Golem: 1". Riders
        // are joined with a comma and a space.
        assertEquals(List.of("Zombie was born at: (1, 64, -3) 2 days ago.", "Kills | 1 Iron, Golem: 1", "Riders | Steve, Alex"),
                steve.chat.stream().map(Component::getString).toList());

        Player alex = new Player("Alex", LEVEL);
        alex.m_150109_().m_150079_(unstackable());
        Player onClient = new Player("Alex", new Level(true));
        // With a non-lens item in hand the event is not cancelled. The item is then removed, so
        // the lens goes to the selected slot.
        assertFalse(post(new EntityInteract(alex, InteractionHand.MAIN_HAND, zombie)));
        alex.m_150109_().m_8016_(0);
        assertFalse(useLens(alex, new ItemEntity(LEVEL, 0, 0, 0, unstackable())).isCanceled());
        // Neither an item-entity target nor a client-side player triggers the lens, and neither
        // gets any chat.
        assertFalse(useLens(onClient, zombie).isCanceled());
        assertTrue(alex.chat.isEmpty() && onClient.chat.isEmpty());
    }

    @Test
    void tooltipShowsOriginAgeHoldersAndKillsOnlyWithAnEntity() {
        ItemStack sword = craftHoldAndKill(1000, "Zombie");
        // 1000 + 48005 ticks makes the 48005-tick age read as "2 days ago".
        LEVEL.setGameTime(1000 + 2 * 24000 + 5);
        List<Component> lines = new ArrayList<>();
        post(new ItemTooltipEvent(sword, steve, lines));
        List<Component> withoutEntity = new ArrayList<>();
        // Without an entity the tooltip adds no lines.
        post(new ItemTooltipEvent(sword, null, withoutEntity));

        assertEquals(List.of("Crafted by Steve 2 days ago.", "Has been held by: Steve", "Has killed: Zombie:1"),
                lines.stream().map(Component::getString).toList());
        assertTrue(withoutEntity.isEmpty());
    }

    /** The text drawn after the title and inventory labels. */
    private static List<String> render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.drawn.subList(2, graphics.drawn.size());
    }

    @Test
    void tableScreenShowsTheStudiedItemsProvenanceAndClosingGivesItBack() {
        Minecraft.m_91087_().f_91074_ = steve;
        ItemStack sword = craftHoldAndKill(50000, "Zombie", "Husk", "Stray", "Witch");
        // The block reads only the level and the player. On this server-side level the result is
        // CONSUME.
        InteractionResult result = ModBlocks.STUDY_TABLE.get().m_6227_(null, LEVEL, null, steve, InteractionHand.MAIN_HAND, null);
        Screen screen = Minecraft.m_91087_().f_91080_;
        Slot studySlot = steve.f_36096_.m_38853_(0);
        assertEquals(InteractionResult.CONSUME, result);
        assertInstanceOf(StudyTableScreen.class, screen);
        // An empty study slot draws no text, while a stackable item shows "Untracked item.".
        assertEquals(List.of(), render(screen));
        studySlot.m_5852_(new ItemStack(new Item(new Item.Properties()), 3));
        steve.f_36096_.m_38946_();
        assertEquals(List.of("Untracked item."), render(screen));

        studySlot.m_5852_(steve.m_150109_().m_8016_(0));
        steve.f_36096_.m_38946_();
        // The text is wrapped at most 16 characters per line, as "Crafted by Steve" and "It has
        // been held" show. Day 2 follows from the craft at 50000, which divided by 24000 gives 2.
        List<String> top = List.of("Crafted by Steve", "on Day 2.", "It has killed 1", "Zombie, 1 Husk,", "1 Stray, 1", "Witch.", "It has been held");
        assertEquals(top, render(screen));
        screen.m_6050_(0, 0, -1);
        screen.m_6050_(0, 0, -1);
        // The two downward scrolls leave the text one line down, so "by Steve.", the eighth
        // wrapped line, is last. Scrolling up by 3 then stops at the top.
        assertEquals("by Steve.", render(screen).get(6));
        screen.m_6050_(0, 0, 3);
        assertEquals(top, render(screen));

        screen.m_7379_();
        // Closing puts the very same sword instance back in hotbar slot 0 and clears the current
        // screen.
        assertSame(sword, steve.m_150109_().m_8020_(0));
        assertNull(Minecraft.m_91087_().f_91080_);
    }
}
