// Stand-in for Forge's RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	/** Capabilities are found by their token's type name here, so there is nothing to record. */
	public <T> void register(Class<T> type) {
	}
}
