/*
 * Holds one living entity's provenance record in memory: spawn time and position, an initialised
 * flag, and kill and rider lists kept as comma-separated strings. Kills use the same escaped
 * "name:count" format as the weapon tally in EntityEvents. Riders are stored raw and deduplicated
 * by exact match. The provider copies every field to and from NBT.
 */
package com.example.provenancemod.Entities;

import net.minecraft.core.BlockPos;

public class ProvenanceCapabilityData implements ProvenanceCapabilityInterface {
   private long spawnTime;
   /**
    * A default value that stays until the first join records the real position.
    */
   private BlockPos spawnPos = BlockPos.f_121853_;
   private boolean initialised = false;
   /**
    * An empty string means no entries; addKills and the lens display both test for it.
    */
   private String kills = "";
   private String riders = "";

   @Override
   public long getSpawnTime() {
      return spawnTime;
   }

   @Override
   public void setSpawnTime(long spawnTime) {
      this.spawnTime = spawnTime;
   }

   @Override
   public BlockPos getSpawnPos() {
      return spawnPos;
   }

   @Override
   public void setSpawnPos(BlockPos pos) {
       this.spawnPos = pos;
   }

   @Override
   public String getKills() {
        return kills;
   }

   @Override
   public void setKills(String killsString) {
        this.kills = killsString;
   }

   @Override
   public void addKills(String newVictim) {
       String encodedVictim = encodeName(newVictim);
       if (kills.isEmpty()) {
           kills = encodedVictim + ":1";
       } else {
           // For example, "Zombie:1" with another Zombie becomes "Zombie:2", while a Cow makes
           // "Zombie:1,Cow:1"; entries without ':' are skipped rather than parsed.
           String[] killsArray = kills.split(",");
           boolean isPresent = false;
           for (int i = 0; i < killsArray.length; i++) {
               int sep = killsArray[i].lastIndexOf(':');
               if (sep < 0) continue;
               String victimName = killsArray[i].substring(0, sep);
               if (victimName.equals(encodedVictim)) {
                   int killCount = Integer.parseInt(killsArray[i].substring(sep + 1)) + 1;
                   killsArray[i] = victimName + ":" + killCount;
                      kills = String.join(",", killsArray);
                      isPresent = true;
                      break;
                   }
               }
           if (!isPresent) {
               kills += "," + encodedVictim + ":1";
           }
       }
   }

   private static String encodeName(String name) {
       return name.replace("%", "%25").replace(",", "%2C").replace(":", "%3A");
   }

   @Override
   public String getRiders() {
       return riders;
   }

   @Override
   public void setRiders(String ridersString) {
       this.riders = ridersString;
   }

   @Override
    public void addRider(String rider) {
         String[] ridersArray = riders.split(",");
         boolean isPresent = false;
         for (int i = 0; i < ridersArray.length; i++) {
             if (ridersArray[i].equals(rider)) {
                 isPresent = true;
                 break;
             }
         }
         if (!isPresent) {
             riders = riders.isEmpty() ? rider : riders + "," + rider;
         }
   }

   @Override
   public boolean isInitialised() {
      return initialised;
   }

   @Override
   public void setInitialised(boolean isInitialised) {
      this.initialised = isInitialised;
   }

}
