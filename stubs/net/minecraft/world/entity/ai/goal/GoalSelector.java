// Stand-in for Minecraft's GoalSelector: starts, ticks and stops goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Unlike Minecraft's, a running goal is never preempted by higher-priority goals sharing flags.
 */
public class GoalSelector {
	public final List<Goal> goals = new ArrayList<>();
	public final Set<Goal> running = new LinkedHashSet<>();
	private final List<Integer> priorities = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		int i = 0;
		while (i < priorities.size() && priorities.get(i) <= priority) i++;
		priorities.add(i, priority);
		goals.add(i, goal);
	}

	public void tick() {
		running.removeIf(goal -> {
			if (goal.canContinueToUse()) return false;
			goal.stop();
			return true;
		});
		for (Goal goal : goals) {
			if (!running.contains(goal) && running.stream().allMatch(r -> Collections.disjoint(r.getFlags(), goal.getFlags())) && goal.canUse()) {
				goal.start();
				running.add(goal);
			}
		}
		running.forEach(Goal::tick);
	}
}
