// Stand-in for Forge's registry: a map from id to entry; a fallback may serve vanilla ids that no one lists here.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final String name;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private final Function<ResourceLocation, V> vanillaFallback;

	public ForgeRegistry(String name, Function<ResourceLocation, V> vanillaFallback) {
		this.name = name;
		this.vanillaFallback = vanillaFallback;
	}

	@Override
	public V getValue(ResourceLocation key) {
		V value = byId.get(key);
		if (value == null && vanillaFallback != null && "minecraft".equals(key.getNamespace())) {
			// Unlike Forge, which does not add entries on lookup, a missing vanilla id is built by
			// the fallback and registered, so containsKey and getKeys include it afterward.
			value = vanillaFallback.apply(key);
			register(key, value);
		}
		return value;
	}

	@Override
	public ResourceLocation getKey(V value) {
		return byValue.get(value);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return byId.containsKey(key);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return byId.keySet();
	}

	@Override
	public Collection<V> getValues() {
		return byId.values();
	}

	@Override
	public void register(ResourceLocation key, V value) {
		if (byId.containsKey(key))
			throw new IllegalStateException("Duplicate registration " + key + " in " + name);
		byId.put(key, value);
		byValue.put(value, key);
	}

	@Override
	public String toString() {
		return name;
	}
}
