// Stand-in for Forge 47, not Forge.
package net.minecraftforge.common.capabilities;

/** One per capability type, made by CapabilityManager. */
public class Capability<T> {
    Capability() {
    }
}
