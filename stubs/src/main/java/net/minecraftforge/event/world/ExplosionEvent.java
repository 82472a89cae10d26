// Stand-in for Forge's ExplosionEvent (zombecore's host stand-in); the stand-in has no explosions.
package net.minecraftforge.event.world;

import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {
}
