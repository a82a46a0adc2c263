/*
 * Empty class in the block entity package, with no fields or methods.
 */
package com.example.provenancemod.block.Entity;

public class ModBlockEntities {
}
