package com.example.provenancemod.block.custom;

import com.example.provenancemod.screen.custom.StudyTableMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Using the study table opens its menu; there is no block entity, so the table keeps no item.
 */
public class StudyTableBlock extends Block {
    public StudyTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The server opens the menu, and the client gets it from the server.
        if (!level.f_46443_) {
            // The player argument p is unused; the menu is built from the inventory passed in.
            player.m_5893_(new SimpleMenuProvider((windowId, inventory, p) -> new StudyTableMenu(windowId, inventory),
                    Component.m_237113_("Study Table")));
        }
        // The result depends on the side. On the server it is CONSUME, as the test checks.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
