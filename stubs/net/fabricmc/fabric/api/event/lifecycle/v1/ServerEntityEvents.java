// Stand-in for the Fabric API's ServerEntityEvents: the entity-load event.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class ServerEntityEvents {
	public static final Event ENTITY_LOAD = new Event();

	public interface Load { void onLoad(Entity entity, Level world); }

	public static class Event {
		private final List<Load> listeners = new ArrayList<>();

		/**
		 * Only the plain register exists here; Fabric's Event also takes a listener with a phase
		 * identifier, which this class does not support.
		 */
		public void register(Load listener) { listeners.add(listener); }
		public Load invoker() { return (entity, world) -> listeners.forEach(l -> l.onLoad(entity, world)); }
	}
}
