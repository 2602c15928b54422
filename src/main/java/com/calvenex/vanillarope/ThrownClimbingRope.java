package com.calvenex.vanillarope;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Projectile entity for a thrown climbing rope.
 * <p>
 * When it hits a block it places the next {@link ClimbingRopeBlock} segment
 * in front of the struck face. It discards itself on any hit.
 */
public class ThrownClimbingRope extends ThrowableItemProjectile {

    /** Entity-type–required constructor. */
    public ThrownClimbingRope(EntityType<? extends ThrownClimbingRope> type, Level level) {
        super(type, level);
    }

    /** Constructor used when a living entity throws the rope. */
    public ThrownClimbingRope(Level level, LivingEntity owner) {
        super(VanillaRope.THROWN_CLIMBING_ROPE.get(), owner, level);
    }

    /**
     * The item this projectile represents.
     */
    @Override
    protected Item getDefaultItem() {
        return VanillaRope.CLIMBING_ROPE_ITEM.get();
    }

    /**
     * Called when the projectile hits something.
     * Only runs on the server – the client skips all placement logic.
     */
    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);

        // The client returns here before discard(), so only the server removes the projectile.
        if (level().isClientSide) return;

        if (result.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) result;
            BlockPos hitPos   = blockHit.getBlockPos();
            Direction face     = blockHit.getDirection(); // face that was struck
            // Striking the top of the block at (0, 64, 0) spawns at (0, 65, 0).
            BlockPos spawnPos = hitPos.relative(face);            // block in front of that face
            // Wall hits keep the struck face as the rope's facing; UP and DOWN have no horizontal
            // facing, so floor and ceiling hits fall back to NORTH.
            Direction facing  = face.getAxis().isHorizontal() ? face : Direction.NORTH;
            // Only a hit on a block's underside marks the spawned segment as terminal.
            boolean isTerminal= (face == Direction.DOWN);

            if (level() instanceof ServerLevel sl) {
                // A null player sends the sound to every nearby player, the thrower included.
                sl.playSound(null, spawnPos, SoundEvents.WOOL_PLACE, SoundSource.BLOCKS, 1.0f, 1.0f);
                ClimbingRopeBlock.spawnNextRope(sl, spawnPos, facing, isTerminal);
            }
        }

        discard();
    }
}
