// Stand-in for Minecraft's Mob: runs its goals and moves straight to its navigation target.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;

/**
 * Navigation here slides straight toward its target, at most 0.2 × speed blocks a tick, ignoring
 * terrain, unlike Minecraft's pathfinding; setLookAt does nothing, though Minecraft turns the
 * head.
 */
public class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	private final LookControl lookControl = new LookControl();
	private final PathNavigation navigation = new PathNavigation();

	public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

	public LookControl getLookControl() { return lookControl; }
	public PathNavigation getNavigation() { return navigation; }

	@Override
	public void tick() {
		super.tick();
		goalSelector.tick();
		navigation.tick(this);
	}

	public InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public void addAdditionalSaveData(ValueOutput output) {}
	public void readAdditionalSaveData(ValueInput input) {}

	public static class LookControl { public void setLookAt(double x, double y, double z) {} }

	public static class PathNavigation {
		private Vec3 target;
		private double speed;

		public boolean moveTo(double x, double y, double z, double speed) { target = new Vec3(x, y, z); this.speed = speed; return true; }

		void tick(Entity mob) {
			if (target == null) return;
			Vec3 pos = mob.position();
			double step = Math.min(1.0, 0.2 * speed / Math.max(1e-9, pos.distanceTo(target)));
			mob.setPos(pos.x() + (target.x() - pos.x()) * step, pos.y() + (target.y() - pos.y()) * step, pos.z() + (target.z() - pos.z()) * step);
			if (step == 1.0) target = null;
		}
	}
}
