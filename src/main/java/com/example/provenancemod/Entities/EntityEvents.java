/*
 * Event handlers that fill and display the provenance records. A right-click on a living entity
 * with the study lens sends the player four things: the birth position, the age in whole days, the
 * kill tally and the rider list. It then cancels the interaction. Mounting adds the rider's name
 * to the mounted entity's store. A death adds the victim to an escaped "name:count" tally kept as
 * a string in the killing weapon's item tag, and, for non-player killers, to the killer's own
 * store. encodeName and decodeName make names fit that comma and colon format.
 */
package com.example.provenancemod.Entities;

import com.example.provenancemod.Items.ModItems;
import com.example.provenancemod.TagManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "provenancemod")
public class EntityEvents {
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {

    }
    @SubscribeEvent
    public static void onEntityRightClick(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        Entity target = event.getTarget();
        if (level.f_46443_) return;

        ItemStack held = event.getItemStack();
        if (held.m_150930_(ModItems.STUDY_LENS.get())) {
            if (!(target instanceof LivingEntity)) return;
            String entityName = event.getTarget().m_5446_().getString();
            event.getTarget().getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(data -> {
                // Age is current level time minus the stored spawn time, and 24000 ticks make a
                // day; for example, 50000 ticks gives 2, since integer division drops the rest.
                long ageTicks = event.getLevel().m_46468_() - data.getSpawnTime();
                long days = ageTicks / 24000;
                String spawnPosData = data.getSpawnPos().toString();
                String[] spawnPosParse = spawnPosData.split("[=,]");
                String spawnPos = spawnPosParse[1] + ", " + spawnPosParse[3] + ", " + spawnPosParse[5];
                spawnPos = spawnPos.split("}")[0];
                String killsString = data.getKills();
                String ridersString = data.getRiders();
                event.getEntity().m_213846_(Component.m_237113_(entityName + " was born at: (" + spawnPos + ") " + days + " days ago."));
                if (!killsString.isEmpty()) {
                    // Stored as "name:count"; shown as "count name"
                    String[] killsStringParsing = killsString.split(",");
                    // Each entry is reordered and unescaped; for example, "Zombie:3,Cow%3A2:1" is
                    // shown as "3 Zombie, 1 Cow:2", and an entry with no ':' is shown as its
                    // decoded name alone.
                    for (int i = 0; i < killsStringParsing.length; i++) {
                        String entry = killsStringParsing[i];
                        int sep = entry.lastIndexOf(':');
                        killsStringParsing[i] = sep < 0
                                ? decodeName(entry)
                                : entry.substring(sep + 1) + " " + decodeName(entry.substring(0, sep));
                    }
                    String killsStringParsed = String.join(", ", killsStringParsing);
                    event.getEntity().m_213846_(Component.m_237113_("Kills | " + killsStringParsed));
                }
                if (!ridersString.isEmpty()) {
                    // Rider names are stored comma-separated with no escaping; this only adds a
                    // space after each comma for display.
                    ridersString = String.join(", ", ridersString.split(","));
                    event.getEntity().m_213846_(Component.m_237113_("Riders | " + ridersString));
                }
            });
            // Swings the hand and cancels the event with SUCCESS, so the entity's own right-click
            // behaviour does not also run when the lens is used.
            player.m_21011_(event.getHand(), true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onEntityMounted(EntityMountEvent event) {
        Entity mountee = event.getEntityBeingMounted();
        Entity mounter = event.getEntityMounting();
        mountee.getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(data -> {
            // addRider ignores a name already in the list, so remounting by the same rider adds
            // nothing.
            data.addRider(mounter.m_5446_().getString());

        });
    }

    @SubscribeEvent
    public static void onEntityKilled(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;

        DamageSource source = event.getSource();
        Entity direct = source.m_7640_();
        Entity killer = source.m_7639_();
        LivingEntity entity = event.getEntity();
        ItemStack weapon = null;
        // A trident kill leaves weapon null, so no item is credited. Another projectile credits
        // the item the shooter holds. A direct kill credits the killer's held item.
        if (direct instanceof ThrownTrident) {
            // Trident kills are not recorded on any weapon
        } else if (direct instanceof Projectile) {
            if (killer instanceof LivingEntity shooter) {
                weapon = shooter.m_21205_();
            }
        } else if (killer instanceof LivingEntity living) {
            weapon = living.m_21205_();
        }
        // Skips a missing or empty stack, so kills by bare hands or by non-living sources tally
        // nothing on items.
        if (weapon != null && !weapon.m_41619_()) {
            // Kill tally on the weapon: "name:count" entries separated by commas
            CompoundTag tag = weapon.m_41784_();
            String victimName = encodeName(entity.m_5446_().getString());
            // Updates the tally in place or appends to it; for example, "Zombie:2,Skeleton:1" with
            // a Zombie victim becomes "Zombie:3,Skeleton:1", a Cow victim appends ",Cow:1", and a
            // weapon with no tag yet gets "Cow:1".
            if (tag.m_128441_(TagManager.KILLS)) {
                String killData = tag.m_128461_(TagManager.KILLS);
                String[] killDataParsing = killData.split(",");
                boolean isPresent = false;
                for (int i = 0; i < killDataParsing.length; i++) {
                    String entry = killDataParsing[i];
                    int sep = entry.lastIndexOf(':');
                    // The name is compared in escaped form, the same form it was stored in, so
                    // names holding ':' or ',' still match their own entry.
                    if (sep >= 0 && victimName.equals(entry.substring(0, sep))) {
                        int killCount = Integer.parseInt(entry.substring(sep + 1)) + 1;
                        killDataParsing[i] = victimName + ":" + killCount;
                        String newKillData = String.join(",", killDataParsing);
                        tag.m_128359_(TagManager.KILLS, newKillData);
                        isPresent = true;
                        break;
                    }
                }
                if (!isPresent) {
                    tag.m_128359_(TagManager.KILLS, tag.m_128461_(TagManager.KILLS) + "," + victimName + ":1");
                }
            } else {
                tag.m_128359_(TagManager.KILLS, victimName + ":1");
            }
        }
        // Player kills count only on the weapon; for other killers, ifPresent skips any that lack
        // the store, such as non-living entities.
        if (killer != null && !(killer instanceof Player)) {
            killer.getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(data -> {
                // Passes the raw name because addKills escapes it itself.
                data.addKills(entity.m_5446_().getString());
            });

        }

    }

    /**
     * '%' is escaped first so the escapes added after it are not escaped again; for example, "A:B"
     * becomes "A%3AB".
     */
    private static String encodeName(String name) {
        return name.replace("%", "%25").replace(",", "%2C").replace(":", "%3A");
    }

    private static String decodeName(String name) {
        // Undoes encodeName in reverse order, so "%253A" comes back as "%3A" rather than ":".
        return name.replace("%3A", ":").replace("%2C", ",").replace("%25", "%");
    }

}
