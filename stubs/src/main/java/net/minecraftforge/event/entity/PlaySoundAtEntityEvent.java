// Stand-in for Forge's PlaySoundAtEntityEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class PlaySoundAtEntityEvent extends EntityEvent {
	public PlaySoundAtEntityEvent(Entity entity) {
		super(entity);
	}
}
